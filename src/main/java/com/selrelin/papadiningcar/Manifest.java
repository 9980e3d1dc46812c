/*
 * Holds the package-qualified C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.selrelin.papadiningcar;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.selrelin.papadiningcar.permission.C2D_MESSAGE";
    }
}

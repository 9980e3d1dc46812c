/*
 * Converts dip to pixels by system density: 10 at 2.0 gives 20.
 */
package com.selrelin.papadiningcar.tools;

import android.content.res.Resources;

public class DeviceUtils {
	public static float dip2Px(float pDip) {
		return pDip * Resources.getSystem().getDisplayMetrics().density;
	}
}

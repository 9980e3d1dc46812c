/*
 * Integer values by string key; getInt gives 0 for an absent key.
 */
package com.selrelin.papadiningcar.tools;

import java.util.HashMap;

/** A Message's data. */
public class Bundle extends HashMap<String, Integer> {
	public int getInt(String pKey) {
		return getOrDefault(pKey, 0);
	}
}

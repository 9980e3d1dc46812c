/*
 * Reads booleans from the app's default shared preferences through the SelrelinGdx context.
 */
package com.selrelin.papadiningcar.tools;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selrelin.gdx.SelrelinGdx;

public class PreferencesTool {
	public static SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(SelrelinGdx.system.getContext());
	}

	public static boolean getBoolean(String pKey) {
		return getPreferences().getBoolean(pKey, false);
	}

	/**
	 * A key never written reads true here but false in getBoolean, so music_enable starts on.
	 */
	public static boolean getBooleanByDefault(String pKey) {
		return getPreferences().getBoolean(pKey, true);
	}
}

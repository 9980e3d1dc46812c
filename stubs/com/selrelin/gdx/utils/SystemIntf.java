package com.selrelin.gdx.utils;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;

/** libGDX framework stand-in: the system, from the activity and the manifest. */
public class SystemIntf {
	public enum CHANNEL {
		Google, Amazon
	}

	private final Activity activity;

	public SystemIntf(Activity pActivity) {
		activity = pActivity;
	}

	public Context getContext() {
		return activity;
	}

	/** The manifest's meta-data. */
	public Bundle getMetaData() {
		try {
			return activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public CHANNEL getChannel() {
		return CHANNEL.valueOf(getMetaData().getString("channel"));
	}

	public String getPackageName() {
		return activity.getApplicationInfo().packageName;
	}

	public boolean isDebuggable() {
		return (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public boolean isPromoVersion() {
		return getMetaData().getBoolean("promo");
	}

	public boolean isTV() {
		return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
				== Configuration.UI_MODE_TYPE_TELEVISION;
	}

	/** Music and sound switches, for "music_enable" and "sound_enable" (on by default). */
	public void showSettingDialog() {
		final String[] keys = { "music_enable", "sound_enable" };
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		new AlertDialog.Builder(activity).setMultiChoiceItems(new String[] { "Music", "Sound" },
				new boolean[] { preferences.getBoolean(keys[0], true), preferences.getBoolean(keys[1], true) },
				(dialog, which, checked) -> preferences.edit().putBoolean(keys[which], checked).apply()).show();
	}
}

/*
 * Splash activity that names PapaDiningCarAndroidActivity as the activity to follow it, loads no
 * resources of its own, and initializes PocketChange at start when running on the Google channel.
 */
package com.selrelin.papadiningcar;

import android.app.Activity;

import com.selrelin.gdx.SelrelinGdx;
import com.selrelin.gdx.backends.android.SelrelinAndroidSplashApplication;
import com.selrelin.gdx.utils.SystemIntf;
import com.pocketchange.android.PocketChange;

public class MoaiCityActivity extends SelrelinAndroidSplashApplication {
	private final static String TAG = MoaiCityActivity.class.getSimpleName();

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return PapaDiningCarAndroidActivity.class;
	}

	/**
	 * Left empty, so the splash phase loads nothing.
	 */
	@Override
	protected void onLoadResource() {
	}

	@Override
	protected void onStart() {
		super.onStart();

		if (SelrelinGdx.system.getChannel() == SystemIntf.CHANNEL.Google) {
			String packageName = SelrelinGdx.system.getPackageName();
			String pocketChangeId = PapaDiningCarAndroidActivity.POCKET_CHANGE_ID;
			// The package suffix picks the id: a name ending in ".hd" uses the HD id, and any
			// other name keeps the default one.
			if (packageName.endsWith(".hd")) {
				pocketChangeId = PapaDiningCarAndroidActivity.POCKET_CHANGE_ID_HD;
			}
			PocketChange.initialize(this, pocketChangeId, SelrelinGdx.system.isDebuggable());
		}
	}
}

package com.selrelin.gdx.backends.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selrelin.gdx.SelrelinGdx;

/** libGDX framework stand-in: a splash; once shown, it starts the next activity. */
public abstract class SelrelinAndroidSplashApplication extends Activity {
	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected abstract void onLoadResource();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		SelrelinGdx.init(this, null);
		onLoadResource();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startActivity(new Intent(this, getFollowUpActivity()));
		finish();
	}
}

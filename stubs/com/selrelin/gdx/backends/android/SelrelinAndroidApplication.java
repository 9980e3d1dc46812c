package com.selrelin.gdx.backends.android;

import java.lang.reflect.Proxy;

import android.app.Activity;
import android.os.*;
import android.view.*;

import com.badlogic.gdx.*;
import com.selrelin.gdx.SelrelinGdx;

/** libGDX framework stand-in: runs the listener as libGDX's Android backend does. */
public class SelrelinAndroidApplication extends Activity {
	private final Handler handler = new Handler();
	private ApplicationListener listener;
	private boolean paused;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		SelrelinGdx.init(this, this::onUnlock);
		// Of Gdx.app, only exit() is served.
		Gdx.app = (Application) Proxy.newProxyInstance(getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> {
					if (method.getName().equals("exit")) finish();
					// Every other Application method gets null here, so one with a primitive
					// result, such as getVersion(), throws NullPointerException. libGDX's Android
					// backend makes the activity itself Gdx.app instead.
					return null;
				});
	}

	public void initialize(ApplicationListener pListener) {
		listener = pListener;
		listener.create();
	}

	public ApplicationListener getApplicationListener() {
		return listener;
	}

	protected void onUnlock() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paused) listener.resume();
		render();
	}

	@Override
	protected void onPause() {
		handler.removeCallbacksAndMessages(null);
		paused = true;
		listener.pause();
		super.onPause();
	}

	private void render() {
		listener.render();
		handler.postDelayed(this::render, 16);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent pEvent) {
		InputProcessor input = (InputProcessor) listener;
		int x = (int) pEvent.getX(), y = (int) pEvent.getY();
		if (pEvent.getAction() == MotionEvent.ACTION_DOWN) return input.touchDown(x, y, 0, 0);
		return pEvent.getAction() == MotionEvent.ACTION_UP ? input.touchUp(x, y, 0, 0) : input.touchDragged(x, y, 0);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent pEvent) {
		InputProcessor input = (InputProcessor) listener;
		int key = pEvent.getKeyCode();
		return pEvent.getAction() == KeyEvent.ACTION_DOWN ? input.keyDown(key) : input.keyUp(key);
	}
}

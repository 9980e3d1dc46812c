package org.anddev.andengine;

import android.content.res.Resources;
import android.os.SystemClock;

import com.badlogic.gdx.*;

import org.anddev.andengine.engine.MoaibotEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.key.KeyEvent;
import org.anddev.andengine.input.touch.TouchEvent;

/** AndEngine port stand-in on libGDX. The camera is the screen's size. */
public abstract class MoaibotGame extends InputAdapter implements ApplicationListener {
	private final MoaibotEngine engine = new MoaibotEngine();
	private Camera camera;
	private long lastFrame;

	public MoaibotGame(String pName) {
	}

	public MoaibotEngine getEngine() {
		return engine;
	}

	public Camera getCamera() {
		return camera;
	}

	protected abstract void onLoadResources();

	protected abstract Scene onLoadScene();

	protected abstract void onLoadComplete();

	@Override
	public void create() {
		camera = new Camera(Resources.getSystem().getDisplayMetrics().widthPixels,
				Resources.getSystem().getDisplayMetrics().heightPixels);
		onLoadResources();
		engine.setScene(onLoadScene());
		onLoadComplete();
	}

	@Override
	public void render() {
		long now = SystemClock.uptimeMillis();
		if (lastFrame > 0) engine.getScene().onUpdate((now - lastFrame) / 1000f);
		lastFrame = now;
	}

	public void resize(int pWidth, int pHeight) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}

	public boolean touchDown(int pX, int pY, int pPointer, int pButton) {
		return engine.getScene().onSceneTouchEvent(new TouchEvent(TouchEvent.ACTION_DOWN, pX, pY));
	}

	public boolean touchUp(int pX, int pY, int pPointer, int pButton) {
		return engine.getScene().onSceneTouchEvent(new TouchEvent(TouchEvent.ACTION_UP, pX, pY));
	}

	public boolean keyDown(int pKeyCode) {
		return engine.getScene().onSceneKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
	}
}

package org.anddev.andengine.entity.scene;

import java.util.*;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.input.key.KeyEvent;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * AndEngine port stand-in. A child scene takes the touches and keys. A touch goes to
 * the touch areas under it, the last registered first, then to the scene-touch listener.
 */
public class Scene extends Entity {
	private final List<ITouchArea> touchAreas = new ArrayList<ITouchArea>();
	private ColorBackground background;
	private boolean backgroundEnabled;
	private Scene childScene;
	private IOnAreaTouchListener onAreaTouchListener;
	private IOnSceneTouchListener onSceneTouchListener;
	private IOnSceneKeyListener onSceneKeyListener;

	public void setBackground(ColorBackground pBackground) {
		background = pBackground;
	}

	public void setBackgroundEnabled(boolean pEnabled) {
		backgroundEnabled = pEnabled;
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(ITouchArea pTouchArea) {
		touchAreas.remove(pTouchArea);
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener pListener) {
		onAreaTouchListener = pListener;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		onSceneTouchListener = pListener;
	}

	public void setOnSceneKeyListener(IOnSceneKeyListener pListener) {
		onSceneKeyListener = pListener;
	}

	public boolean hasChildScene() {
		return childScene != null;
	}

	public Scene getChildScene() {
		return childScene;
	}

	public void setChildScene(Scene pChildScene) {
		childScene = pChildScene;
	}

	public void clearChildScene() {
		childScene = null;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (childScene != null) childScene.onUpdate(pSecondsElapsed);
	}

	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		// Here the child scene's answer is final. In AndEngine, a touch that a non-modal child
		// scene leaves unhandled goes on to this scene's own touch areas.
		if (childScene != null) return childScene.onSceneTouchEvent(pEvent);
		float x = pEvent.getX(), y = pEvent.getY();
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			ITouchArea area = touchAreas.get(i);
			float localX = x - area.getX(), localY = y - area.getY();
			if (area.contains(x, y) && (area.onAreaTouched(pEvent, localX, localY) || onAreaTouchListener != null
					&& onAreaTouchListener.onAreaTouched(pEvent, area, localX, localY))) {
				return true;
			}
		}
		return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, pEvent);
	}

	public boolean onSceneKeyEvent(KeyEvent pEvent) {
		if (childScene != null) return childScene.onSceneKeyEvent(pEvent);
		return onSceneKeyListener != null && onSceneKeyListener.onSceneKeyEvent(this, pEvent);
	}

	public interface ITouchArea {
		float getX();

		float getY();

		boolean contains(float pX, float pY);

		boolean onAreaTouched(TouchEvent pEvent, float pX, float pY);
	}

	public interface IOnAreaTouchListener {
		boolean onAreaTouched(TouchEvent pEvent, ITouchArea pArea, float pX, float pY);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pEvent);
	}

	public interface IOnSceneKeyListener {
		boolean onSceneKeyEvent(Scene pScene, KeyEvent pEvent);
	}
}

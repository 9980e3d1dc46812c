/*
 * Builds one button for each small game once and, when a touch is released, hands the matching
 * LevelInfo to the handler to play.
 */
package com.selrelin.papadiningcar.scene;

import com.selrelin.papadiningcar.PapaDiningCarGame;
import com.selrelin.papadiningcar.setting.GameSetting;
import com.selrelin.papadiningcar.sprite.button.ImageNinePatchButton;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/** A button for each small game. */
public class ChooseSmallGameScene extends Scene implements Scene.IOnAreaTouchListener {
	private final PapaDiningCarGame.GameHandler handler;

	public ChooseSmallGameScene(Camera pCamera, PapaDiningCarGame.GameHandler pHandler) {
		handler = pHandler;
		for (int i = 0; i < GameSetting.SMALL_GAME_LEVEL_INFOS.length; i++) {
			ImageNinePatchButton button = new ImageNinePatchButton(GameSetting.SMALL_GAME_LEVEL_INFOS[i].getArt());
			// Button centres fall at thirds of the camera width; with two games on a 480-wide
			// camera that is x 160 and 320, with top edges at half height.
			button.setPosition(pCamera.getWidth() * (i + 1) / 3 - button.getWidth() / 2, pCamera.getHeight() / 2);
			attachChild(button);
			registerTouchArea(button);
		}
		setOnAreaTouchListener(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			// The child index serves as the game index, so the buttons must stay this scene's only
			// children, attached in SMALL_GAME_LEVEL_INFOS order.
			handler.toGamePlay(GameSetting.SMALL_GAME_LEVEL_INFOS[getChildren().indexOf(pTouchArea)]);
		}
		return true;
	}
}

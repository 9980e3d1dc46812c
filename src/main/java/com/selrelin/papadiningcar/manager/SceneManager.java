/*
 * Owns which scene the engine shows: the main, area and small-game scenes are built once here and
 * reused, while each level gets a new game scene. Every switch goes through setScene, which
 * recycles an outgoing BaseGameScene first. Game entry points all route through play, so init and
 * the countdown run before the scene appears, and show gives it a listener that turns the back key
 * into a handler message.
 */
package com.selrelin.papadiningcar.manager;

import com.selrelin.papadiningcar.PapaDiningCarGame;
import com.selrelin.papadiningcar.scene.AreaScene;
import com.selrelin.papadiningcar.scene.BaseGameScene;
import com.selrelin.papadiningcar.scene.ChooseSmallGameScene;
import com.selrelin.papadiningcar.scene.MainScene;
import com.selrelin.papadiningcar.scene.MakeBurgerScene;
import com.selrelin.papadiningcar.setting.info.LevelInfo;
import com.selrelin.papadiningcar.texture.SoundTexturePool;

import org.anddev.andengine.engine.MoaibotEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.key.KeyEvent;

public class SceneManager {
	private final PapaDiningCarGame.GameHandler handler;
	private final MoaibotEngine engine;
	private final MainScene mainScene;
	private final AreaScene areaScene;
	private final ChooseSmallGameScene chooseSmallGameScene;

	public SceneManager(Camera pCamera, PapaDiningCarGame.GameHandler pHandler, MoaibotEngine pEngine) {
		handler = pHandler;
		engine = pEngine;
		mainScene = new MainScene(pCamera, pHandler);
		areaScene = new AreaScene(pCamera, pHandler);
		chooseSmallGameScene = new ChooseSmallGameScene(pCamera, pHandler);
	}

	public MainScene getMainScene() {
		return mainScene;
	}

	public AreaScene getAreaScene() {
		return areaScene;
	}

	public boolean isMainScene() {
		return engine.getScene() == mainScene;
	}

	public boolean isAreaScene() {
		return engine.getScene() == areaScene;
	}

	public boolean isMapScene() {
		return isAreaScene() && areaScene.isMap();
	}

	private void setScene(Scene pScene) {
		if (engine.getScene() instanceof BaseGameScene) ((BaseGameScene) engine.getScene()).recycle();
		engine.setScene(pScene);
	}

	public void toMainScene() {
		setScene(mainScene);
		mainScene.init();
		SoundManager.getInstance().playMusic(SoundTexturePool.mainBg);
	}

	public void toMapScene(boolean pShowBuy, int pAreaIndex, boolean pShowPass) {
		setScene(areaScene);
		// -1 tells showMap to open no buy dialog, so pAreaIndex matters only when pShowBuy is set.
		areaScene.showMap(pShowBuy ? pAreaIndex : -1, pShowPass);
	}

	public void toLevelScene(int pAreaId) {
		setScene(areaScene);
		areaScene.showLevels(pAreaId);
	}

	/** From a game to the levels shown last; from the levels to the map. */
	public void backToAreaScene() {
		// On the area scene, whether it shows levels or the map, back leads to the map; from any
		// other scene the levels of the area last opened by showLevels are shown again.
		if (isAreaScene()) {
			toMapScene(false, -1, false);
		} else {
			toLevelScene(areaScene.getAreaId());
		}
	}

	public void showJoinDialog() {
		mainScene.showJoinPromptScene();
	}

	public void toChooseSmallGameScene() {
		show(chooseSmallGameScene, 20);
	}

	public void toFoodGameScene(LevelInfo pLevelInfo) {
		play(new BaseGameScene(1), pLevelInfo);
	}

	public void toMainGameHelpScene(LevelInfo pLevelInfo) {
		play(new BaseGameScene(1), pLevelInfo);
	}

	public void toReceiverBurgerScene(LevelInfo pLevelInfo) {
		play(new MakeBurgerScene(1), pLevelInfo);
	}

	public void toMemoryGameScene(LevelInfo pLevelInfo) {
		play(new BaseGameScene(1), pLevelInfo);
	}

	public void toHamsterGameScene(LevelInfo pLevelInfo) {
		play(new BaseGameScene(1), pLevelInfo);
	}

	public void toChallengeGameScene(LevelInfo pLevelInfo) {
		play(new BaseGameScene(1), pLevelInfo);
	}

	/** Back leaves an area's level (types 2 to 4) for its levels (101), others for the menu. */
	private void play(BaseGameScene pScene, LevelInfo pLevelInfo) {
		pScene.init(pLevelInfo);
		pScene.countDownStart();
		// Example: a type 4 burger level sends 101 on back, while a type 7 hamster or type 8
		// challenge level sends 20.
		show(pScene, pLevelInfo.getSceneType() < 6 ? 101 : 20);
	}

	private void show(Scene pScene, final int pBackMessage) {
		setScene(pScene);
		// This replaces any earlier listener, since the small-game scene is reused; it returns
		// true, so every key is consumed and only a back key press sends a message.
		pScene.setOnSceneKeyListener((pKeyScene, pEvent) -> {
			if (pEvent.isActionDown() && pEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) handler.sendEmptyMessage(pBackMessage);
			return true;
		});
	}
}

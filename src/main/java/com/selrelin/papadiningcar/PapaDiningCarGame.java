/*
 * Game root. It loads textures, fonts and sounds, builds the SceneManager around a GameHandler,
 * and once loading finishes syncs MoaiCity purchase and score properties before showing the main
 * scene. GameHandler is passed into SceneManager and acts as the command hub: integer codes switch
 * scenes or open SDK screens, while Message objects carry area, level and score data. The
 * levelInfo field is shared between handler cases, so code 2 replays the last started level.
 * onUnlock runs on every resume and from the activity; when billing reports an unlock, it grants
 * the three paid areas and refreshes the visible scene.
 */
package com.selrelin.papadiningcar;

import com.selrelin.gdx.MoaiCitySDKIntf;
import com.selrelin.gdx.SelrelinGdx;
import com.selrelin.gdx.utils.SystemIntf;
import com.selrelin.papadiningcar.intf.PocketChangeIntf;
import com.selrelin.papadiningcar.manager.SceneManager;
import com.selrelin.papadiningcar.manager.SoundManager;
import com.selrelin.papadiningcar.setting.GameSetting;
import com.selrelin.papadiningcar.setting.info.LevelInfo;
import com.selrelin.papadiningcar.texture.GameTexturePool;
import com.selrelin.papadiningcar.texture.SoundTexturePool;
import com.selrelin.papadiningcar.tools.Bundle;
import com.selrelin.papadiningcar.tools.Message;
import com.selrelin.papadiningcar.tools.PreferencesTool;

import org.anddev.andengine.MoaibotGame;
import org.anddev.andengine.engine.MoaibotEngine;
import org.anddev.andengine.entity.scene.Scene;

public class PapaDiningCarGame extends MoaibotGame {
	/**
	 * The level last chosen by the handler; it stays null until a level or challenge has been
	 * picked.
	 */
	private LevelInfo levelInfo;
	private SceneManager sceneManager;
	private Scene scene;
	private GameHandler handler;
	/**
	 * May be null; both handler cases that use it check for null first.
	 */
	private final PocketChangeIntf pocketChangeIntf;

	public PapaDiningCarGame(PocketChangeIntf aPocketChangeIntf) {
		super(PapaDiningCarGame.class.getPackage().getName());
		pocketChangeIntf = aPocketChangeIntf;
	}

	@Override
	public void create() {
		super.create();
	}

	@Override
	protected void onLoadResources() {
		MoaibotEngine engine = getEngine();

		// The pool is cleaned, then textures are built, and only after sounds load are the common,
		// menu and font textures loaded into the engine.
		GameTexturePool.clean(engine);

		GameTexturePool.buildFont();
		GameTexturePool.buildFoodGameCommonTexture();
		GameTexturePool.buildFoodIceCreamTexture();
		GameTexturePool.buildFoodPizzaTexture();
		GameTexturePool.buildFoodHotDogTexture();
		GameTexturePool.buildFoodBurgerTexture();
		GameTexturePool.buildSmallGameTexture();
		GameTexturePool.buildMainMenuTexture();

		SoundTexturePool.load(engine);

		GameTexturePool.loadMainGameCommonTexture(engine);
		GameTexturePool.loadMainMenuTexture(engine);
		GameTexturePool.loadFont(engine);
	}

	@Override
	protected Scene onLoadScene() {
		handler = new GameHandler();

		// The handler is created first because SceneManager takes it in its constructor; the scene
		// returned to the engine is the main scene.
		sceneManager = new SceneManager(getCamera(), handler, getEngine());
		scene = sceneManager.getMainScene();

		return scene;
	}

	@Override
	protected void onLoadComplete() {
		// Purchase-based score properties are set before the main scene is shown.
		loadGameSetting();

		sceneManager.toMainScene();
	}

	@Override
	public void resume() {
		super.resume();

		// The music flag is read only for the log line; main-scene music plays without consulting
		// it.
		boolean isMusicEnable = PreferencesTool.getBoolean("music_enable");

		SelrelinGdx.log.d(this, "game resume: ismainScene:%1$s,isMusicEnable:%2$s",
				sceneManager.isMainScene(), isMusicEnable);

		if (sceneManager.isMainScene()) {
			SoundManager.getInstance().playMusic(SoundTexturePool.mainBg);
		}

		if (sceneManager != null && sceneManager.isMapScene()) {
			sceneManager.getAreaScene().refreshMoney();
		}

		// Logged-in users get the join_moaicity point on every resume.
		if (SelrelinGdx.moaiCitySdk.isLogin()) {
			SelrelinGdx.moaiCitySdk.addPoint("join_moaicity");
		}

		// Runs the unlock check and the setting reload on every resume.
		onUnlock();
	}

	public void onUnlock() {
		// Buys all three paid areas through MoaiCity, then refreshes the active scene: the main
		// scene reruns its unlock, and the area scene moves to its buy-area level; in both cases
		// any child scene is dropped.
		if (SelrelinGdx.billing.isUnlock()) {
			SelrelinGdx.log.d(this, "onresume 解開所有關卡!");

			SelrelinGdx.moaiCitySdk.buy("area_pizza");

			SelrelinGdx.moaiCitySdk.buy("area_hotdog");

			SelrelinGdx.moaiCitySdk.buy("area_burger");

			// Returning here skips loadGameSetting, so an unlock that arrives before scenes exist
			// only records the purchases.
			if (sceneManager == null) return;
			if (sceneManager.isMainScene()) {
				sceneManager.getMainScene().onUnlock();
				sceneManager.getMainScene().clearChildScene();
			} else if (sceneManager.isAreaScene()) {
				sceneManager.getAreaScene().toBuyAreaLevel();
				sceneManager.getAreaScene().clearChildScene();

			}
		}

		loadGameSetting();
	}

	/**
	 * For each owned paid area, that area's first-level score property is seeded with "11" only if
	 * it is null or empty. For example, owning area_hotdog with no level31_score stored sets it to
	 * "11", while a stored "2500" is left unchanged.
	 */
	private void loadGameSetting() {
		MoaiCitySDKIntf moaiCitySDK = SelrelinGdx.moaiCitySdk;

		// Debuggable builds also add a test point and seed the level10 and level30 scores.
		if (SelrelinGdx.system.isDebuggable()) {
			moaiCitySDK.addPoint("test");

			moaiCitySDK.setGameProp("level10_score", "11");
			moaiCitySDK.setGameProp("level30_score", "11");
		}

		if (SelrelinGdx.system.isPromoVersion()) {
		}

		// level01_score is written on every call, unlike the per-area values below, which are only
		// filled when empty.
		moaiCitySDK.setGameProp("level01_score", "11");

		String areaObjectName;
		boolean haveBuy;

		areaObjectName = "area_pizza";
		haveBuy = moaiCitySDK.hasUserItem(areaObjectName);
		SelrelinGdx.log.d(this, "haveBuyPizzaArea:%1$s", haveBuy);

		if (haveBuy) {
			String stageObjectName = "level11_score";
			String nativeSavedScore = moaiCitySDK.getGamePropValue(stageObjectName);
			if (nativeSavedScore == null || nativeSavedScore.length() == 0) moaiCitySDK.setGameProp(
					stageObjectName, "11");
		}

		areaObjectName = "area_hotdog";
		haveBuy = moaiCitySDK.hasUserItem(areaObjectName);
		SelrelinGdx.log.d(this, "haveBuyHotdogArea:%1$s", haveBuy);
		if (haveBuy) {
			String stageObjectName = "level31_score";
			String nativeSavedScore = moaiCitySDK.getGamePropValue(stageObjectName);
			if (nativeSavedScore == null || nativeSavedScore.length() == 0) moaiCitySDK.setGameProp(
					stageObjectName, "11");
		}

		areaObjectName = "area_burger";
		haveBuy = moaiCitySDK.hasUserItem(areaObjectName);
		SelrelinGdx.log.d(this, "haveBuyBurgerArea:%1$s", haveBuy);
		if (haveBuy) {
			String stageObjectName = "level51_score";
			String nativeSavedScore = moaiCitySDK.getGamePropValue(stageObjectName);
			if (nativeSavedScore == null || nativeSavedScore.length() == 0) moaiCitySDK.setGameProp(
					stageObjectName, "11");
		}
	}

	/**
	 * Routes commands by integer code; codes not listed fall through both switch statements and do
	 * nothing.
	 */
	public class GameHandler {
		public void sendEmptyMessage(int msg) {
			switch (msg) {
			case 0:
				SelrelinGdx.log.d("log", "time out gameover");
				break;
			case 2:
				SelrelinGdx.log.d("log", "again");
				toGamePlay(levelInfo);
				break;
			case 6:
				SelrelinGdx.log.d("log", "go map");
				sceneManager.toMapScene(false, -1, false);

				// After the map opens on the Google channel, any pending PocketChange reward
				// intent is launched.
				if (SelrelinGdx.system.getChannel() == SystemIntf.CHANNEL.Google && pocketChangeIntf != null) {
					pocketChangeIntf.startActivity();
				}
				break;
			case 7:
				SelrelinGdx.log.d("log", "show store");
				SelrelinGdx.moaiCitySdk.showStore(new String[] { "store" });
				break;
			case 8:
				SelrelinGdx.log.d("log", "show award");
				SelrelinGdx.moaiCitySdk.showAchievement();
				break;
			case 10:
				SelrelinGdx.log.d("log", "show moaicity");
				SelrelinGdx.moaiCitySdk.startMoaiCity(0);
				break;
			case 11:
				SelrelinGdx.moaiCitySdk.showMoreGames();
				break;
			case 12:
				SelrelinGdx.moaiCitySdk.showFacebook();
				break;
			case 20:
				sceneManager.toMainScene();
				break;
			// Challenge mode requires a MoaiCity login. Math.random() lies in [0,1), so with 4
			// challenge levels the product truncates to an index from 0 to 3. Without a login, the
			// join dialog is shown instead.
			case 9: {
				if (SelrelinGdx.moaiCitySdk.isLogin()) {
					levelInfo = GameSetting.CHALLENGE_LEVEL_INFOS[(int) (Math.random()
							* GameSetting.CHALLENGE_LEVEL_INFOS.length)];
					sceneManager.toChallengeGameScene(levelInfo);
				} else {
					sceneManager.showJoinDialog();

				}
				break;
			}
			case 22:
				sceneManager.toChooseSmallGameScene();
				break;
			case 24:
				SelrelinGdx.system.showSettingDialog();
				break;
			case 23:
				SelrelinGdx.log.d("log", "玩家破關了，在選關畫面,顯示破關");
				// Makes the same map call as code 6, but with the last flag true and no
				// PocketChange launch.
				sceneManager.toMapScene(false, -1, true);
				break;
			case 25:
				if (SelrelinGdx.system.getChannel() == SystemIntf.CHANNEL.Google && pocketChangeIntf != null) {
					pocketChangeIntf.onPocketChange();
				}

				SelrelinGdx.log.d(this, "go pocketChange");
			break;
			case 101:
				sceneManager.backToAreaScene();
				break;
			case 103:
				sceneManager.getMainScene().onUnlock();
				break;
			}
		}

		/**
		 * Arguments travel in the message's data Bundle under the keys areaId, levelId and score.
		 */
		public void sendMessage(Message msg) {
			SelrelinGdx.log.d("log", "Msg: %1$s", msg.what);
			int areaId;
			int levelId;

			switch (msg.what) {
			case 3:
				areaId = msg.getData().getInt("areaId");
				levelId = msg.getData().getInt("levelId");

				SelrelinGdx.log.d("log", "game act next nextLevelIndex:%1$s", levelId);

				// The first level of a paid area opens the map with the buy prompt until the area is owned
				if (levelId == 0) {

					boolean haveBuy = false;
					// For an unowned area, this opens the map with the buy flag and that area id,
					// and break leaves the switch without starting the level. Area 0 and owned
					// areas continue on to play.
					if (areaId == 1) {
						haveBuy = SelrelinGdx.moaiCitySdk.hasUserItem("area_pizza");

						if (!haveBuy) {
							sceneManager.toMapScene(true, 1, false);
							break;
						}
					} else if (areaId == 2) {
						haveBuy = SelrelinGdx.moaiCitySdk.hasUserItem("area_hotdog");

						if (!haveBuy) {
							sceneManager.toMapScene(true, 2, false);
							break;
						}
					} else if (areaId == 3) {
						haveBuy = SelrelinGdx.moaiCitySdk.hasUserItem("area_burger");

						if (!haveBuy) {
							sceneManager.toMapScene(true, 3, false);
							break;
						}
					}
				}

				// Indices come straight from the message; for example, areaId 2 with levelId 4
				// plays AREAINFOS[2].getLevelInfos()[4].
				levelInfo = GameSetting.AREAINFOS[areaId].getLevelInfos()[levelId];
				toGamePlay(levelInfo);

				break;
			case 100:
				areaId = msg.getData().getInt("areaId");
				sceneManager.toLevelScene(areaId);
				break;
			case 15:
				// The score is added to the challenge_top reach count, and that total is written
				// to all five challenge achievements. For example, a stored 300 plus a score of
				// 120 sets each one to 420.
				int currentLevelScore = msg.getData().getInt("score");

				MoaiCitySDKIntf moaiCitySDK = SelrelinGdx.moaiCitySdk;

				String objectName = "challenge_top";
				long totalScore = moaiCitySDK.getAchievementReachCount(objectName);

				totalScore += currentLevelScore;

				moaiCitySDK.setUserAchievement(objectName, totalScore);

				objectName = "challenge_magic";
				moaiCitySDK.setUserAchievement(objectName, totalScore);

				objectName = "challenge_perfect";
				moaiCitySDK.setUserAchievement(objectName, totalScore);

				objectName = "challenge_expert";
				moaiCitySDK.setUserAchievement(objectName, totalScore);

				objectName = "challenge_beginner";
				moaiCitySDK.setUserAchievement(objectName, totalScore);

				break;

			case 102:
				Bundle receiveBundle = msg.getData();
				areaId = receiveBundle.getInt("areaId");
				levelId = receiveBundle.getInt("levelId");

				// A failed lookup is only logged; levelInfo then keeps its previous value, which
				// toGamePlay receives.
				try {
					SelrelinGdx.log.d(this, "areaIndex:%1$s,levelIndex:%2$s", areaId, levelId);
					levelInfo = GameSetting.AREAINFOS[areaId].getLevelInfos()[levelId];
				} catch (Exception e) {
					SelrelinGdx.log.e(this, "載入關卡時error areaIndex:%1$s,levelIndex:%2$s", areaId, levelId);
				}
				toGamePlay(levelInfo);
			break;
			}
		}

		/**
		 * Uses its argument, not the field, and dispatches on scene type; types other than 2, 3,
		 * 4, 6, 7 and 8 change no scene.
		 */
		public void toGamePlay(LevelInfo levelInfo) {
			int sceneType = levelInfo.getSceneType();

			SelrelinGdx.log.d("log", "sceneType:%1$s", sceneType);

			switch (sceneType) {
			case 2:
				sceneManager.toFoodGameScene(levelInfo);
				break;
			case 4:
				sceneManager.toReceiverBurgerScene(levelInfo);
				break;
			case 7:
				sceneManager.toHamsterGameScene(levelInfo);
				break;
			case 3:
				sceneManager.toMainGameHelpScene(levelInfo);
				break;
			case 6:
				sceneManager.toMemoryGameScene(levelInfo);
				break;
			case 8:
				sceneManager.toChallengeGameScene(levelInfo);
				break;
			}
		}
	}
}

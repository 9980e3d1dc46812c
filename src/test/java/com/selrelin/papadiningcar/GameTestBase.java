/*
 * Base for Robolectric tests that drive the game as a user would. start opens the launcher
 * activity, uses the intent it starts to open the game activity, and keeps the controller,
 * activity and game, which stay null until start runs. The other helpers read the visible screen,
 * find entities by their string, and send real touches, keys and handler messages.
 */
package com.selrelin.papadiningcar;

import static org.robolectric.Shadows.shadowOf;

import java.util.*;

import android.view.*;

import com.selrelin.gdx.*;
import com.selrelin.papadiningcar.scene.BaseGameScene;
import com.selrelin.papadiningcar.setting.GameSetting;
import com.selrelin.papadiningcar.setting.info.LevelInfo;
import com.selrelin.papadiningcar.sprite.button.ImageNinePatchButton;
import com.selrelin.papadiningcar.tools.Message;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Starts the game as a user does: the launcher, then the activity it starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<PapaDiningCarAndroidActivity> controller;
	protected PapaDiningCarAndroidActivity activity;
	protected PapaDiningCarGame game;

	protected void start() {
		MoaiCityActivity splash = Robolectric.buildActivity(MoaiCityActivity.class).setup().get();
		controller = Robolectric.buildActivity(PapaDiningCarAndroidActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup();
		activity = controller.get();
		game = (PapaDiningCarGame) activity.getApplicationListener();
	}

	protected static MoaiCitySDKIntf sdk() {
		return SelrelinGdx.moaiCitySdk;
	}

	protected static boolean logged(String pMessage) {
		return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(pMessage));
	}

	protected static LevelInfo level(int pAreaId, int pLevelId) {
		return GameSetting.AREAINFOS[pAreaId].getLevelInfos()[pLevelId];
	}

	protected LevelInfo level() {
		return ((BaseGameScene) scene()).getLevelInfo();
	}

	protected Scene scene() {
		Scene scene = game.getEngine().getScene();
		// A dialog shown as a child scene counts as the current screen.
		return scene.hasChildScene() ? scene.getChildScene() : scene;
	}

	private static List<Entity> shown(Entity pEntity, List<Entity> pShown) {
		for (Entity child : pEntity.getChildren()) {
			// ArrayList.add always returns true, so each visible child is walked into, while a
			// hidden entity hides its whole subtree.
			if (child.isVisible() && pShown.add(child)) shown(child, pShown);
		}
		return pShown;
	}

	/** The scene and its visible buttons and texts. */
	protected String screen() {
		List<Entity> shown = shown(scene(), new ArrayList<Entity>());
		shown.removeIf(e -> !(e instanceof ImageNinePatchButton || e instanceof Text));
		// Tests look for substrings such as an icon name or "Points: 1" in this text.
		return scene().getClass().getSimpleName() + " " + shown;
	}

	protected Entity find(String pName) {
		// get() throws when nothing matches, which fails the test; in depth-first order a button
		// is found before its own icon.
		return shown(scene(), new ArrayList<Entity>()).stream().filter(e -> e.toString().equals(pName)).findFirst().get();
	}

	protected void tap(String pName) {
		// The touch lands five pixels in from the entity's position, which is in scene coordinates
		// for entities attached straight to the scene.
		float x = find(pName).getX() + 5, y = find(pName).getY() + 5;
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// Runs the handler messages the tap posted before the test goes on.
		ShadowLooper.idleMainLooper();
	}

	protected void key(int... pKeyCodes) {
		for (int keyCode : pKeyCodes) {
			// Only key-down events are sent, which is what the back-key handlers check.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		}
	}

	/** pLevelId is the score too. */
	protected void send(int pWhat, int pAreaId, int pLevelId) {
		Message msg = new Message();
		msg.what = pWhat;
		msg.getData().put("areaId", pAreaId);
		msg.getData().put("levelId", pLevelId);
		msg.getData().put("score", pLevelId);
		// Example: send(w, 1, 5) posts areaId 1, levelId 5 and score 5.
		game.new GameHandler().sendMessage(msg);
	}
}

/*
 * Checks the game's map and level flow, starting from the main menu. Each test calls start() and
 * then drives the game with taps on named sprites, back keys, messages to the game's handler and
 * purchases. It then checks the screen text, the current scene or the current level. Level checks
 * use assertSame, so the current level must be the same object that level(...) returns or that the
 * test passed in.
 */
package com.selrelin.papadiningcar;

import static android.view.KeyEvent.KEYCODE_BACK;
import static org.junit.Assert.*;

import com.selrelin.papadiningcar.scene.*;
import com.selrelin.papadiningcar.setting.info.LevelInfo;

import org.junit.Test;

public class MapTest extends GameTestBase {
	@Test
	public void mapAndLevelsFromPlay() {
		start();
		tap("icon_play");
		assertEquals("AreaScene [Points: 0, food_icecream, food_pizza, food_hotdog, food_burger]", screen());
		tap("food_icecream");
		assertTrue(screen().startsWith("AreaScene [Points: 0, food_icecream, 01, icon_lock, 02, icon_lock, 03"));
		tap("icon_lock");
		tap("food_icecream");
		// Tapping the lock and then the area icon must open the first level of the first area.
		assertSame(level(0, 0), level());
		key(KEYCODE_BACK);
		assertTrue(screen().contains("10"));
		key(KEYCODE_BACK);
		tap("food_pizza");
		assertTrue(scene() instanceof DialogBuyScene);
		tap("icon_close");
		key(KEYCODE_BACK);
		assertTrue(scene() instanceof MainScene);
	}

	@Test
	public void levelPlayedByType() {
		start();
		for (int type : new int[] { 2, 3, 6, 7, 8, 4, 5 }) {
			LevelInfo levelInfo = new LevelInfo(type, 0);
			game.new GameHandler().toGamePlay(levelInfo);
			// Types 4 and 5 must open MakeBurgerScene. Each other listed type must become the
			// current level as this same LevelInfo object.
			assertTrue(type < 4 || type > 5 ? level() == levelInfo : scene() instanceof MakeBurgerScene);
		}
	}

	@Test
	public void handlerMessages() {
		start();
		PapaDiningCarGame.GameHandler handler = game.new GameHandler();
		send(100, 2, 0);
		send(102, 2, 3);
		handler.sendEmptyMessage(2);
		assertSame(level(2, 3), level());
		handler.sendEmptyMessage(101);
		assertTrue(screen().contains("34"));
		handler.sendEmptyMessage(23);
		assertTrue(screen().contains("Level cleared!"));
		handler.sendEmptyMessage(20);
		handler.sendEmptyMessage(103);
		assertFalse(screen().contains("icon_upgrade"));
		// The assertion after this loop checks all five messages together. It does not show which
		// message logs the store, which logs Facebook, or which one returns to MainScene.
		for (int msg : new int[] { 0, 7, 8, 11, 12 }) {
			handler.sendEmptyMessage(msg);
		}
		assertTrue(logged("opened store") && logged("opened Facebook") && scene() instanceof MainScene);
	}

	@Test
	public void nextLevelOfAPaidAreaAsksToBuyIt() {
		start();
		send(3, 1, 0);
		assertTrue(scene() instanceof DialogBuyScene);
		send(3, 0, 1);
		assertSame(level(0, 1), level());
		sdk().buy("area_pizza");
		// After the purchase, the same send that opened the buy dialog must now start level(1, 0).
		send(3, 1, 0);
		assertSame(level(1, 0), level());
	}

	@Test
	public void badLevelIndexReplaysThePreviousLevel() {
		start();
		send(102, 0, 4);
		// The send with 99 must leave level(0, 4), from the line above, as the current level.
		send(102, 0, 99);
		assertSame(level(0, 4), level());
	}

	@Test
	public void challengeScoreIsAdded() {
		start();
		sdk().setUserAchievement("challenge_top", 120);
		// The 120 preset for challenge_top plus 30 gives 150. The loop expects 150 for all five
		// codes, although only challenge_top was preset here.
		send(15, 0, 30);
		for (String code : new String[] { "top", "magic", "perfect", "expert", "beginner" }) {
			assertEquals(150, sdk().getAchievementReachCount("challenge_" + code));
		}
	}
}

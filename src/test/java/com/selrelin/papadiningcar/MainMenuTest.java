/*
 * Robolectric tests of the main menu, driven by touches and keys: each menu entry, focus
 * navigation, the exit keys, the pressed look of buttons, the join prompt before the challenge,
 * and hiding PocketChange for another store's channel.
 */
package com.selrelin.papadiningcar;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.pocketchange.android.PocketChange;
import com.selrelin.papadiningcar.scene.*;
import com.selrelin.papadiningcar.setting.GameSetting;
import com.selrelin.papadiningcar.texture.SoundTexturePool;

import org.anddev.andengine.entity.Entity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainMenuTest extends GameTestBase {
	@Test
	public void touchMenu() {
		start();
		Intent reward = new Intent();
		PocketChange.queueReward(reward);
		tap("icon_play");
		// A reward queued before start must be the next activity started once play is tapped.
		assertSame(reward, shadowOf(activity).getNextStartedActivity());
		key(KEYCODE_BACK);
		tap("icon_setting");
		// The settings dialog's first item must turn the music off.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		assertFalse(SoundTexturePool.mainBg.isPlaying());
		tap("icon_upgrade");
		tap("icon_buy");
		// Without a payment, buy logs "unpaid" and the dialog stays open.
		assertTrue(logged("unpaid") && scene() instanceof DialogBuyScene);
		tap("icon_close");
		tap("icon_moaicity");
		tap("icon_small_game");
		tap("game_hamster");
		assertSame(GameSetting.SMALL_GAME_LEVEL_INFOS[1], level());
		key(KEYCODE_BACK);
		tap("icon_challenge");
		assertEquals(8, level().getSceneType());
		key(KEYCODE_BACK);
		tap("icon_pocketchange");
		assertTrue(logged("shop opened"));
		sdk().setUserAchievement("dont_pokeme", 9);
		tap("papa");
		// Two taps on papa must take the achievement from 9 to 10.
		tap("papa");
		assertEquals(10, sdk().getAchievementReachCount("dont_pokeme"));
	}

	@Test
	public void keyboardMenu() {
		start();
		// Each sequence moves focus with the arrow keys and presses with centre or enter; the
		// assertions name the screen each one must reach.
		key(KEYCODE_ENTER);
		assertTrue(scene() instanceof AreaScene);
		key(KEYCODE_BACK, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
		assertTrue(((MainScene) game.getEngine().getScene()).isBuySceneShow());
		tap("icon_close");
		key(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_UP, KEYCODE_ENTER);
		assertTrue(scene() instanceof ChooseSmallGameScene);
		key(KEYCODE_BACK, KEYCODE_DPAD_UP, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_CENTER);
		assertTrue(scene() instanceof MainJoinDialogScene);
		tap("icon_close");
		key(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void exitKeysLeaveTheGame() {
		for (int keyCode : new int[] { KEYCODE_BACK, KEYCODE_F1, KEYCODE_DEL }) {
			start();
			key(KEYCODE_A);
			// A key with no role must not finish the activity; start runs again for each exit key.
			assertFalse(activity.isFinishing());
			key(keyCode);
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void hiddenButtonsIgnoreTouchesAndPressIsCleared() {
		start();
		Entity play = find("icon_play");
		tap("icon_moaicity");
		assertTrue(logged("opened MoaiCity") && !logged("function click"));
		game.touchDown((int) play.getX() + 5, (int) play.getY() + 5, 0, 0);
		// Child 0 of a button is its normal background, attached first, so hiding it shows the
		// pressed state, and a release anywhere restores it.
		assertFalse(play.getChildren().get(0).isVisible());
		game.touchUp(0, 0, 0, 0);
		assertTrue(play.getChildren().get(0).isVisible());
	}

	@Test
	public void challengeAsksToJoinUntilLoggedIn() {
		start();
		tap("icon_challenge");
		tap("icon_join");
		// Joining logs in but leaves the join dialog up; after it is closed, the challenge starts
		// a game scene.
		assertTrue(sdk().isLogin() && scene() instanceof MainJoinDialogScene);
		tap("icon_close");
		tap("icon_challenge");
		assertTrue(scene() instanceof BaseGameScene);
	}

	@Test
	public void pocketChangeOnlyOnGoogle() {
		// Cleared first, so the last assertion shows that start set no id.
		PocketChange.appId = null;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
				"com.selrelin.papadiningcar").applicationInfo.metaData.putString("channel", "Amazon");
		PocketChange.queueReward(new Intent());
		start();
		assertFalse(screen().contains("icon_pocketchange"));
		tap("icon_play");
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(PocketChange.appId);
	}
}

/*
 * Robolectric tests of start and resume: the PocketChange id chosen by package name, the default
 * level score props, music and points after resume, unlocking through billing from either buy
 * dialog, and creation of the content provider.
 */
package com.selrelin.papadiningcar;

import static org.junit.Assert.*;

import android.content.ContentProviderClient;
import android.content.pm.ApplicationInfo;

import com.pocketchange.android.PocketChange;
import com.selrelin.gdx.SelrelinGdx;
import com.selrelin.papadiningcar.scene.DialogBuyScene;
import com.selrelin.papadiningcar.texture.SoundTexturePool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LifecycleTest extends GameTestBase {
	/**
	 * The test application's own ApplicationInfo, so changing its package name or flags affects
	 * the next start or resume.
	 */
	private final ApplicationInfo app = RuntimeEnvironment.getApplication().getApplicationInfo();

	@Test
	public void pocketChangeIdByPackage() {
		start();
		assertEquals(PapaDiningCarAndroidActivity.POCKET_CHANGE_ID, PocketChange.appId);
		// A package name ending in .hd must select the HD id on the next start.
		app.packageName += ".hd";
		start();
		assertEquals(PapaDiningCarAndroidActivity.POCKET_CHANGE_ID_HD, PocketChange.appId);
	}

	@Test
	public void defaultLevelProps() {
		start();
		assertEquals("11", sdk().getGamePropValue("level01_score"));
		assertNull(sdk().getGamePropValue("level11_score"));
		assertNull(sdk().getGamePropValue("level10_score"));
		sdk().buy("area_pizza");
		sdk().buy("area_hotdog");
		sdk().setGameProp("level31_score", "99");
		// After two areas are bought and the app is marked debuggable, resume must write "11" into
		// pizza levels 11 and 30, keep the "99" already on level 31, and leave level 51 of the
		// unowned burger area unset.
		app.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		controller.pause().resume();
		assertEquals("11", sdk().getGamePropValue("level11_score"));
		assertEquals("99", sdk().getGamePropValue("level31_score"));
		assertNull(sdk().getGamePropValue("level51_score"));
		assertEquals("11", sdk().getGamePropValue("level30_score"));
		assertEquals(1, sdk().getPoint());
	}

	@Test
	public void resume() {
		start();
		assertTrue(SoundTexturePool.mainBg.isPlaying());
		SoundTexturePool.mainBg.stop();
		controller.pause().resume();
		assertTrue(SoundTexturePool.mainBg.isPlaying());
		tap("icon_moaicity");
		tap("icon_play");
		sdk().addPoint("x");
		controller.pause().resume();
		// The map must show "Points: 1", while the SDK then reports 2 points.
		assertTrue(screen().contains("Points: 1"));
		assertEquals(2, sdk().getPoint());
	}

	@Test
	public void unlockOnTheMainMenu() {
		start();
		tap("icon_upgrade");
		tap("icon_buy");
		// Tapping buy alone grants nothing; only reportUnlock removes the upgrade icon and opens
		// level 51.
		assertFalse(sdk().hasUserItem("area_burger"));
		SelrelinGdx.billing.reportUnlock();
		assertFalse(screen().contains("icon_upgrade"));
		assertEquals("11", sdk().getGamePropValue("level51_score"));
	}

	@Test
	public void unlockOnAnAreasBuyPrompt() {
		start();
		tap("icon_play");
		tap("food_hotdog");
		tap("icon_buy");
		assertTrue(scene() instanceof DialogBuyScene);
		SelrelinGdx.billing.reportUnlock();
		// After the unlock, tapping a lock icon must leave the first hot dog level, area 2 level
		// 0, playing.
		tap("icon_lock");
		assertSame(level(2, 0), level());
	}

	@Test
	public void androidCreatesTheProvider() {
		ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
				.acquireContentProviderClient("com.selrelin.papadiningcar.provider");
		assertTrue(client.getLocalContentProvider() instanceof PapaDiningCarProvider);
		client.close();
	}
}

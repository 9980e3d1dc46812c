package com.selrelin.papadiningcar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** README's start command: the game as a user starts it, and what its screen holds. */
public class StartTest extends GameTestBase {
	@Test
	public void startShowsMainMenu() {
		start();
		System.out.println("Screen: " + screen());
		assertEquals("MainScene [icon_setting, icon_play, icon_upgrade, icon_moaicity, icon_small_game, icon_challenge,"
				+ " icon_pocketchange]", screen());
	}
}

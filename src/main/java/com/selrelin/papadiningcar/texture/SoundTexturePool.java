/*
 * Creates the main background music and hands it to the engine; mainBg stays null until load runs.
 */
package com.selrelin.papadiningcar.texture;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.MoaibotEngine;

public class SoundTexturePool {
	public static Music mainBg;

	public static void load(MoaibotEngine pEngine) {
		mainBg = new Music();
		pEngine.load(mainBg);
	}
}

package com.selrelin.papadiningcar.setting.info;

import com.selrelin.papadiningcar.texture.GameTexturePool;

import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;

/** A level: the scene type that plays it and its art, an index into GameTexturePool.levelArts. */
public class LevelInfo {
	private final int sceneType, art;

	public LevelInfo(int pSceneType, int pArt) {
		sceneType = pSceneType;
		art = pArt;
	}

	public int getSceneType() {
		return sceneType;
	}

	public MoaibotTextureRegion getArt() {
		return GameTexturePool.levelArts[art];
	}
}

package com.selrelin.papadiningcar.scene;

import com.selrelin.papadiningcar.setting.info.LevelInfo;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.MoaibotSprite;

/** Plays a level; a game with no rules here keeps its level and shows its art. */
public class BaseGameScene extends Scene {
	private LevelInfo levelInfo;

	public BaseGameScene(int pLayerCount) {
	}

	public LevelInfo getLevelInfo() {
		return levelInfo;
	}

	public void init(LevelInfo pLevelInfo) {
		levelInfo = pLevelInfo;
		attachChild(new MoaibotSprite(pLevelInfo.getArt()));
	}

	public void countDownStart() {
	}

	public void play() {
	}

	public boolean isHurryUpState() {
		return false;
	}

	public void recycle() {
	}
}

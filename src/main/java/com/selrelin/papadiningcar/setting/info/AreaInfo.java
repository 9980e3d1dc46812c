package com.selrelin.papadiningcar.setting.info;

/** An area: its levels, numbered from firstLevel, and the item that opens it (null when free). */
public class AreaInfo {
	private final String item;
	private final int firstLevel;
	private final LevelInfo[] levelInfos;

	public AreaInfo(String pItem, int pFirstLevel, int pCount, int pArt, int pFirstSceneType, int pSceneType) {
		item = pItem;
		firstLevel = pFirstLevel;
		levelInfos = new LevelInfo[pCount];
		for (int i = 0; i < pCount; i++) {
			levelInfos[i] = new LevelInfo(i == 0 ? pFirstSceneType : pSceneType, pArt);
		}
	}

	public String getItem() {
		return item;
	}

	public int getFirstLevel() {
		return firstLevel;
	}

	public LevelInfo[] getLevelInfos() {
		return levelInfos;
	}
}

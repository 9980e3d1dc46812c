/*
 * Static tables of areas and levels that scenes and tests read by index.
 */
package com.selrelin.papadiningcar.setting;

import com.selrelin.papadiningcar.setting.info.AreaInfo;
import com.selrelin.papadiningcar.setting.info.LevelInfo;

/** Scene types: 2 food game, 3 its help, 4 burger game, 6 memory, 7 hamster, 8 challenge. */
public class GameSetting {
	/**
	 * The arguments are item, first level, count, art, first scene type and other scene type,
	 * which gives levels 1-10, 11-30, 31-50 and 51-70.
	 */
	public static final AreaInfo[] AREAINFOS = { new AreaInfo(null, 1, 10, 0, 3, 2),
			new AreaInfo("area_pizza", 11, 20, 1, 2, 2), new AreaInfo("area_hotdog", 31, 20, 2, 2, 2),
			new AreaInfo("area_burger", 51, 20, 3, 4, 4) };

	public static final LevelInfo[] CHALLENGE_LEVEL_INFOS = { new LevelInfo(8, 0), new LevelInfo(8, 1),
			new LevelInfo(8, 2), new LevelInfo(8, 3) };

	public static final LevelInfo[] SMALL_GAME_LEVEL_INFOS = { new LevelInfo(6, 4), new LevelInfo(7, 5) };
}

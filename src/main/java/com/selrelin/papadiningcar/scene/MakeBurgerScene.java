/*
 * Declares a game scene that hands its layer count to BaseGameScene, leaves every overridden hook
 * empty, and always returns false from isHurryUpState.
 */
package com.selrelin.papadiningcar.scene;

import com.selrelin.papadiningcar.setting.info.LevelInfo;

public class MakeBurgerScene extends BaseGameScene {
	public MakeBurgerScene(int pLayerCount) {
		super(pLayerCount);
	}

	@Override
	public void init(LevelInfo _levelinfo) {
		
	}

	@Override
	public void countDownStart() {
		
	}

	@Override
	public void play() {
		
	}


	@Override
	public boolean isHurryUpState() {
		return false;
	}

	@Override
	public void recycle() {
		
	}
}

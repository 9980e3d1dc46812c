package com.selrelin.papadiningcar.entity;

import com.selrelin.papadiningcar.texture.GameTexturePool;

import org.anddev.andengine.entity.sprite.MoaibotSprite;

/** The dining car; startAnim sets it bobbing, a pixel up and down each half second. */
public class MenuCar extends MoaibotSprite {
	private float time = -1;

	public MenuCar() {
		super(GameTexturePool.menuCar);
	}

	public void startAnim() {
		if (time < 0) time = 0;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (time < 0) return;
		int step = (int) (time * 2);
		time += pSecondsElapsed;
		if ((int) (time * 2) != step) setPosition(getX(), getY() + (step % 2 == 0 ? -1 : 1));
	}
}

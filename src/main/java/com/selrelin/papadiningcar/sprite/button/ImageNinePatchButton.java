/*
 * A touchable entity made of two stretched tiled backgrounds and a centred icon. setFocus shows
 * one background at a time, a touch keeps the button pressed until release, and startFlicker
 * blinks the icon from then on.
 */
package com.selrelin.papadiningcar.sprite.button;

import com.selrelin.papadiningcar.texture.GameTexturePool;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.MoaibotSprite;
import org.anddev.andengine.input.key.FocusableIntf;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** An icon on normalCount tiles of the background, or selectCount tiles while pressed or focused. */
public class ImageNinePatchButton extends Entity implements Scene.ITouchArea, FocusableIntf {
	/**
	 * They are attached in this order, so child 0 is normalBg and the icon draws above both
	 * backgrounds.
	 */
	private final MoaibotSprite normalBg, selectBg, icon;
	private float flickerTime = -1;

	public ImageNinePatchButton(MoaibotTextureRegion pIcon) {
		this(pIcon, GameTexturePool.commonBtn, GameTexturePool.commonBtnClick, 3, 3);
	}

	public ImageNinePatchButton(MoaibotTextureRegion pIcon, TiledTextureRegion pNormalBg, TiledTextureRegion pSelectBg,
			int pNormalCount, int pSelectCount) {
		normalBg = background(pNormalBg, pNormalCount);
		selectBg = background(pSelectBg, pSelectCount);
		// The size comes from the normal background; with a 40-pixel tile and a count of 3 the
		// button is 120 wide.
		setSize(normalBg.getWidth(), normalBg.getHeight());
		icon = new MoaibotSprite(pIcon);
		attachChild(icon);
		// This must follow setSize, since centring reads this entity's width and height.
		setImageScale(1);
		unclick();
	}

	private MoaibotSprite background(TiledTextureRegion pRegion, int pCount) {
		MoaibotSprite background = new MoaibotSprite(pRegion);
		background.setSize(pRegion.getTileWidth() * pCount, pRegion.getHeight());
		attachChild(background);
		return background;
	}

	public void setImageScale(float pScale) {
		icon.setScale(pScale);
		icon.setCenterPosition(getWidth() / 2, getHeight() / 2);
	}

	public void startFlicker() {
		flickerTime = 0;
	}

	public void unclick() {
		setFocus(false);
	}

	@Override
	public void setFocus(boolean pFocus) {
		normalBg.setVisible(!pFocus);
		selectBg.setVisible(pFocus);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		setFocus(!pSceneTouchEvent.isActionUp());
		// Returning false leaves the event to the scene's area-touch listener, which carries out
		// the button's action.
		return false;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (flickerTime < 0) return;
		flickerTime += pSecondsElapsed;
		// The icon is visible in the first half of each second: 1.3 seconds leaves 0.3 and shows
		// it, while 1.7 hides it; nothing here resets flickerTime to stop the blinking.
		icon.setVisible(flickerTime % 1 < 0.5f);
	}

	@Override
	public String toString() {
		// GameTestBase finds buttons by this string, for example icon_play.
		return icon.toString();
	}
}

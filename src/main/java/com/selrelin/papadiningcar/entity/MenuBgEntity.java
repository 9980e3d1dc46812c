/*
 * Fills the camera with the menu background and, once startAnim runs, moves the attached cloud
 * sprite rightward on every frame update.
 */
package com.selrelin.papadiningcar.entity;

import com.selrelin.papadiningcar.texture.GameTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.sprite.MoaibotSprite;

/** The menu's sky over the camera, with a cloud that startAnim sets drifting across it. */
public class MenuBgEntity extends MoaibotSprite {
	private final Camera camera;
	private final MoaibotSprite cloud = new MoaibotSprite(GameTexturePool.cloud);
	private boolean drifting;

	public MenuBgEntity(Camera pCamera) {
		super(GameTexturePool.menuBg);
		camera = pCamera;
		setSize(camera.getWidth(), camera.getHeight());
		attachChild(cloud);
	}

	public void startAnim() {
		drifting = true;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Moves 20 pixels a second at a fixed y of 20 and wraps by the camera width; at width 480,
		// x 470 plus one second gives 490 % 480 = 10.
		if (drifting) cloud.setPosition((cloud.getX() + pSecondsElapsed * 20) % camera.getWidth(), 20);
	}
}

package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;

/** AndEngine port stand-in: a sprite, as large as its texture region. */
public class MoaibotSprite extends Entity implements Scene.ITouchArea {
	private final MoaibotTextureRegion textureRegion;

	public MoaibotSprite(MoaibotTextureRegion pTextureRegion) {
		textureRegion = pTextureRegion;
		setScale(1);
	}

	public void setScale(float pScale) {
		setSize(textureRegion.getWidth() * pScale, textureRegion.getHeight() * pScale);
	}

	@Override
	public String toString() {
		return textureRegion.toString();
	}
}

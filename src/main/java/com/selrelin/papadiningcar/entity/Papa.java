/*
 * A sprite drawn with the GameTexturePool.papa region, with no behaviour of its own.
 */
package com.selrelin.papadiningcar.entity;

import com.selrelin.papadiningcar.texture.GameTexturePool;

import org.anddev.andengine.entity.sprite.MoaibotSprite;

public class Papa extends MoaibotSprite {
	public Papa() {
		super(GameTexturePool.papa);
	}
}

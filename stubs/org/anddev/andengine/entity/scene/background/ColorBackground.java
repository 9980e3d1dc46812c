package org.anddev.andengine.entity.scene.background;

/** AndEngine port stand-in: a background colour; nothing draws it. */
public class ColorBackground {
	public ColorBackground(float pRed, float pGreen, float pBlue) {
	}
}

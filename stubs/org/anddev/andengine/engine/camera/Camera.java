package org.anddev.andengine.engine.camera;

/** AndEngine port stand-in: the part of the scene that the screen shows. */
public class Camera {
	private final float width, height;

	public Camera(float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}

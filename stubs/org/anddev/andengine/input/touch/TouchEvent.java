package org.anddev.andengine.input.touch;

/** AndEngine port stand-in: a touch at a point of the scene. */
public class TouchEvent {
	public static final int ACTION_DOWN = 0, ACTION_UP = 1;
	private final int action;
	private final float x, y;

	public TouchEvent(int pAction, float pX, float pY) {
		action = pAction;
		x = pX;
		y = pY;
	}

	public int getAction() {
		return action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public boolean isActionDown() {
		return action == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return action == ACTION_UP;
	}
}

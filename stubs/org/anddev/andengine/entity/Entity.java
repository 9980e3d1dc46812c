package org.anddev.andengine.entity;

import java.util.*;

import org.anddev.andengine.input.touch.TouchEvent;

/** AndEngine port stand-in: position (in the parent), size, visibility, children. */
public class Entity {
	private final List<Entity> children = new ArrayList<Entity>();
	private float x, y, width, height;
	private boolean visible = true;

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getRight() {
		return x + width;
	}

	public void setPosition(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public void setCenterPosition(float pX, float pY) {
		setPosition(pX - width / 2, pY - height / 2);
	}

	public void setSize(float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean pVisible) {
		visible = pVisible;
	}

	public List<Entity> getChildren() {
		return children;
	}

	public void attachChild(Entity pEntity) {
		children.add(pEntity);
	}

	/**
	 * Here only the children are updated. AndEngine's Entity also runs the entity's own registered
	 * update handlers and entity modifiers.
	 */
	public void onUpdate(float pSecondsElapsed) {
		for (Entity child : children) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	public boolean contains(float pX, float pY) {
		return pX >= x && pY >= y && pX < x + width && pY < y + height;
	}

	public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
		return false;
	}
}

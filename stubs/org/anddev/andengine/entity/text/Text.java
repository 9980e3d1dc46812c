package org.anddev.andengine.entity.text;

import android.graphics.Paint;

import org.anddev.andengine.entity.Entity;

/** AndEngine port stand-in: a line of text, as large as its font measures it. */
public class Text extends Entity {
	private final Paint font;
	private String text;

	public Text(float pX, float pY, Paint pFont, String pText) {
		font = pFont;
		setPosition(pX, pY);
		setText(pText);
	}

	public void setText(String pText) {
		text = pText;
		setSize(font.measureText(pText), font.getTextSize());
	}

	@Override
	public String toString() {
		return text;
	}
}

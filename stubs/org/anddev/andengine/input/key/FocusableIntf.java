package org.anddev.andengine.input.key;

/** AndEngine port stand-in: what the keyboard focus grid can focus. */
public interface FocusableIntf {
	void setFocus(boolean pFocus);
}

package org.anddev.andengine.input.key;

/** AndEngine port stand-in: a key event, with Android's codes. */
public class KeyEvent extends android.view.KeyEvent {
	public KeyEvent(int pAction, int pKeyCode) {
		super(pAction, pKeyCode);
	}

	public boolean isActionDown() {
		return getAction() == ACTION_DOWN;
	}
}

package org.anddev.andengine.input.key;

/** AndEngine port stand-in: the focus grid's press listener. */
public interface KeyboardController {
	interface IOnKeyboardPressListener {
		boolean onKeyboardPress(FocusableIntf pAreaObject);
	}
}

package org.anddev.andengine.entity.scene;

import org.anddev.andengine.input.key.*;

/**
 * AndEngine port stand-in: a keyboard focus grid. A key down that the scene-key
 * listener leaves moves the focus by the arrows; centre or enter presses the focused object.
 */
public class MoaibotScene extends Scene {
	private FocusableIntf[][] grid;
	private int focusX, focusY;
	private KeyboardController.IOnKeyboardPressListener onKeyboardPressListener;

	public void initKeyboardController(int pColumns, int pRows) {
		grid = new FocusableIntf[pColumns][pRows];
	}

	public void registerKeyboardFocus(FocusableIntf pObject, int pX, int pY) {
		grid[pX][pY] = pObject;
	}

	public void focusKeyboardObject(FocusableIntf pObject) {
		for (int x = 0; x < grid.length; x++) {
			for (int y = 0; y < grid[x].length; y++) {
				if (grid[x][y] == pObject) focus(x, y);
			}
		}
	}

	public void setOnKeyboardPressListener(KeyboardController.IOnKeyboardPressListener pListener) {
		onKeyboardPressListener = pListener;
	}

	@Override
	public boolean onSceneKeyEvent(KeyEvent pEvent) {
		if (super.onSceneKeyEvent(pEvent) || hasChildScene() || !pEvent.isActionDown()) return true;
		int key = pEvent.getKeyCode();
		if (key == KeyEvent.KEYCODE_DPAD_CENTER || key == KeyEvent.KEYCODE_ENTER) {
			return onKeyboardPressListener.onKeyboardPress(grid[focusX][focusY]);
		}
		int dX = key == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : key == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
		int dY = key == KeyEvent.KEYCODE_DPAD_UP ? -1 : key == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : 0;
		for (int x = focusX + dX, y = focusY + dY; dX != dY && x >= 0 && y >= 0 && x < grid.length
				&& y < grid[x].length; x += dX, y += dY) {
			if (grid[x][y] != null) {
				focus(x, y);
				return true;
			}
		}
		return false;
	}

	private void focus(int pX, int pY) {
		if (grid[focusX][focusY] != null) grid[focusX][focusY].setFocus(false);
		focusX = pX;
		focusY = pY;
		grid[pX][pY].setFocus(true);
	}
}

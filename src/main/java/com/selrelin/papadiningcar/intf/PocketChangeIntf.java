/*
 * Declares two callbacks without arguments: onPocketChange and startActivity.
 */
package com.selrelin.papadiningcar.intf;

public interface PocketChangeIntf {
	public void onPocketChange();

	public void startActivity();
}

/*
 * Contract for asking the host to open one of two point-purchase dialogs.
 */
package com.selrelin.papadiningcar;

public interface BuyDialogNotifier {
	public void showBuyMoaiPointDialog();

	public void showBuyGamePointDialog();
}

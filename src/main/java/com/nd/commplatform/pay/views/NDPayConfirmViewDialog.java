/*
 * Overrides only the success step of the pay confirmation. The dialog callback runs first, then
 * the success dialog opens.
 */
package com.nd.commplatform.pay.views;

import android.app.Activity;
import android.content.Context;

import com.nd.commplatform.NdCommplatformShell;

/**
 * Screen 1501: the pay confirmation of NDPayConfirmView shown on its own in a dialog
 * (NdCommplatformShell.showFrameDialog). With no control center to move on in, a payment that went
 * through closes this dialog and opens the success dialog (1502).
 */
public class NDPayConfirmViewDialog extends NDPayConfirmView {

	public NDPayConfirmViewDialog(Context context) {
		super(context);
	}

	@Override
	protected void showPaySuccess() {
		invokeDialogCallback();
		// Casts the context to Activity, so this view must be created with an Activity context or
		// the cast throws ClassCastException.
		NdCommplatformShell.getInstance().showFrameDialog((Activity) getContext(), 1502);
	}
}

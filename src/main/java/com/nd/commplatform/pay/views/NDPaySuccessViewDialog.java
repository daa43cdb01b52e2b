/*
 * Reuses the parent's success page, then rewires its exits so that the close button, the exit link
 * and the back key each call invokeDialogCallback2.
 */
package com.nd.commplatform.pay.views;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.nd.commplatform.r.R;

/**
 * Screen 1502: the success page of NDPaySuccessView shown in a dialog (opened by NDPayConfirmViewDialog).
 * Its close button, exit link and the back key close the dialog, which reports the pay result.
 */
public class NDPaySuccessViewDialog extends NDPaySuccessView {

	public NDPaySuccessViewDialog(Context context) {
		super(context);
	}

	@Override
	protected void onContentViewCreated(View view) {
		// The parent builds the view first, so the buttons used below exist, and the listener set
		// here replaces any the parent gave them.
		super.onContentViewCreated(view);
		View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				invokeDialogCallback2();
			}
		};
		leftButton.setOnClickListener(close);
		// One listener instance serves both controls, so every exit behaves the same way.
		view.findViewById(R.id.nd_pay_pass_exit).setOnClickListener(close);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			invokeDialogCallback2();
			// Returning true consumes the back key, so the parent's back handling never runs for
			// it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

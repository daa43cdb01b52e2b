/*
 * Only a constructor that passes the context to ND91PaySuccessView, so this class shows exactly
 * that page.
 */
package com.nd.commplatform.pay.views;

import android.content.Context;

import com.nd.commplatform.virtual91pay.views.ND91PaySuccessView;

/**
 * Screen 1203, shown by NDPayConfirmView after a 91-bean payment: the same success page as
 * ND91PaySuccessView (1303).
 */
public class NDPaySuccessView extends ND91PaySuccessView {

	public NDPaySuccessView(Context context) {
		super(context);
	}
}

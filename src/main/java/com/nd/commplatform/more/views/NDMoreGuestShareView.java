/*
 * Adds nothing to ShareToSinaView: it has only a constructor that passes the context on, so any
 * change in behaviour belongs in the parent.
 */
package com.nd.commplatform.more.views;

import android.content.Context;

import com.nd.commplatform.thirdplatform.ShareToSinaView;

/**
 * Screen 10000: sharing from the user centre while logged in as a guest, the same Sina Weibo share page as
 * ShareToSinaView (603).
 */
public class NDMoreGuestShareView extends ShareToSinaView {

	public NDMoreGuestShareView(Context context) {
		super(context);
	}
}

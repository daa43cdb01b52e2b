/*
 * Provides the shared app-icon manager, using NdIconManager's memory and disk caching with
 * DownAppIconAct as the download step.
 */
package com.nd.commplatform.util;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.term2.accountact.DownAppIconAct;

/** App icons, downloaded by DownAppIconAct. */
public class ND2AppIconManager extends NdIconManager {

	private static final ND2AppIconManager instance = new ND2AppIconManager();

	public static ND2AppIconManager getInstance() {
		return instance;
	}

	@Override
	protected void download(String id, int light, String url, String checkSum, Context context,
			NdCallbackListener<NdIcon> callback) {
		// Only the id and the saved checksum are sent, so the light and url arguments have no
		// effect for app icons.
		new DownAppIconAct().requestAppIcon(id, checkSum, context, callback);
	}
}

/*
 * Provides the shared third-platform icon manager, using NdIconManager's caching with DownIconAct
 * as the download step.
 */
package com.nd.commplatform.util;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.DownIconAct;
import com.nd.commplatform.entry.NdIcon;

/** Third platform icons, downloaded by DownIconAct with icon type 1. */
public class Nd3rdPlatformIconManager extends NdIconManager {

	private static final Nd3rdPlatformIconManager instance = new Nd3rdPlatformIconManager();

	public static Nd3rdPlatformIconManager getInstance() {
		return instance;
	}

	@Override
	protected void download(String id, int light, String url, String checkSum, Context context,
			NdCallbackListener<NdIcon> callback) {
		// Icon type 1 is sent along with the id, the saved checksum and light; url is not used.
		new DownIconAct().downloadIcon(1, id, checkSum, light, context, callback);
	}
}

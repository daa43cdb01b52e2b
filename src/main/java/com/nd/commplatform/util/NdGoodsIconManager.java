/*
 * Provides the shared goods-icon manager, using NdIconManager's memory and disk caching with
 * DownIconAct as the download step.
 */
package com.nd.commplatform.util;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.DownIconAct;
import com.nd.commplatform.entry.NdIcon;

/** Goods icons, downloaded by DownIconAct with icon type 2. */
public class NdGoodsIconManager extends NdIconManager {

	private static final NdGoodsIconManager instance = new NdGoodsIconManager();

	public static NdGoodsIconManager getInstance() {
		return instance;
	}

	@Override
	protected void download(String id, int light, String url, String checkSum, Context context,
			NdCallbackListener<NdIcon> callback) {
		// Icon type 2 is sent along with the id, the saved checksum and light; url is not used.
		new DownIconAct().downloadIcon(2, id, checkSum, light, context, callback);
	}
}

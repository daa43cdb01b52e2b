/*
 * Provides the shared portrait manager, downloading through DownHeadIconAct and able to store an
 * uploaded portrait in the current category folder.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.term2.accountact.DownHeadIconAct;

/** User portraits, downloaded by DownHeadIconAct (photo type = light). */
public class ND2UserIconManager extends NdIconManager {

	private static final ND2UserIconManager instance = new ND2UserIconManager();

	public static ND2UserIconManager getInstance() {
		return instance;
	}

	/** Saves an uploaded portrait of the user under the photo name; returns its path, or null. */
	public String saveIcon(String uin, String photoName, Bitmap photo) {
		// Saves under "<uin>_<photoName>" with no checksum, so a later load of that name has a
		// null checksum. A null photo saves nothing and returns null.
		return photo == null ? null : new ND2IconPersistence(category).save(uin + "_" + photoName, photo, null);
	}

	@Override
	protected void download(String id, int light, String url, String checkSum, Context context,
			NdCallbackListener<NdIcon> callback) {
		// The light value is sent as the photo type in text form, for example 1 becomes "1".
		new DownHeadIconAct().requestHeadIcon(id, String.valueOf(light), checkSum, context, callback);
	}
}

/*
 * Looks up one meta-data string of the app's own package.
 */
package com.nd.commplatform.thirdparty321;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Written for the missing class: the app key of a third-party platform for its OAuth address,
 * read from the host application's manifest meta-data "nd_3rd_key_<platform id>"; null when absent.
 */
public class Pool3rd {

	public static String getKey(Context context, String type) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares none. For example, type "2" reads the
			// key nd_3rd_key_2.
			return info.metaData == null ? null : info.metaData.getString("nd_3rd_key_" + type);
		} catch (PackageManager.NameNotFoundException e) {
			// A failed lookup gives null, the same as an absent key, so callers check for null
			// either way.
			return null;
		}
	}
}

/*
 * Resolves the channel string lazily and memoizes it in the shared ConstantParam.channelId, so the
 * manifest is read on the first call only and later calls return the stored value.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.nd.commplatform.constant.ConstantParam;

/**
 * The distribution channel sent with login and registration: the app's meta-data "channel"
 * (read once into ConstantParam.channelId), "0" when the app names none.
 */
public class UtilChannelId {

	public static String getChannelId(Context context) {
		if (ConstantParam.channelId == null) {
			Object channel = null;
			try {
				ApplicationInfo info = context.getPackageManager().getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA);
				channel = info.metaData == null ? null : info.metaData.get("channel");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// String.valueOf covers a numeric meta-data value, which Android stores as an Integer:
			// 1001 becomes "1001".
			ConstantParam.channelId = channel == null ? "0" : String.valueOf(channel);
		}
		return ConstantParam.channelId;
	}
}

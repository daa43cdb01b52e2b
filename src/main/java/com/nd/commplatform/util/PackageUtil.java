/*
 * Tells whether a package is installed by asking the PackageManager for its info, with flags 0
 * since only existence matters, and turning the not-found exception into false.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {

	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}

/*
 * Stores the last login of the device in a private preferences file through static getters and
 * setters. Setters put values into one shared pending editor, and getters always read the stored
 * file. A value that has been set is therefore invisible to the getters until commit writes the
 * editor and discards it. clearPreferences discards pending values and wipes the stored ones.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last login of this device (account, password, auto-login sign, third platform, device id),
 * kept in the app's preferences. Setters change {@link #cache}; commit writes it out.
 */
public class LoginAccountPreferences {

	private static final String NAME = "nd_login_account";

	/** The values as last read or set; null until read (initSdk drops it). */
	public static SharedPreferences.Editor cache;
	/**
	 * Opened once, on first use, and reused by every getter and by the editor.
	 */
	private static SharedPreferences preferences;

	private static SharedPreferences read(Context context) {
		if (preferences == null) {
			// The application context is used so the kept preferences object holds no reference to
			// an activity or service.
			preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
		}
		return preferences;
	}

	private static SharedPreferences.Editor edit(Context context) {
		// Every setter adds to this same editor, so values set from several places are written
		// together by one commit.
		if (cache == null) {
			cache = read(context).edit();
		}
		return cache;
	}

	public static String getUserName(Context context) {
		// Reads the committed value, so a setUserName that has not been committed yet is not seen
		// here.
		return read(context).getString("userName", null);
	}

	public static void setUserName(Context context, String userName) {
		edit(context).putString("userName", userName);
	}

	/** The saved password (or auto-login password), null when none is kept. */
	public static String getPassword(Context context) {
		return read(context).getString("password", null);
	}

	public static void setPassword(Context context, String password) {
		edit(context).putString("password", password);
	}

	public static boolean isAutoLogin(Context context) {
		return read(context).getBoolean("autoLogin", false);
	}

	public static void setAutoLogin(Context context, boolean autoLogin) {
		edit(context).putBoolean("autoLogin", autoLogin);
	}

	public static boolean isSavePassword(Context context) {
		return read(context).getBoolean("savePassword", false);
	}

	public static void setRememberPassword(Context context, boolean savePassword) {
		edit(context).putBoolean("savePassword", savePassword);
	}

	public static void setAutoLoginSign(Context context, String sign) {
		edit(context).putString("autoLoginSign", sign);
	}

	/** 0 for the platform's own accounts. */
	public static int getThirdPlatformType(Context context) {
		return read(context).getInt("thirdPlatformType", 0);
	}

	public static void setThirdPlatformType(Context context, int type) {
		edit(context).putInt("thirdPlatformType", type);
	}

	public static String getThirdPlatformId(Context context) {
		// Unlike the other string getters, this one defaults to an empty string rather than null.
		return read(context).getString("thirdPlatformId", "");
	}

	public static void setThirdPlatformId(Context context, String id) {
		edit(context).putString("thirdPlatformId", id);
	}

	/** Whether the account logged in through a third platform. */
	public static void setThirdPlatformLogin(Context context, boolean thirdPlatformLogin) {
		edit(context).putBoolean("thirdPlatformLogin", thirdPlatformLogin);
	}

	/** The device id the login was saved on; getLoginConfig ignores a login saved on another device. */
	public static String getSimNum(Context context) {
		return read(context).getString("simNum", null);
	}

	public static void setDeviceId(Context context, String deviceId) {
		// The device id is stored under the same key that getSimNum reads.
		edit(context).putString("simNum", deviceId);
	}

	/** Writes the values set since the last commit. */
	public static void commit(Context context) {
		// commit writes synchronously, and its success flag is not checked.
		edit(context).commit();
		// Dropping the editor makes the next setter start a fresh set of pending values.
		cache = null;
	}

	/** Forgets the saved login. */
	public static void clearPreferences(Context context) {
		// Pending values are discarded first, so a later commit cannot write them back after the
		// clear.
		cache = null;
		read(context).edit().clear().commit();
	}
}

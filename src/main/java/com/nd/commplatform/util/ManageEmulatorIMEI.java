/*
 * Reads the IMEI and IMSI from the TelephonyManager and turns any runtime failure into null.
 * readImei prefers the IMEI and falls back to Util's device id, so callers get an identifier
 * whenever the fallback has one.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Phone identity for the platform: IMEI and IMSI from the TelephonyManager. readImei stands for devices without
 * a phone radio (emulators) too: it falls back to the device id, so the session can still start.
 */
public class ManageEmulatorIMEI {

	public static String getDeviceImei(Context context) {
		try {
			return telephony(context).getDeviceId();
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static String getImsi(Context context) {
		try {
			return telephony(context).getSubscriberId();
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * Unlike the static getters, this method needs an instance.
	 */
	public String readImei(Context context) {
		String imei = getDeviceImei(context);
		return imei != null ? imei : Util.getDeviceId(context);
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}

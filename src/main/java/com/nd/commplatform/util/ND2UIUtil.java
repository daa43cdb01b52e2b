/*
 * Provides stateless static helpers for input validation, dates, device and network queries, size
 * formatting and small file input and output. The validators return false on null. The file
 * helpers report failures as null or a printed stack trace rather than throwing.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Static UI and file helpers of the SDK screens.
 */
public class ND2UIUtil {

	/** 4 to 70 letters, digits and - _ . @ (an e-mail address may be the account). */
	public static boolean isValidAccount(String account) {
		// The check runs on the trimmed text, so " abc1 " is valid; callers that store the raw
		// text keep the spaces.
		return account != null && account.trim().matches("[0-9A-Za-z_.@\\-]{4,70}");
	}

	/** 6 to 12 visible ASCII characters, no spaces. */
	public static boolean isValidPassword(String password) {
		// The password is not trimmed, and the range starts after the space character, so any
		// space makes it invalid.
		return password != null && password.matches("[\\x21-\\x7e]{6,12}");
	}

	/** 11 digits, as the phone-binding screen checks. */
	public static boolean isValidPhone(String phone) {
		return phone != null && phone.trim().matches("[0-9]{11}");
	}

	/** An SMS verify code: 4 to 6 digits. */
	public static boolean isValidVerifyCode(String code) {
		return code != null && code.trim().matches("[0-9]{4,6}");
	}

	/** A picture verify code (captcha): 4 letters or digits. */
	public static boolean isValidImgVerifyCode(String code) {
		return code != null && code.trim().matches("[0-9A-Za-z]{4}");
	}

	public static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/** The current month, zero-based (January = 0). */
	public static int getMonth() {
		return Calendar.getInstance().get(Calendar.MONTH);
	}

	public static int getDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** The SIM's phone number, null when unknown or not allowed. */
	public static String getPhoneNumber(Context context) {
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// getLine1Number often returns null or an empty string when the SIM does not provide
			// its number.
			String number = manager == null ? null : manager.getLine1Number();
			return TextUtils.isEmpty(number) ? null : number;
		} catch (SecurityException e) {
			return null;
		}
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		// Returns false when there is no active network, or when the active network is connected
		// but is not Wi-Fi.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** An APK of 20 MB or more, worth a warning off Wi-Fi (as DownAppUtil.isLargeFileOnMobile). */
	public static boolean isLargeApk(long size) {
		// 20 * 1024 * 1024 = 20971520 bytes, which fits in an int before widening to long.
		return size >= 20 * 1024 * 1024;
	}

	/** A byte count for display: "1.50M", "12.00K", "512B". */
	public static String formatSize(long size) {
		// Units are binary: 1572864 gives "1.50M", 12288 gives "12.00K", 1024 gives "1.00K", and
		// 1023 gives "1023B". Locale.US keeps the decimal point a dot.
		if (size >= 1024 * 1024) {
			return String.format(Locale.US, "%.2fM", size / 1048576.0);
		}
		return size >= 1024 ? String.format(Locale.US, "%.2fK", size / 1024.0) : size + "B";
	}

	/** Side of a list icon in pixels: 48dp. */
	public static int getIconSize(Context context) {
		// Adding 0.5 rounds to the nearest pixel: density 1.33 gives 63.84 + 0.5, which is 64, and
		// density 1.5 gives 72.
		return (int) (48 * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The file's text (UTF-8), or null if it cannot be read. */
	public static String readFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read returns -1 at the end of the file, and never 0 for a non-empty buffer, so the
			// test is > 0.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("utf-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Overwrites the file with the JSON text; failures are only printed, so callers cannot tell
	 * whether the write succeeded.
	 */
	public static void writeJson(String path, JSONObject json) {
		try {
			FileOutputStream out = new FileOutputStream(path);
			out.write(json.toString().getBytes("utf-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Holds mutable static settings and addresses shared by the SDK screens. Values are set elsewhere
 * and read by the activities, so every screen sees the latest assignment.
 */
package com.nd.commplatform.util;

import android.content.pm.ActivityInfo;

/**
 * Settings shared by the SDK screens.
 */
public class ND2UIConstant {

	/** Told when an SDK activity is destroyed. */
	public interface ActivityListener {
		void onActivityDestroy();
	}

	/**
	 * Prefix of the addresses a recharge web page opens to ask the client for an action
	 * (prefix + "SmsSend", "DownApp", "CallPhone", "BackToClient", ...).
	 */
	public static String ACTION_URL_PREFIX = "ndclient://action/";

	/** Orientation of the SDK activities (NdCommplatform.setScreenOrientation). */
	public static int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

	/**
	 * One listener at most; assigning a new one replaces the previous one.
	 */
	public static ActivityListener activityListener;

	/** Addresses read from the platform's configuration. */
	public static String appCenterUrl;
	/**
	 * Like appCenterUrl, these stay null until the configuration is read.
	 */
	public static String bbsUrl;
	public static String secretSetUrl;
	public static String secretFindUrl;
}

/*
 * Keeps process-wide login, session, payment and settings state as public static fields that any
 * class reads and writes directly. For example, UnbindPhoneAct clears loggedIn and pendingUrl when
 * the server returns code 2. resetSession puts a session-related subset back to its start values.
 * getContactDir builds the path of a contact folder on external storage.
 */
package com.nd.commplatform.constant;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;

public class ConstantParam {

	public static String channelId = null;
	public static int appId;
	public static String appKey = null;

	public static String userId;

	public static String nickName;

	public static String avatarUrl;

	public static String sessionId;

	public static String sessionKey;

	public static byte[] cachedData = null;

	public static int loginType;

	public static String phoneNumber;

	public static boolean loggedIn;

	public static int retryCount;
	
	public static String stateFlag;
	
	public static String pendingUrl = null;
	
	public static String pendingToken = null;
	
	public static String pendingOrder = null;

	public static String tempNotice = null;
	
	public static String payChannel;
	
	public static String orderId;
	
	public static String userToken;
	
	public static String balance = "0.00";
	
	public static String sessionUser;
	
	public static String sessionSecret;
	
	public static HashMap<String, String> extraParams = null;
	
	public static int unreadCount;
	public static String deviceName = null;
	
	public static String deviceId = null;
	
	public static int messageCount;
	
	public static int pointsBalance;
	
	public static boolean autoLogin = false;
	
	public static boolean showLoginTip = true;
	
	public static boolean debugMode = false;
	
	public static boolean offlineMode = false;
	
	public static boolean guestMode = false;
	
	public static boolean enableUpdateCheck = true;
	
	public static boolean sandboxMode = false;
	
	public static int timeoutSeconds = 60;
	
	public static int retryIntervalSeconds = 60;
	
	public static boolean forceRefresh = false;
	
	public static boolean allowGuest = false;

	public static boolean showBindTip = true;
	
	public static String lastPhone = "";
	
	public static String lastAccount = "";
	
	public static String lastNick = "";
	

	public static boolean hasRecharged = false;
	
	public static String lastOrderId = "";
	
	public static String lastPayMsg = "";
	
	public static int pendingCount = 0;

	public static int maxRetries = 3;
	
	public static int pinLength = 4;
	
	public static boolean isVip = false;
	
	public static boolean pushEnabled = true;

	public static String sdkKey, loginToken, secretKey, accountLinked, needCheckPayPassword, qqAppId;

	public static boolean initFlag, debugFlag, paymentFlag, debugConfigLoaded, versionUpdateDebug,
			checkRequired, securityGuideEnabled, guestLogin, idCardVerifyEnabled;

	public static int multiAccountFlag;
	
	/**
	 * Clears the login flag and the session id and key, and resets several flags and counters.
	 * userId, nickName, appId and the other account fields keep their values. stateFlag becomes
	 * "1" and autoLogin becomes true, which differ from their declared defaults.
	 */
	public static void resetSession() {
		loggedIn = false;
		sessionId = null;
		sessionKey = null;
		sessionSecret = "";
		stateFlag = "1";
		showLoginTip = true;
		autoLogin = true;
		forceRefresh = false;
		tempNotice = null;
		pendingCount = 0;
		lastPayMsg = "";
		lastOrderId = "";
	}
	
	public static String getContactDir() {
		
		String path1 = Environment.getExternalStorageDirectory().getPath();
		// Falls back to /sdcard when the reported path is null or empty, so the result is, for
		// example, /sdcard/ndcommplatform_ND/contact.
		if(path1 == null || path1.equals("")){
			path1 = "/sdcard";
		}
		StringBuilder contactDir = new StringBuilder(path1);
		contactDir.append(File.separator)
			.append("ndcommplatform_ND")
			.append(File.separator)
			.append("contact");

		return contactDir.toString();
	}
}

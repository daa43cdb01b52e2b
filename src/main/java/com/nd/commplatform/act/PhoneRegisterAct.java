/*
 * Registers an account by phone number and, on success, logs the new account in. registerByPhone
 * stores the user name, check code and password, creates a CallbackHandler and posts the request,
 * keeping its id and RequestData buffer in pendingRequests. On the pause event for that id,
 * checkCallerClasses decodes the reply. A sequence of 0 leads to handleRegisterResult, which fills
 * the ConstantParam session fields, saves the account and preferences, and may replace the
 * reported code with the reply's ResultCode.
 */
package com.nd.commplatform.act;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.account.AccountPool;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.GuestLoginUtil;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.LoginAccountPreferences;
import com.nd.commplatform.util.Util;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class PhoneRegisterAct extends BaseAct {

	private CallbackHandler	requestListener;
	private HashMap<Integer, RequestData>	pendingRequests	= new HashMap<Integer, RequestData>();
	private int	requestId;
	private HttpResponse	response;
	
	private String	userName;
	private String	checkCode;
	private String	password;

	/**
	 * Must run before sendRequest because the handler built here is the one given to
	 * sendPostRequest.
	 */
	private void registerListeners() {
		requestListener = new CallbackHandler();
		requestListener.setPauseListener(new CallbackHandler.OnPauseListener() {

			@Override
			public void onPause(int requestId, int timeout) {
				if (requestId == PhoneRegisterAct.this.requestId) {
					checkCallerClasses(requestId);
				}
			}
		});
		requestListener.setProgressListener(new CallbackHandler.OnProgressListener() {

			@Override
			public void onProgress(int requestId, int percent) {
				if ((percent != 0) &&
					(requestId == PhoneRegisterAct.this.requestId)) {
					// Any non-zero progress for the current request is reported as -2.
					onResponse(response, -2, null);
				}
			}
		});
		requestListener.setErrorListener(new CallbackHandler.OnErrorListener() {

			@Override
			public void onError(int requestId, int errorCode, Exception e) {
				if (requestId == PhoneRegisterAct.this.requestId) {
					// Non-zero network error codes reach the caller unchanged.
					if (errorCode != 0) {
						onResponse(response, errorCode, null);
					}
				}
			}
		});
	}

	/**
	 * ResultCode absent gives 0, a number gives its value, and other text gives 3001; for example
	 * "abc" yields 3001. Only a result of 0 copies the session fields into ConstantParam, saves
	 * the account and preferences and deletes the guest file.
	 */
	private int handleRegisterResult() {
		String val = response.getString("ResultCode");
		int error;
		if (val != null) {
			try {
				error = (int) Integer.parseInt(val);
			} catch (Exception e) {
				error = 3001;
			}
		} else {
			error = 0;
		}
		if (error == 0) {
			// Each field name is passed through Util.decode before the lookup.
			ConstantParam.sessionId = response.getString(Util.decode("AA9691"));
			ConstantParam.sessionKey = response.getString(Util.decode("AA8C9A8DB19E929A"));
			ConstantParam.sessionSecret = response.getString(Util.decode("B1676FEABE8387B4"));
			ConstantParam.userId = response.getString(Util.decode("AF9E86AA8C9A8DB19E929A"));
			ConstantParam.nickName = response.getString(Util.decode("B39E8C8BAA8F93909E9BBC90918B9E9C8BAB96929A"));
			ConstantParam.avatarUrl = response.getString(Util.decode("BE8A8B90B390989691AC969891"));
			ConstantParam.pendingUrl = response.getString(Util.decode("AC9A8C8C969091B69B"));
			ConstantParam.deviceId = response.getString(Util.decode("BC979A9C94AC8A92"));
			ConstantParam.tempNotice = response.getString("AutoCookie");

			val = response.getString("MaxUserCount");
			// retryCount keeps its previous value when MaxUserCount is absent or blank; a
			// non-blank value must parse as an integer.
			if (val != null && !val.trim().equals("".trim())) {
				ConstantParam.retryCount = Integer.valueOf(val);
			}

			// The session is marked logged in and pendingCount reset before the account is stored.
			ConstantParam.loggedIn = true;
			ConstantParam.pendingCount = 0;
			// The pool entry and the saved preferences both use sessionKey and avatarUrl as read
			// just above, so those reads must come first.
			AccountPool.saveAccount(context, ConstantParam.sessionKey,
											 ConstantParam.avatarUrl);
			saveAccountPreferences();
			ConstantParam.forceRefresh = false;
			GuestLoginUtil.deleteGuestFile(context);
			error = 0;
		}
		return error;
	}

	private void checkCallerClasses(int requestId) {
		// Read before cancelRequest removes the entry; relies on the buffer stored by sendRequest.
		RequestData requestData = pendingRequests.get(requestId);

		cancelRequest();
		// Empty bodies and bodies failing isValid are both reported as -3.
		if (requestData.getData() == null || requestData.getData().length == 0) {
			onResponse(response, -3, null);
		} else {
			response = new HttpResponse(requestData.getData());

			if (response.isValid() == false) {
				LogDebug.error(tag, "Invalid data!", context);
				onResponse(response, -3, null);
			} else {
				int errorCode = response.getSequence();
				switch (errorCode) {
					case 0:
						LogDebug.debug(tag, "success request data!", context);
						// A non-zero ResultCode replaces the success sequence code, so the caller
						// sees the registration result, such as 3001 for an unreadable one.
						int result = handleRegisterResult();
						if (result != 0) {
							errorCode = result;
						}
						onResponse(response, errorCode, null);
						break;
					case 2:
						LogDebug.error(tag, "this error code is " + errorCode, context);
						ConstantParam.loggedIn = false;
						onResponse(response, errorCode, null);
						break;
					default:
						LogDebug.error(tag, "this error code is " + errorCode, context);
						onResponse(response, errorCode, null);
						break;
				}
			}
		}
	}

	/**
	 * Stores sessionKey as the saved user name and avatarUrl as the saved password, enables
	 * auto-login and remember-password, resets the third-party type to 0 and its id to "", records
	 * the device id, then commits.
	 */
	private void saveAccountPreferences() {
		LoginAccountPreferences.setAutoLogin(context, true);
		LoginAccountPreferences.setRememberPassword(context, true);
		LoginAccountPreferences.setUserName(context, ConstantParam.sessionKey);
		LoginAccountPreferences.setPassword(context, ConstantParam.avatarUrl);
		LoginAccountPreferences.setThirdPlatformType(context, 0);
		LoginAccountPreferences.setThirdPlatformId(context, "");
		LoginAccountPreferences.setDeviceId(context, Util.getDeviceId(context));
		LoginAccountPreferences.commit(context);
	}

	private void cancelRequest() {
		try {
			// Registers the listener again for the id and drops its buffer; exceptions are printed
			// and swallowed.
			NetworkManager.getInstance().setResponseListener(requestId, requestListener);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int sendRequest() {
		RequestData requestData = new RequestData();
		NetworkManager manager = NetworkManager.getInstance();
		AddressActUtil.getInstance();
		requestId = manager.sendPostRequest(
				AddressActUtil.getAddressName(71, Constant.activeUpUrl),
				buildRequestBody(), requestData, null, requestListener, context);
		pendingRequests.put(requestId, requestData);
		return requestId;
	}

	private byte[] buildRequestBody() {
		HttpRequest request = new HttpRequest((byte) 2,
				(short) 71, context);
		byte[] bytes = request.buildBody(buildRequestParams());
		return bytes;
	}

	private HashMap<String, String> buildRequestParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		// A plain HashMap, so all three keys are sent even when a value is null.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("UserName", userName);
		params.put("MobileCheckCode", checkCode);
		params.put("Password", password);
		return params;
	}
	
	public int registerByPhone(String UserName,String MobileCheckCode, String Password, final Context context, NdCallbackListener callback) {
		this.userName = UserName;
		this.checkCode = MobileCheckCode;
		this.password = Password;
		this.context = context;
		this.callback = callback;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}

}

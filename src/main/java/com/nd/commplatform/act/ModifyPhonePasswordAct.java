/*
 * Sends a phone-based password change, carrying the phone check code, verify code, user name and
 * new password, and reports the reply as one callback code. modifyPhonePassword stores its
 * arguments, context and callback, creates a new CallbackHandler and posts the request. The
 * returned id and its RequestData buffer are kept in pendingRequests. When the pause event arrives
 * for that id, checkCallerClasses decodes the reply and reports the sequence code; code 0 also
 * removes the current account from AccountPool and clears the saved login preferences.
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
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.LoginAccountPreferences;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class ModifyPhonePasswordAct extends BaseAct {

	private CallbackHandler	requestListener;
	private HashMap<Integer, RequestData>	pendingRequests	= new HashMap<Integer, RequestData>();
	private int	requestId;
	private HttpResponse	response;
	
	private String	userName;
	private String	password;
	private String	checkCode;
	private String	verifyCode;
	private String	newPassword;
	
	/**
	 * Must run before sendRequest, since sendPostRequest receives the handler built here; a later
	 * call replaces it.
	 */
	private void registerListeners() {
		requestListener = new CallbackHandler();
		requestListener.setPauseListener(new CallbackHandler.OnPauseListener() {

			@Override
			public void onPause(int requestId, int timeout) {
				if (requestId == ModifyPhonePasswordAct.this.requestId) {
					checkCallerClasses(requestId);
				}
			}
		});
		requestListener.setProgressListener(new CallbackHandler.OnProgressListener() {

			@Override
			public void onProgress(int requestId, int percent) {
				// Any non-zero progress for the current request ends it with code -2 sent to the
				// caller.
				if ((percent != 0) &&
					(requestId == ModifyPhonePasswordAct.this.requestId)) {
					onResponse(response, -2, null);
				}
			}
		});

		requestListener.setErrorListener(new CallbackHandler.OnErrorListener() {
			@Override
			public void onError(int requestId, int errorCode, Exception e) {
				if (requestId == ModifyPhonePasswordAct.this.requestId) {
					// A non-zero network error code is passed to the caller unchanged, so callers
					// can see codes other than -2 and -3 from this path.
					if (errorCode != 0) {
						onResponse(response, errorCode, null);
					}
				}
			}
		});
	}

	/**
	 * Clears the saved password and turns off remember-password and auto-login, then commits the
	 * change.
	 */
	private void clearLoginPreferences() {
		LoginAccountPreferences.setPassword(context, null);
		LoginAccountPreferences.setRememberPassword(context, false);
		LoginAccountPreferences.setAutoLogin(context, false);
		LoginAccountPreferences.commit(context);
	}

	private void checkCallerClasses(int requestId) {
		// The lookup must happen before cancelRequest, which removes this id from pendingRequests;
		// it relies on sendRequest having stored the entry.
		RequestData requestData = pendingRequests.get(requestId);

		cancelRequest();
		// Both an empty body and one that fails isValid are reported as -3.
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
						// Success drops the account stored under the current session key, reports
						// code 0, and only then clears the login preferences.
						AccountPool.removeAccount(context, ConstantParam.sessionKey, false);
						LogDebug.debug(tag, "success request data!", context);
						onResponse(response, errorCode, null);
						clearLoginPreferences();
						break;
					case 2:
						LogDebug.error(tag, "this error code is " + errorCode, context);
						// Code 2 sets the logged-in flag to false before reporting.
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

	private void cancelRequest() {
		try {
			// Registers the listener again for the id and removes the buffer; exceptions are
			// printed and swallowed.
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
		// Request code 69 is used both for the address lookup and for the request header in
		// buildRequestBody; the id returned replaces requestId.
		requestId = manager.sendPostRequest(
											AddressActUtil.getAddressName(69, Constant.activeUpUrl),
											buildRequestBody(), requestData, null,
											requestListener, context);
		pendingRequests.put(requestId, requestData);
		return requestId;
	}

	private byte[] buildRequestBody() {
		HttpRequest request = new HttpRequest((byte) 2,
				(short) 69, context);
		byte[] bytes = request.buildBody(buildRequestParams());
		return bytes;
	}

	private HashMap<String, String> buildRequestParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		// A plain HashMap is used, so every one of the four keys is put even when its value is
		// null.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("MobileCheckCode", checkCode);
		params.put("NewPassword", newPassword);
		params.put("UserName", userName);
		params.put("VerifyCode", verifyCode);
		return params;
	}
	
	/**
	 * Returns the network request id; the outcome arrives later through the callback.
	 */
	public int modifyPhonePassword(String userName,String password,String checkCode,String verifyCode,String newPassword,  Context context, NdCallbackListener callback) {
		this.userName = userName;
		this.password = password;
		this.checkCode = checkCode;
		this.verifyCode = verifyCode;
		this.newPassword = newPassword;
		this.context = context;
		this.callback = callback;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}

}

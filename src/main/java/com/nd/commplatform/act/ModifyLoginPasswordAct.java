/*
 * Sends a change-password request to the platform and turns the reply into one callback code.
 * modifyPassword stores the passwords, context and callback, builds a fresh CallbackHandler, then
 * posts the request. The returned id is kept in requestId and paired with a RequestData buffer in
 * pendingRequests. Listener events for any other id are ignored. On the pause event,
 * checkCallerClasses decodes the buffer into an HttpResponse and reports its sequence code; code 0
 * also removes the current account from AccountPool and clears the saved login preferences.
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
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.LoginAccountPreferences;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class ModifyLoginPasswordAct extends BaseAct {

	private CallbackHandler	requestListener;
	private HashMap<Integer, RequestData>	pendingRequests	= new HashMap<Integer, RequestData>();
	private int	requestId;
	private HttpResponse	response;
	
	private String	oldPassword;
	private String	newPassword;

	/**
	 * Must run before sendRequest, because the handler created here is the one passed to
	 * sendPostRequest. Each call replaces the previous handler.
	 */
	private void registerListeners() {
		requestListener = new CallbackHandler();
		requestListener.setPauseListener(new CallbackHandler.OnPauseListener() {

			@Override
			public void onPause(int requestId, int timeout) {
				if (requestId == ModifyLoginPasswordAct.this.requestId) {
					checkCallerClasses(requestId);
				}
			}
		});
		requestListener.setProgressListener(new CallbackHandler.OnProgressListener() {

			@Override
			public void onProgress(int requestId, int percent) {
				// Any non-zero progress value for the current request is reported as code -2; a
				// progress of 0 is ignored.
				if ((percent != 0) &&
					(requestId == ModifyLoginPasswordAct.this.requestId)) {
					onResponse(response, -2, null);
				}
			}
		});

		requestListener.setErrorListener(new CallbackHandler.OnErrorListener() {
			@Override
			public void onError(int requestId, int errorCode, Exception e) {
				if (requestId == ModifyLoginPasswordAct.this.requestId) {
					// An error code of 0 is not reported; every other code reaches the caller as
					// -2 rather than its own value.
					if (errorCode != 0) {
						onResponse(response, -2, null);
					}
				}
			}
		});
	}

	/**
	 * Removes the stored password and turns off remember-password and auto-login, then commits so
	 * the changes persist.
	 */
	private void clearLoginPreferences() {
		LoginAccountPreferences.setPassword(context, null);
		LoginAccountPreferences.setRememberPassword(context, false);
		LoginAccountPreferences.setAutoLogin(context, false);
		LoginAccountPreferences.commit(context);
	}

	private void checkCallerClasses(int requestId) {
		// The buffer is looked up before cancelRequest removes it from pendingRequests; the lookup
		// expects the entry sendRequest stored for this id.
		RequestData requestData = pendingRequests.get(requestId);

		cancelRequest();
		// An absent or empty body is reported as -3, the same code used below for a body that
		// fails isValid.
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
						// On success the account keyed by the current session key is removed from
						// the pool before the caller is told.
						AccountPool.removeAccount(context, ConstantParam.sessionKey, false);
						LogDebug.debug(tag, "success request data!", context);
						onResponse(response, errorCode, null);
						// Preferences are cleared only after onResponse has been called.
						clearLoginPreferences();
						break;
					case 2:
						LogDebug.error(tag, "this error code is " + errorCode, context);
						// Code 2 marks the session as logged out before it is reported.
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
			// Registers requestListener again for this id and forgets the buffer; any exception is
			// printed and swallowed so reply handling continues.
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
		// Request code 5 selects both the address here and the header in buildRequestBody. The
		// returned id overwrites requestId, which every listener compares against.
		requestId = manager.sendPostRequest(
											AddressActUtil.getAddressName(5, Constant.activeUpUrl),
											buildRequestBody(), requestData, null,
											requestListener, context);
		pendingRequests.put(requestId, requestData);
		return requestId;
	}

	private byte[] buildRequestBody() {
		HttpRequest request = new HttpRequest((byte) 2,
				(short) 5, context);
		byte[] bytes = request.buildBody(buildRequestParams());
		return bytes;
	}

	private HashMap<String, String> buildRequestParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam params = new HashParam();
		// OldPassword is sent only when it is not null; NewPassword is always put, even when null.
		if(null != oldPassword){
			params.put("OldPassword", oldPassword);
		}
		params.put("NewPassword", newPassword);
		return params;
	}
	
	public int modifyPassword(String oldPassword,String newPassword, Context context, NdCallbackListener callback) {
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
		this.context = context;
		this.callback = callback;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}

}

/*
 * Registers a new account with one POST request and, on success, stores the returned session
 * values in ConstantParam and in the saved login preferences. startRegist fills the fields, builds
 * the callback handler and sends the body from buildRequestParams. The handler's pause callback
 * then runs checkCallerClasses, which parses the reply, applies it through applyServerConfig and
 * reports a status through onResponse. Progress and error callbacks report -2 or the error type
 * instead. Every callback acts only on the id held in requestId.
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
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.LoginAccountPreferences;
import com.nd.commplatform.util.Util;
import com.nd.commplatform.util.UtilChannelId;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class RegistAct extends BaseAct{
	/**
	 * Becomes true only when a successful reply carries IsOwner equal to "1". Nothing here sets it
	 * back to false, so a later registration on the same instance keeps it.
	 */
	private boolean isOwner = false;
	private boolean preRegister;
	public RegistAct(boolean bAutoLogin) {
		autoLogin = bAutoLogin;
	}

	/**
	 * Builds a fresh CallbackHandler on every start. sendRequest hands it to sendPostRequest, so
	 * it must exist before sending or the request goes out with the previous listener or with
	 * none.
	 */
	private void setupListeners() {
		requestListener = new CallbackHandler();
		requestListener.setPauseListener(new CallbackHandler.OnPauseListener() {
			@Override
			public void onPause(int nRequestID, int nProgress) {
				// The reply is read in the pause callback: checkCallerClasses pulls the buffered
				// bytes for this id.
				if (nRequestID == requestId) {
					checkCallerClasses(nRequestID);
				}
			}
		});
		requestListener.setProgressListener(new CallbackHandler.OnProgressListener() {
			@Override
			public void onProgress(int nRequestID, int nProgress) {
				// A progress value of 0 is ignored. Any other value for the current request is
				// reported as status -2 with no data.
				if (nProgress == 0)
					return;
				if (nRequestID == requestId) {
					onResponse(response, -2, null);
				}
			}
		});
		requestListener.setErrorListener(new CallbackHandler.OnErrorListener() {
			@Override
			public void onError(int nRequestID, int nErrorType, Exception ex) {
				if (nRequestID == requestId) {
					// An error type of 0 is not reported. Any other type is passed through
					// unchanged as the status.
					if (nErrorType != 0) {
						onResponse(response, nErrorType, null);
					}
				}
			}
		});
	}

	private String userName;
	private String nickName;
	private String password;
	private boolean autoLogin;
	/**
	 * Id of the latest request. Each sendRequest overwrites it, so the checks above drop callbacks
	 * for any earlier id.
	 */
	private int requestId;
	private CallbackHandler requestListener;
	private HttpResponse response;
	/**
	 * Maps each request id to the RequestData handed to sendPostRequest. checkCallerClasses reads
	 * its bytes back and then removes the entry.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	
	// Stores the session data of a successful registration; a missing ResultCode counts as success.
	private int applyServerConfig() {
		String resultCode = response.getString("ResultCode");
		// This starting value stays when ResultCode can't be parsed. "abc" leaves 3001 and the
		// method returns 3001, and "7" returns 7. Only "0" or a missing field stores the session.
		int statusCode = 3001;
		if (resultCode != null) {
			try {
				statusCode = Integer.parseInt(resultCode);
			} catch (Exception exception) {}
		} else {
			statusCode = 0;
		}
		if (statusCode == 0) {
			ConstantParam.sessionId = response.getString(Util.decode("AA9691"));
			ConstantParam.sessionKey =  response.getString(Util.decode("AA8C9A8DB19E929A"));
			ConstantParam.sessionSecret =  response.getString(Util.decode("B1676FEABE8387B4"));
			ConstantParam.userId =  response.getString(Util.decode("AF9E86AA8C9A8DB19E929A"));
			ConstantParam.nickName =  response.getString(Util.decode("B39E8C8BAA8F93909E9BBC90918B9E9C8BAB96929A"));
			ConstantParam.avatarUrl =  response.getString(Util.decode("BE8A8B90B390989691AC969891"));
			ConstantParam.pendingUrl =  response.getString(Util.decode("AC9A8C8C969091B69B"));
			ConstantParam.deviceId =  response.getString(Util.decode("BC979A9C94AC8A92"));
			ConstantParam.tempNotice =  response.getString("AutoCookie");
			String requestCount = response.getString("MaxUserCount");
			// A null or blank MaxUserCount leaves retryCount as it was, while "5" sets it to 5.
			if ((requestCount != null)
					&& (!requestCount.trim().equals("".trim()))) {
				ConstantParam.retryCount = Integer.valueOf(requestCount);
			}
			ConstantParam.loggedIn = true;
			ConstantParam.pendingCount = 0;
			String owner = response.getString("IsOwner");
			if(owner!=null && owner.equals("1")){
				isOwner = true;
			}
			// The account pool and preferences are written from the fields just assigned, so these
			// calls must follow those assignments. The saved password is empty and auto-login is
			// switched on.
			AccountPool.saveAccount(context, ConstantParam.sessionKey, ConstantParam.avatarUrl);
			saveAccountPreferences();

			ConstantParam.forceRefresh = false;
			GuestLoginUtil.deleteGuestFile(context);
			return 0;
		} else {
			return statusCode;
		}
	}
	
	/**
	 * Takes the id's buffer, releases the id, then rejects an empty buffer or an invalid
	 * HttpResponse with -3. Otherwise the response sequence picks the branch, and 2 also clears
	 * ConstantParam.loggedIn. Every path past validation ends in the single onResponse call below.
	 */
	private void checkCallerClasses(int requestId) {
		RequestData requestData = pendingRequests.get(requestId);
		releaseRequest();
		if ((requestData.getData() == null) || (requestData.getData().length == 0)) {
			onResponse(response, -3, null);
			return;
		}
		response = new HttpResponse(requestData.getData());
		if (!response.isValid()) {
			LogDebug.error(tag, "Invalid data!", context);
			onResponse(response, -3, null);
			return;
		}
		int statusCode = response.getSequence();
		switch (statusCode) {
		case 0:
			LogDebug.debug(tag, "success request data!", context);

			// A sequence of 0 can still fail by ResultCode. The status then becomes that code, so
			// sequence 0 with ResultCode "12" reports 12 and skips both follow-up calls.
			statusCode = applyServerConfig();
			if (statusCode == 0) {
				if(isOwner)
					loginAfterRegist();
				else 
					onRegistDone();
			}
			break;
		case 2:
			LogDebug.error(tag, (new StringBuilder()).append("this error code is ").append(statusCode).toString(), context);

			ConstantParam.loggedIn = false;
			break;
		default:
			LogDebug.error(tag, (new StringBuilder()).append("this error code is ").append(statusCode).toString(), context);
			break;
		}
		onResponse(response, statusCode, null);
	}

	private void saveAccountPreferences() {
		LoginAccountPreferences.setAutoLogin(context, true);
		LoginAccountPreferences.setRememberPassword(context, true);
		LoginAccountPreferences.setUserName(context, ConstantParam.sessionKey);
		LoginAccountPreferences.setAutoLoginSign(context, ConstantParam.avatarUrl);
		LoginAccountPreferences.setThirdPlatformType(context, 0);
		LoginAccountPreferences.setPassword(context, "");
		LoginAccountPreferences.setDeviceId(context, Util.getDeviceId(context));
		LoginAccountPreferences.commit(context);
	}

	private void loginAfterRegist() {
		NdCallbackListener nd = new NdCallbackListener() {
			@Override
			public void callback(int code, Object data) {
				onRegistDone();
			}
		};
	}
	
	private void onRegistDone() {
	}
	
	/**
	 * Passes the listener for this id to NetworkManager and drops the pending entry. A failure is
	 * only printed, so parsing goes on afterwards.
	 */
	private void releaseRequest() {
		try {
			NetworkManager.getInstance().setResponseListener(requestId, requestListener);
			pendingRequests.remove(requestId);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private int sendRequest() {
		RequestData requestData = new RequestData();
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(3,Constant.activeUpUrl),
				buildRequestBytes(), requestData, null, requestListener, context);
		pendingRequests.put(requestId, requestData);
		return requestId;
	}

	private byte[] buildRequestBytes() {
		// The number 3 here equals the index given to getAddressName in sendRequest, and the two
		// are kept equal in this class.
		HttpRequest request = new HttpRequest((byte) 2, (short) 3, context);
		HashMap<String, String> map = buildRequestParams();
		return request.buildBody(map);
	}

	private HashMap<String, String> buildRequestParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam param = new HashParam();
		param.put("UserName", userName/*用户名 */);
		param.put("Password", password/* 密码 */);
		param.put("NickName", nickName/*昵称 */);
		// The boolean goes out as the text "1" or "0".
		param.put("IsPreRegister", preRegister?"1":"0");
		param.put("ChannelId", UtilChannelId.getChannelId(context));
		return param;
	}

	public void startRegist(String userName, String password, String nickName, boolean bPreRegister, Context context,
			NdCallbackListener callback) {
		// When checkAccess(5) is false, nothing is stored and no request is sent.
		if(!checkAccess(5))
			return;
		this.userName = userName;
		this.password = password;
		this.preRegister = bPreRegister;
		// A null, empty or all-space nickname falls back to the user name, so "  " sends userName
		// as NickName.
		if(nickName == null || nickName.trim().equals("".trim()))
			this.nickName = userName;
		else
			this.nickName = nickName;
		this.context = context;
		this.callback = callback;
		// context must be set before this point because buildRequestParams reads it while
		// sendRequest runs.
		setupListeners();
		LogDebug.debug(tag, "begin request data!", context);
		sendRequest();
	}

}

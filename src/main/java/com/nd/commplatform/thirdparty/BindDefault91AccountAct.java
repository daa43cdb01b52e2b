/*
 * Requests a bind to a default 91 account over protocol 34 and, on success, stores the returned
 * account as the current regular login. startBind registers network callbacks and posts a request
 * built from an empty parameter map. When the current request pauses, checkCallerClasses decodes
 * the stored reply. For sequence 0, parseBindResult copies the reply fields into ConstantParam,
 * saves the account in AccountPool and LoginAccountPreferences, and reports an
 * NdThirdAccountTypeInfo. Failures and other sequence values are reported through onResponse with
 * no data.
 */
package com.nd.commplatform.thirdparty;

import android.content.Context;
import android.util.Log;

import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.account.AccountPool;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdThirdAccountTypeInfo;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.LoginAccountPreferences;
import com.nd.commplatform.util.Util;

import java.util.HashMap;

// 第三方平台帐号绑定
public class BindDefault91AccountAct extends BaseAct<NdThirdAccountTypeInfo> {
	private short protocolId = 34;
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	private int requestId;
	private CallbackHandler listener;
	private HttpResponse response;
	/**
	 * Becomes true only when the reply's IsOwner field is exactly "1"; nothing in this class sets
	 * it back to false.
	 */
	private boolean isOwner = false;
	
	/**
	 * Creates the CallbackHandler passed to NetworkManager: a pause for the current id starts
	 * reply handling, and a non-zero progress or a non-zero error code is reported as -2.
	 */
	private void registerListeners() {
		listener = new CallbackHandler();
		listener.setPauseListener(new CallbackHandler.OnPauseListener() {

			@Override
			public void onPause(int id, int msg) {
				if (id == requestId) {
					checkCallerClasses(id);
				}
			}
		});
		listener.setProgressListener(new CallbackHandler.OnProgressListener() {

			@Override
			public void onProgress(int id, int progress) {
				if (progress != 0 && id == requestId) {
					onResponse(response,
							-2, null);
				}
			}
		});
		listener.setErrorListener(new CallbackHandler.OnErrorListener() {

			@Override
			public void onError(int id, int code, Exception e) {
				if (id == requestId) {
					if (code != 0) {
						onResponse(response,
								-2, null);
					}
				}
			}
		});
	}

	/**
	 * ResultCode is read as in the auto-login request: a missing field counts as 0 and non-numeric
	 * text becomes 2001. On 0 this method reports success itself, with the account info, so its
	 * caller reports only non-zero codes.
	 */
	private int parseBindResult() {
		int errorCode;
		String result = response.getString("ResultCode");
		if (result != null) {
			int resultCode = 2001;
			try {
				resultCode = Integer.parseInt(result);
			} catch (Exception e) {
			}
			errorCode = resultCode;
		} else {
			errorCode = 0;
		}
		if (errorCode == 0) {
			// Every field here is read with response.getString and has no default, unlike the
			// optString reads used for auto-login.
			ConstantParam.sessionId = response
					.getString("Uin");
			ConstantParam.sessionKey = response
					.getString("UserName");
			ConstantParam.sessionSecret = response
					.getString("NickName");
			ConstantParam.userId = response
					.getString("PayUserName");
			ConstantParam.nickName = response
					.getString("LastUploadContactTime");
			ConstantParam.avatarUrl = response
					.getString("AutoLoginSign");

			String maxRetryCount = response
					.getString("MaxUserCount");
			// A non-blank value must be a decimal integer, because Integer.valueOf parses it.
			if (maxRetryCount != null
					&& !maxRetryCount.trim().equals("".trim())) {
				ConstantParam.retryCount = Integer.valueOf(maxRetryCount);
			}

			ConstantParam.deviceId = response
					.getString("CheckSum");

			String boolTmp = response
					.getString("HasBind91");
			// A missing HasBind91 counts as "0", so autoLogin is true only for a trimmed "1".
			if (boolTmp == null) {
				boolTmp = "0";
			}
			ConstantParam.autoLogin = boolTmp.trim().equals("1") ? true : false;
			boolTmp = response
					.getString("HasSetPassword");
			// 未返回时视为已设置密码
			if (boolTmp == null) {
				boolTmp = "1";
			}
			ConstantParam.showLoginTip = boolTmp.trim().equals("1") ? true
					: false;
			ConstantParam.loggedIn = true;

			ConstantParam.forceRefresh = false;

			errorCode = 0;
			// Both stores read the ConstantParam values assigned above, so they must come after
			// them; AccountPool receives the user name and the auto-login sign.
			AccountPool.saveAccount(context, ConstantParam.sessionKey, ConstantParam.avatarUrl);
			saveLoginPreferences();

			String isOwner = response
					.getString("IsOwner");
			if(isOwner != null && isOwner.equals("1")){
				this.isOwner = true;
			}
			
			String accountType =response.getString("AccountType");
			String accountName=response.getString("AccountName");
			// Integer.parseInt runs on AccountType, so it must be an integer string; the info
			// built here, with its third argument true, is the data delivered to the callback.
			NdThirdAccountTypeInfo accountTypeInfo=new NdThirdAccountTypeInfo(Integer.parseInt(accountType), accountName, true);
			this.onResponse(response, errorCode, accountTypeInfo);
		}

		return errorCode;
	}

	/*
	 * 响应请求
	 */
	private void checkCallerClasses(int id) {

		RequestData requestData;
		requestData = pendingRequests.get(id);
		// The entry is fetched before cancelRequest removes it.
		cancelRequest();
		int resultCode = 0;
		if (requestData.getData() == null || requestData.getData().length == 0) {
			onResponse(response, -3, null);
			return;
		}
		response = new HttpResponse(requestData.getData());
		if (!response.isValid()) {
			LogDebug.error(tag, "Invalid data!", context);
			resultCode = -3;
			onResponse(response, resultCode, null);
			return;
		}

		resultCode = response.getSequence();
		// Sequence 0 leaves reporting to parseBindResult; 2 clears loggedIn and pendingUrl and is
		// reported as 2; any other value is reported unchanged.
		switch (resultCode) {
		case 0:
			LogDebug.debug(tag, "success request data!", context);
			resultCode = parseBindResult();
			// Success was already reported inside parseBindResult, so only a non-zero code is
			// reported here, giving one callback per reply.
			if (resultCode != 0) {
				onResponse(response, resultCode, null);
			}
			break;
		case 2:
			Log.d("BindDefault91AccountAct", "true");
			LogDebug.error(tag, "this error code is " + resultCode, context);
			ConstantParam.loggedIn = false;
			ConstantParam.pendingUrl = null;
			onResponse(response, resultCode, null);
			break;
		default:
			LogDebug.error(tag, "this error code is " + resultCode, context);
			onResponse(response, resultCode, null);
			break;
		}
	}

	/**
	 * 保存登录信息
	 */
	private void saveLoginPreferences() {
		// The flag is false and the platform type 0, so this account is stored as a regular
		// account, not a third-party login.
		LoginAccountPreferences.setThirdPlatformLogin(context, false);
		LoginAccountPreferences.setThirdPlatformType(context, 0);
		// The user name and sign come from ConstantParam, so this runs only after parseBindResult
		// has filled them.
		LoginAccountPreferences.setUserName(context, ConstantParam.sessionKey);
		LoginAccountPreferences.setAutoLoginSign(context, ConstantParam.avatarUrl);
		LoginAccountPreferences.setDeviceId(context, Util.getDeviceId(context));
		LoginAccountPreferences.commit(context);
	}

	/**
	 * Re-attaches the listener for the finished id and drops its pending entry, printing and
	 * swallowing any exception.
	 */
	private void cancelRequest() {
		try {
			NetworkManager.getInstance().setResponseListener(requestId,
					listener);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int sendRequest() {
		RequestData requestData = new RequestData();

		// The returned id becomes requestId, which every callback checks, and keys the RequestData
		// that later holds the reply.
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(protocolId,
						Constant.activeUpUrl), createRequestData(),
				requestData, null, listener, context);
		pendingRequests.put(requestId, requestData);
		return requestId;
	}

	private byte[] createRequestData() {
		HttpRequest request = new HttpRequest((byte) 0,
				protocolId, context);
		HashMap<String, String> requestParams = buildRequestParams();
		byte[] data = request.buildBody(requestParams);
		return data;
	}

	private HashMap<String, String> buildRequestParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		// The body is built from an empty parameter map.
		HashMap<String, String> params = new HashMap<String, String>();
		return params;
	}

	/**
	 * Stores the context and callback, registers listeners before sending, and returns the request
	 * id.
	 */
	public int startBind(Context context, NdCallbackListener<NdThirdAccountTypeInfo> listener) {
		this.context = context;
		this.callback = listener;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}

}

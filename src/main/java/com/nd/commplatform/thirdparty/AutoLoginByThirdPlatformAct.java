/*
 * Sends a third-party platform auto-login request and, on success, loads the returned account data
 * into the shared ConstantParam fields and saves it in LoginAccountPreferences. startAutoLogin
 * stores the platform type, user id and sign, registers network callbacks and posts a request
 * built from those values to the address for protocol 48. When the network layer pauses the
 * current request, checkCallerClasses decodes the stored reply and parseLoginResult fills the
 * session fields. The outcome code then reaches the caller through onResponse, while a progress or
 * error callback for the current request reports -2 instead.
 */
package com.nd.commplatform.thirdparty;

import android.content.Context;
import android.text.TextUtils;

import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.LoginAccountPreferences;
import com.nd.commplatform.util.Util;
import com.nd.commplatform.util.UtilChannelId;

import java.util.HashMap;

import org.json.JSONObject;

// 第三平台自动登录
public class AutoLoginByThirdPlatformAct extends BaseAct {
	/**
	 * Protocol number used both to look up the endpoint address and to build the request header.
	 */
	private short protocolId = 48;
	/**
	 * Maps each request id returned by NetworkManager to the RequestData that receives its reply;
	 * sendRequest adds the entry and cancelRequest removes it.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	/**
	 * Id of the latest request; every callback compares its id against this value and ignores
	 * other requests.
	 */
	private int requestId;
	private CallbackHandler listener;
	private HttpResponse response;

	private int thirdPlatformType; // 第三方平台类型
	private String thirdPlatformId; // 第三平台用户Id
	private String tpAutoLoginSign; // 自动登录认证签名

	/**
	 * Builds a fresh CallbackHandler whose three listeners drive reply handling; it must run
	 * before sendRequest, which hands this handler to NetworkManager.
	 */
	private void registerListeners() {
		listener = new CallbackHandler();
		listener.setPauseListener(new CallbackHandler.OnPauseListener() {

			@Override
			public void onPause(int id, int msg) {
				// A pause for the current request is the signal that its reply data is ready to be
				// read.
				if (id == requestId) {
					checkCallerClasses(id);
				}
			}
		});
		listener.setProgressListener(new CallbackHandler.OnProgressListener() {

			@Override
			public void onProgress(int id, int progress) {
				// Any non-zero progress report for the current request is reported as code -2;
				// response is not refreshed here, so it may still be null.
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
					// Only a non-zero error code is reported, as -2; an error callback with code 0
					// is ignored.
					if (code != 0) {
						onResponse(response,
								-2, null);
					}
				}
			}
		});
	}

	/**
	 * Turns ResultCode into an int: a missing field counts as 0 and text that is not an integer
	 * becomes 2001, so "abc" gives 2001 and "0" gives 0. Only on 0 does it fill ConstantParam from
	 * the reply and save it; the returned code is what checkCallerClasses reports.
	 */
	private int parseLoginResult() {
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
			TextUtils.isEmpty(ConstantParam.sessionId);
			// Most account fields come from the parsed JSON with optString defaults, so a missing
			// Uin becomes "0" and the other missing fields become empty strings; the values
			// further down are read straight from the response.
			JSONObject sub = response.parseJson();
			ConstantParam.sessionId = sub.optString(
					"Uin", "0");
			ConstantParam.sessionKey = sub.optString(
					"UserName", "");
			ConstantParam.sessionSecret = sub.optString(
					"NickName", "");
			ConstantParam.userId = sub.optString(
					"PayUserName", "");
			ConstantParam.userToken = sub.optString(
					"PhoneNum", "");
			ConstantParam.nickName = sub.optString(
					"LastUploadContactTime", "");
			//使用AvatarUrl保存字段TpAutoLoginSign
			ConstantParam.avatarUrl = sub.optString(
					"TpAutoLoginSign", "");

			String maxRetryCount = response
					.getString("MaxUserCount");
			// Only a non-blank value replaces retryCount; it is parsed with Integer.valueOf, so it
			// must be a decimal integer.
			if (maxRetryCount != null
					&& !maxRetryCount.trim().equals("".trim())) {
				ConstantParam.retryCount = Integer.valueOf(maxRetryCount);
			}

			ConstantParam.deviceId = response
					.getString("CheckSum");
			String boolTmp = response
					.getString("HasSetPassword");
			// 未返回时视为已设置密码
			if (boolTmp == null) {
				boolTmp = "1";
			}
			// After trimming, only "1" gives true: "0" gives false, while a missing field was
			// turned into "1" above and gives true.
			ConstantParam.showLoginTip = boolTmp.trim().equals("1") ? true
					: false;

			ConstantParam.pendingUrl = response
					.getString(Util.decode("AC9A8C8C969091B69B"));
			ConstantParam.lastOrderId = sub
					.optString("HeadImgUrl", "");
			ConstantParam.lastPayMsg = sub
					.optString("ThirdPlatformId", "");
			ConstantParam.tempNotice = sub
			.optString("AutoCookie", "");
			// Records the platform type of this login in pendingCount, then marks the session as
			// logged in before it is persisted.
			ConstantParam.pendingCount = thirdPlatformType;
			ConstantParam.loggedIn = true;

			errorCode = 0;
			// Runs last because saveLoginPreferences reads the ConstantParam values assigned just
			// above.
			saveLoginPreferences();
		}

		return errorCode;
	}

	/*
	 * 响应请求
	 */
	private void checkCallerClasses(int id) {

		RequestData requestData;
		// The entry must be read before cancelRequest removes it; sendRequest is expected to have
		// stored one for this id.
		requestData = pendingRequests.get(id);
		cancelRequest();
		int resultCode = 0;
		// A missing or empty body is reported as -3 without building a response.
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
		// The sequence chooses the outcome: 0 parses the login result, 2 clears loggedIn and is
		// reported as 2, and any other value is reported as -114.
		switch (resultCode) {
		case 0:
			LogDebug.debug(tag, "success request data!", context);
			resultCode = parseLoginResult();
			break;
		case 2:
			LogDebug.error(tag, "this error code is " + resultCode, context);
			ConstantParam.loggedIn = false;
			break;
		default:
			LogDebug.error(tag, "this error code is " + resultCode, context);
			resultCode = -114;
			break;
		}
		onResponse(response, resultCode, null);
	}

	/**
	 * 保存登录信息
	 */
	private void saveLoginPreferences() {
		// Marks the stored account as a third-party login and saves the user name, the sign held
		// in avatarUrl, the device id, the platform type and the platform id held in lastPayMsg,
		// then commits.
		LoginAccountPreferences.setThirdPlatformLogin(context, true);
		LoginAccountPreferences.setThirdPlatformLogin(context, true);
		LoginAccountPreferences.setUserName(context, ConstantParam.sessionKey);
		LoginAccountPreferences.setAutoLoginSign(context, ConstantParam.avatarUrl);
		LoginAccountPreferences.setDeviceId(context, Util.getDeviceId(context));
		LoginAccountPreferences.setThirdPlatformType(context, thirdPlatformType);
		LoginAccountPreferences.setThirdPlatformId(context, ConstantParam.lastPayMsg);
		LoginAccountPreferences.commit(context);
	}

	/**
	 * Re-attaches the listener for the finished id and drops its pending entry; any exception is
	 * printed and swallowed, so reply handling goes on.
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

		// The body is built from the current fields at this point, so startAutoLogin must set them
		// first; the returned id becomes requestId and keys the pending entry.
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(protocolId,
						Constant.activeUpUrl), createRequestData(),
				requestData, null, listener, context);
		pendingRequests.put(requestId, requestData);
		return requestId;
	}

	private byte[] createRequestData() {
		HttpRequest request = new HttpRequest((byte) 2,
				protocolId, context);
		HashMap<String, String> requestParams = buildRequestParams();
		byte[] data = request.buildBody(requestParams);
		return data;
	}

	private HashMap<String, String> buildRequestParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashMap<String, String> params = new HashMap<String, String>();
		// Sends the platform type as decimal text, together with the user id, the sign and the
		// channel id for this context.
		params.put("ThirdPlatformType",
				String.valueOf(thirdPlatformType));
		params.put("ThirdPlatformId", thirdPlatformId);
		params.put("TpAutoLoginSign", tpAutoLoginSign);
		params.put("ChannelId", UtilChannelId.getChannelId(context));
		return params;
	}

	/**
	 * Stores the arguments in the fields that the request and the parsing read, then returns the
	 * request id from sendRequest.
	 */
	public int startAutoLogin(int platformType, String uid, String autologinsign,
			Context context, NdCallbackListener listener) {
		this.thirdPlatformType = platformType;
		this.thirdPlatformId = uid;
		this.tpAutoLoginSign = autologinsign;
		this.context = context;
		this.callback = listener;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}
	
}

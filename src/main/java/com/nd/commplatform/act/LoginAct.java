/*
 * Logs a user in. login stores the credentials and flags, registers listeners and posts request
 * type 2. The reply is parsed in checkCallerClasses when the pause callback fires. A valid reply
 * resets the ConstantParam session, then handleLoginResult reads ResultCode. On success it copies
 * the session fields into ConstantParam and saves the account to AccountPool and the settings to
 * LoginAccountPreferences. On failure, stored preferences are cleared, and codes 2002, 2003 and
 * 2006 remove the cached account. Each parsed reply ends with an NdLoginConfig built from the
 * current session key and avatar URL.
 */
package com.nd.commplatform.act;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.account.AccountPool;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.GuestLoginUtil;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.LoginAccountPreferences;
import com.nd.commplatform.util.Util;
import com.nd.commplatform.util.UtilChannelId;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

/**
 * Sends the login request and stores the returned session data.
 */
public class LoginAct extends BaseAct {

	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	private CallbackHandler requestManager;

	private int requestId;
	private HttpResponse response;

	/**
	 * Set by login and read later: autoLogin and password by buildParams, rememberAccount by
	 * saveLoginPreferences, and userName by AccountPool.removeAccount on failure.
	 */
	private boolean autoLogin;
	private String userName;
	private String password;
	private boolean rememberAccount;

	/*
	 * 指示是否是开发者
	 */
	private boolean isOwner = false;

	private void registerListeners() {
		requestManager = new CallbackHandler();

		requestManager.setPauseListener(new CallbackHandler.OnPauseListener() {

			@Override
			public void onPause(int opId, int errorCode) {

				if (opId == requestId) {
					checkCallerClasses(opId);
				}

			}
		});

		requestManager.setProgressListener(new CallbackHandler.OnProgressListener() {

			@Override
			public void onProgress(int opId, int progress) {
				// Nonzero progress is reported as -2.
				if (progress != 0 && (opId == requestId)) {
					LoginAct.this.onResponse(response, -2, null);
				}
			}
		});

		// called up while the request encounters error
		requestManager.setErrorListener(new CallbackHandler.OnErrorListener() {

			@Override
			public void onError(int opId, int errorCode, Exception ex) {

				// The nonzero network error code is passed on unchanged.
				if (opId == requestId && errorCode != 0) {
					LoginAct.this.onResponse(response, errorCode, null);
				}

			}
		});

	}

	/**
	 * handle login result items
	 *
	 * @return login result
	 */
	private int handleLoginResult() {
		// An absent ResultCode counts as success (0). A non-numeric value such as "abc" becomes
		// 2001, and "2003" gives 2003. Only 0 leads to storing the session fields.
		final String tempResult = response
				.getString("ResultCode");
		int rescode;
		if (tempResult != null) {
			try {
				rescode = Integer.parseInt(tempResult);
			} catch (Exception e) {
				rescode = 2001;
			}
		}else {
			rescode = 0;
		}
		if (rescode == 0) {
			ConstantParam.sessionId = response.getString(Util
					.decode("AA9691"));
			ConstantParam.sessionKey = response.getString(Util
					.decode("AA8C9A8DB19E929A"));
			ConstantParam.sessionSecret = response.getString(Util
					.decode("B1969C94B19E929A"));
			ConstantParam.userId = response.getString(Util
					.decode("AF9E86AA8C9A8DB19E929A"));
			ConstantParam.userToken = response.getString(Util
					.decode("AF9790919AB18A92"));
			ConstantParam.nickName = response.getString(Util
					.decode("B39E8C8BAA8F93909E9BBC90918B9E9C8BAB96929A"));
			ConstantParam.avatarUrl = response.getString(Util
					.decode("BE8A8B90B390989691AC969891"));

			final String tempCount = response.getString(Util
					.decode("B29E87AA8C9A8DBC908A918B"));
			// A null or blank value leaves retryCount unchanged. A non-blank value must be
			// numeric, because Integer.valueOf throws NumberFormatException and it is not caught
			// here.
			if (tempCount != null && !tempCount.trim().equals("".trim())) {
				ConstantParam.retryCount = Integer.valueOf(tempCount);
			}

            ConstantParam.pendingUrl = response.getString(Util
                                                          .decode("AC9A8C8C969091B69B"));

            ConstantParam.deviceId = response
                            .getString("CheckSum");
            ConstantParam.tempNotice = response.getString("AutoCookie");
			ConstantParam.autoLogin = true;
			ConstantParam.loggedIn = true;
			ConstantParam.pendingCount = 0;

			// 设置游戏开发者调试模式
			final String isDebug = response.getString("IsDebug");
			// Only "1" after trimming gives true, so debugMode is replaced on every successful
			// login. buildParams sends this value as IsDebug on the next login.
			if (isDebug != null && isDebug.trim().equals("1")) {
				ConstantParam.debugMode = true;
			}else {
				ConstantParam.debugMode = false;
			}
			// 更新保存缓存
			AccountPool.saveAccount(context, ConstantParam.sessionKey, ConstantParam.avatarUrl);
			saveLoginPreferences();

			// 设置是否是开发者的帐号
			final String isOwnerStr = response.getString("IsOwner");
			// Needs exactly "1", untrimmed, unlike IsDebug.
			if (isOwnerStr != null && isOwnerStr.equals("1")) {
				isOwner = true;
			}
			ConstantParam.forceRefresh = false;
			// 成功登录，删除临时玩家信息
			GuestLoginUtil.deleteGuestFile(context);
		}

		return rescode;
	}


	private void checkCallerClasses(int opId) {
		RequestData requestData = pendingRequests.get(opId);
		// Removes the pending entry before validation, so it goes on every outcome.
		cancelRequest();

		if (requestData.getData() == null || requestData.getData().length == 0) {
			onResponse(response, -3, null);
			return;
		}

		response = new HttpResponse(requestData.getData());

		if (!response.isValid()) {
			LogDebug.error(this.tag, "Invalid data!", this.context);
			onResponse(response, -3, null);
			return;
		}

		// Reached only with a valid reply. The resetSession below therefore runs for every parsed
		// reply, whatever its code, but not on the -3 paths.
		int errorCode = response.getSequence();

		// 初始化登陆信息
		ConstantParam.resetSession();

		switch (errorCode) {
		case 0:
			LogDebug.debug(this.tag, "success request data!", this.context);

			/*
			 * 解析登陆结果，并处理
			 */
			int result = handleLoginResult();
			// 登陆成功，返回结果；登录失败，要移除相应缓存帐号,并返回错误码
			if (result == 0) {
				// Owner accounts go through resultHandler: the posted message later calls
				// onLoginComplete on the handler's looper thread. Other accounts call
				// onLoginCallback directly. In both cases onResponse below runs at once.
				if (isOwner) {
					this.resultHandler.sendEmptyMessage(0);
				}
				else {
					onLoginCallback();
				}
			}else {
				// Example: result 2003 calls removeAccount with false, clears preferences and
				// makes errorCode 2003. Only 2002 passes true.
				if (result == 2002
						|| result == 2003
						|| result == 2006) {
					AccountPool.removeAccount(this.context, this.userName,
							result == 2002);
				}
				LoginAccountPreferences.clearPreferences(context);
				// Copying the result into errorCode sends the failure code to both the removal
				// check below and the callback.
				errorCode = result;
			}
			break;
		case 2:
			LogDebug.error(this.tag,
					"this error code is " + String.valueOf(errorCode),
					this.context);
			// Code 2 only clears loggedIn. Stored preferences are kept, unlike in the default
			// branch.
			ConstantParam.loggedIn = false;
			break;
		default:
			LogDebug.error(this.tag,
					"this error code is " + String.valueOf(errorCode),
					this.context);

			/*
			 * 登陆失败，清除登陆信息缓存
			 */
			LoginAccountPreferences.clearPreferences(context);
			break;
		}

		// 特定的错误码需要从缓存帐号列表中移除相应的帐号
		if (errorCode == 2002
				|| errorCode == 2003
				|| errorCode == 2006) {
			// Also covers sequence codes 2002, 2003 and 2006 that arrive directly from the server.
			// The flag is true only for 2002.
			AccountPool.removeAccount(this.context, this.userName,
					errorCode == 2002);
		}

		// Built for every parsed reply, success or not, from the ConstantParam values in effect at
		// this point.
		NdLoginConfig loginConfig = new NdLoginConfig();
		loginConfig.setSuccess(true);
		loginConfig.setSessionKey(ConstantParam.sessionKey);
		loginConfig.setAvatarUrl(ConstantParam.avatarUrl);

		onResponse(response, errorCode, loginConfig);
	}

	/**
	 * 保存登陆配置信息
	 */
	private void saveLoginPreferences() {
		// Called only after a successful login. The user name preference receives sessionKey, the
		// auto-login sign receives avatarUrl, and the password is stored as an empty string.
		LoginAccountPreferences.setRememberPassword(context, rememberAccount);
		LoginAccountPreferences.setAutoLogin(context, true);
		LoginAccountPreferences.setUserName(context, ConstantParam.sessionKey);
		LoginAccountPreferences.setAutoLoginSign(context, ConstantParam.avatarUrl);
		LoginAccountPreferences.setThirdPlatformType(context, 0);
		LoginAccountPreferences.setPassword(context, "");
		LoginAccountPreferences.setDeviceId(context,
				Util.getDeviceId(context));

		// commit comes after every setter above.
		LoginAccountPreferences.commit(context);
	}

	private void onLoginComplete() {
		NdCallbackListener cb = new NdCallbackListener() {

			@Override
			public void callback(int code, Object data) {
				LoginAct.this.onLoginCallback();
			}
		};
	}

	private void onLoginCallback() {
	}

	/**
	 * Re-registers the handler for requestId and drops the map entry. Exceptions are printed and
	 * swallowed.
	 */
	private void cancelRequest() {
		// clean the pending request information
		try {
			NetworkManager.getInstance().setResponseListener(requestId,
					requestManager);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the login request to the server.
	 *
	 * @return the operation id of the request
	 */
	private int sendRequest() {
		RequestData data = new RequestData();

		// Request type 2 is also fixed in buildRequestBody, and both must match.
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(
						2, Constant.activeUpUrl),
				buildRequestBody(), data, null, requestManager, context);

		pendingRequests.put(requestId, data);
		return requestId;
	}

	/**
	 * build request body
	 */
	private byte[] buildRequestBody() {
		return new HttpRequest((byte) 2,
				(short) 2, context).buildBody(buildParams());
	}

	/**
	 * build request parameters
	 */
	private HashMap<String, String> buildParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		// A plain HashMap, whereas the other requests use HashParam.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("UserName", this.userName);

		// 从配置中取得当前已存的密码
		final String key = LoginAccountPreferences.getPassword(context);
		// AutoLogin is "1" when the stored password equals the given one or autoLogin is set.
		// Example: stored "x", given "x", autoLogin false gives "1". The password itself is sent
		// in every case.
		if (key != null && key.equals(this.password)) {
			params.put("Password", this.password);
			params.put("AutoLogin", "1");
		} else {
			if (this.autoLogin) {
				params.put("Password", this.password);
				params.put("AutoLogin", "1");
			} else {
				params.put("Password", this.password);
				params.put("AutoLogin", "0");
			}
		}
		//设定渠道号
		params.put("ChannelId",
				UtilChannelId.getChannelId(context));
		// Sends the debug flag left by the previous successful login.
		params.put("IsDebug", ConstantParam.debugMode ? "1" : "0");
		return params;
	}

	/**
	 * Starts the login request.
	 *
	 * @param userName
	 * @param password
	 * @param autoLogin
	 * @param rememberAccount
	 * @param cb
	 * @return the operation id of the request
	 */
	public int login(String userName, String password, boolean autoLogin,
			boolean rememberAccount, Context context, NdCallbackListener cb) {
		// These fields must be set before sendRequest, because buildParams reads them while
		// building the request.
		this.userName = userName;
		this.password = password;
		this.autoLogin = autoLogin;
		this.rememberAccount = rememberAccount;
		this.context = context;
		this.callback = cb;

		registerListeners();
		LogDebug.debug(this.tag, "begin request data!", this.context);
		return sendRequest();
	}

	/**
	 * Created with no Looper argument, so it is bound to the looper of the thread that constructs
	 * this object. Only the owner-login path sends it a message.
	 */
	private Handler resultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			onLoginComplete();
		}
	};
}

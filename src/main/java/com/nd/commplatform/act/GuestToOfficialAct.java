/*
 * Converts a guest session into a registered account by posting a user name, password and channel
 * id, then stores the returned session in shared state. bindOfficialAccount stores the inputs,
 * registers a new CallbackHandler and posts a code-91 request of type 2 to the activeUpUrl
 * address. The pause callback for that id parses the stored reply in checkCallerClasses. A success
 * sequence goes on to parseLoginResult, which on a zero ResultCode fills ConstantParam, writes
 * login preferences, saves the account and deletes the guest file. Every outcome is reported
 * through onResponse with no payload.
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
import com.nd.commplatform.util.UtilChannelId;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class GuestToOfficialAct extends BaseAct {
	private HttpResponse response;
	private String userName;
	private String password;
	private int requestId;

	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	private CallbackHandler responseListener;

	/**
	 * Code 91 is used for both the address lookup and the HttpRequest header.
	 */
	private final short requestCode = 91;

	private boolean isOwner = false;

	private void registerListeners() {
		this.responseListener = new CallbackHandler();
		this.responseListener
				.setPauseListener(new CallbackHandler.OnPauseListener() {
					public void onPause(int SequenceId, int iTotalSize) {
						if (SequenceId == requestId) {
							checkCallerClasses(SequenceId);
						}
					}
				});
		this.responseListener
				.setProgressListener(new CallbackHandler.OnProgressListener() {
					public void onProgress(int SequenceId,
							int iCurSize) {
						// Non-zero progress on the current id reports -2 with no payload, and
						// errors with some bytes received do the same.
						if (iCurSize != 0 && SequenceId == requestId) {
							onResponse(response, -2, null);
						}
					}
				});
		this.responseListener
				.setErrorListener(new CallbackHandler.OnErrorListener() {
					public void onError(int SequenceId, int iCurSize,
							Exception exception) {
						if (SequenceId == requestId) {
							if (iCurSize != 0) {
								onResponse(response, -2, null);
							} 
						}
					}
				});
	}

	private int parseLoginResult() {
		int ret = 0;
		// A missing ResultCode gives 0 and a non-numeric one gives 3001. Any other number is
		// returned unchanged, and nothing below runs.
		String resultCodeStr = this.response.getString("ResultCode");
		if (resultCodeStr != null) {
			try {
				ret = Integer.parseInt(resultCodeStr);
			} catch (Exception e) {
				ret = 3001;
			}
		} else {
			ret = 0;
		}
		if (ret == 0) {
			// Reply fields are copied into shared ConstantParam fields in exactly the pairs
			// written here. For example, UserName goes to sessionKey and AutoLoginSign goes to
			// avatarUrl, and both are reused just below for the preferences and the account pool.
			ConstantParam.sessionId = this.response.getString("Uin");
			ConstantParam.sessionKey = this.response.getString("UserName");
			ConstantParam.sessionSecret = this.response.getString("NickName");
			ConstantParam.userId = this.response.getString("PayUserName");
			ConstantParam.nickName = this.response
					.getString("LastUploadContactTime");
			ConstantParam.avatarUrl = this.response.getString("AutoLoginSign");
			ConstantParam.deviceId = this.response.getString("CheckSum");

			LoginAccountPreferences.setRememberPassword(this.context, false);
			LoginAccountPreferences.setAutoLogin(this.context, false);
			LoginAccountPreferences.setUserName(this.context, ConstantParam.sessionKey);
			LoginAccountPreferences
					.setAutoLoginSign(this.context, ConstantParam.avatarUrl);
			LoginAccountPreferences.setRememberPassword(this.context, true);
			LoginAccountPreferences.setAutoLogin(this.context, true);

			// MaxUserCount updates retryCount only when it is non-blank. A non-numeric value
			// throws NumberFormatException.
			String strRetry = this.response.getString("MaxUserCount");
			if ((strRetry != null) && (!strRetry.trim().equals("".trim()))) {
				ConstantParam.retryCount = Integer.valueOf(strRetry);
			}
			// Marks the shared session as logged in before the account is saved, the preferences
			// are committed and the guest file is removed.
			ConstantParam.loggedIn = true;
			String postValue = this.response.getString("IsOwner");
			if (((postValue != null) && (postValue.equals("1")))) {
				this.isOwner = true;
			}
			AccountPool.saveAccount(context, ConstantParam.sessionKey,
					ConstantParam.avatarUrl);
			LoginAccountPreferences.commit(context);
			ConstantParam.forceRefresh = false;
			// The guest file is deleted only after a zero result, so a failed bind leaves the
			// guest data in place.
			GuestLoginUtil.deleteGuestFile(context);

			ret = 0;
		}
		return ret;
	}

	/**
	 * 根据返回的数据检查调用类
	 * 
	 * @param sequenceId
	 */
	private void checkCallerClasses(int sequenceId) {
		// Read before cancelRequest removes this id.
		RequestData data = this.pendingRequests.get(sequenceId);
		cancelRequest();
		if (data.getData() == null || data.getData().length == 0) {
			onResponse(response, -3, null);
		} else {
			this.response = new HttpResponse(data.getData());
			if (!this.response.isValid()) {
				LogDebug.error(this.tag, "Invalid data!", this.context);
				onResponse(response, -3, null);
				return;
			}
			int resultCode = this.response.getSequence();

			switch (resultCode) {
			case 0:
				LogDebug.debug(this.tag, "success request data!", this.context);
				// The success sequence is replaced by parseLoginResult's code, so the caller sees
				// 0 only when the body's result was 0 and the session was stored.
				resultCode = parseLoginResult();
				if (resultCode == 0) {
					resultCode = 0;
				}
				onResponse(response, resultCode, null);
				break;
			case 2:
				LogDebug.error(this.tag, "this error code is " + resultCode,
						this.context);
				// Code 2 clears both the logged-in flag and the pending URL.
				ConstantParam.loggedIn = false;
				ConstantParam.pendingUrl = null;
				onResponse(response, resultCode, null);
				break;
			default:
				LogDebug.error(this.tag, "this error code is " + resultCode,
						this.context);
				onResponse(response, resultCode, null);
			}
		}
	}

	/**
	 * 取消请求
	 */
	private void cancelRequest() {
		try {
			NetworkManager.getInstance().setResponseListener(this.requestId,
					this.responseListener);
			this.pendingRequests.remove(Integer.valueOf(this.requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送请求
	 * 
	 * @return
	 */
	private int sendRequest() {
		RequestData data = new RequestData();
		this.requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(this.requestCode,
						Constant.activeUpUrl), buildRequestBody(), data, null,
				this.responseListener, this.context);
		this.pendingRequests.put(Integer.valueOf(this.requestId), data);
		return this.requestId;
	}

	/**
	 * 构建请求的消息体
	 * 
	 * @return
	 */
	private byte[] buildRequestBody() {
		// Uses type byte 2, unlike the type 0 used by the other acts here.
		HttpRequest httpRequest = new HttpRequest((byte) 2,
				this.requestCode, this.context);
		HashMap<String, String> extraFields = buildRequestParams();
		byte[] content = httpRequest.buildBody(extraFields);
		return content;
	}

	/**
	 * 设置请求参数
	 * 
	 * @return
	 */
	private HashMap<String, String> buildRequestParams() {
		LogDebug.debug("TAG", "Set request parameters!", this.context);
		HashParam extraFields = new HashParam();

		extraFields.put("UserName", this.userName);
		extraFields.put("Password", this.password);
		// ChannelId comes from UtilChannelId for this context, while user name and password are
		// sent as given.
		extraFields.put("ChannelId", UtilChannelId.getChannelId(this.context));
		return extraFields;
	}

	public int bindOfficialAccount(String userName, String password,
			Context context, NdCallbackListener ndCallbackListener) {
		this.userName = userName;
		this.password = password;
		this.context = context;
		this.callback = ndCallbackListener;
		// Must run before sendRequest so that NetworkManager receives the new handler.
		registerListeners();
		LogDebug.debug(this.tag, "begin request data!", this.context);

		return sendRequest();
	}
}

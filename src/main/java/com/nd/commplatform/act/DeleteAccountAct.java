/*
 * Asks the server to delete an account by user name and, on success, removes it from the local
 * AccountPool. deleteAccount stores the name, context and callback, registers a new
 * CallbackHandler and posts a body with request code 18 to the activeUpUrl address. When the
 * handler pauses on the current request id, checkCallerClasses reads the stored RequestData,
 * parses it and reports through onResponse with the user name as payload.
 */
package com.nd.commplatform.act;

import android.content.Context;
import android.text.TextUtils;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.account.AccountPool;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class DeleteAccountAct extends BaseAct {
	private HttpResponse response;
	private String userName;
	private int requestId;

	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	private CallbackHandler responseListener;

	/**
	 * Code 18 is used both for the address lookup and for the HttpRequest header.
	 */
	private short requestCode = 18;

	private void registerListeners() {
		this.responseListener = new CallbackHandler();
		this.responseListener
				.setPauseListener(new CallbackHandler.OnPauseListener() {
					@Override
					public void onPause(int SequenceId, int iTotalSize) {
						// Only callbacks for the current request id are handled, and a pause
						// triggers parsing of the reply.
						if (SequenceId == requestId) {
							checkCallerClasses(SequenceId);
						}
					}
				});
		this.responseListener
				.setProgressListener(new CallbackHandler.OnProgressListener() {
					@Override
					public void onProgress(int SequenceId,
							int iCurSize) {
						// Progress with a non-zero size on this id reports -2 with no payload, and
						// errors do the same.
						if (iCurSize != 0 && SequenceId == requestId) {
							onResponse(response, -2,
									null);
						}
					}
				});
		this.responseListener
				.setErrorListener(new CallbackHandler.OnErrorListener() {
					@Override
					public void onError(int SequenceId, int iCurSize,
							Exception exception) {
						if (SequenceId == requestId) {
							if (iCurSize != 0) {
								onResponse(response,
										-2, null);
							} 
						}
					}
				});
	}

	/**
	 * 根据返回的数据检查调用类
	 * 
	 * @param sequenceId
	 */

	private void checkCallerClasses(int sequenceId) {
		// Read before cancelRequest, because cancelRequest removes the entry for this id.
		RequestData data = this.pendingRequests.get(sequenceId);
		cancelRequest();
		// A null or empty body reports -3, as does a body that HttpResponse marks invalid.
		if (data.getData() != null && data.getData().length != 0) {
			this.response = new HttpResponse(data.getData());
			if (!this.response.isValid()) {
				LogDebug.error(this.tag, "Invalid data!", this.context);
				onResponse(this.response, -3, null);
				return;
			}
			int sequence = this.response.getSequence();
			switch (sequence) {
			case 0:
				// An empty or null user name clears every stored account. Otherwise only that
				// account is removed, with true passed as the third argument.
				if (TextUtils.isEmpty(userName)) {
					AccountPool.clearAll(this.context);
				} else {
					AccountPool.removeAccount(this.context, userName, true);
				}
				LogDebug.debug(this.tag, "success request data!", this.context);
				break;
			case 2:
				LogDebug.error(this.tag, "this error code is " + sequence,
						this.context);
				// Code 2 clears the shared logged-in flag.
				ConstantParam.loggedIn = false;
				break;
			default:
				LogDebug.error(this.tag, "this error code is " + sequence,
						this.context);
				break;
			}
			// Every valid reply, whatever its code, is reported with the user name as payload. The
			// caller must therefore check the code before treating the account as deleted.
			onResponse(this.response, sequence, userName);
		} else {
			onResponse(this.response, -3, null);
		}
	}

	private void cancelRequest() {
		try {
			NetworkManager.getInstance().setResponseListener(this.requestId,
					this.responseListener);
			// Drops the pending entry. Exceptions are printed and swallowed.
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
		HttpRequest httpRequest = new HttpRequest((byte) 0, this.requestCode,
				this.context);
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
		HashMap<String, String> extraFields = new HashMap<String, String>();
		// The only field sent. A null name goes into the map as null.
		extraFields.put("UserName", this.userName);

		return extraFields;
	}

	public int deleteAccount(String username, Context context,
			NdCallbackListener ndCallbackListener) {
		this.userName = username;
		this.context = context;
		this.callback = ndCallbackListener;

		// Must run before sendRequest so that NetworkManager receives the new handler.
		registerListeners();
		LogDebug.debug(this.tag, "begin request data!", this.context);

		return sendRequest();
	}
}

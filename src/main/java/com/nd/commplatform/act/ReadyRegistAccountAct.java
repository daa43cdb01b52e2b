/*
 * Asks the platform for pre-registration details and passes back the suggested user name.
 * prepareRegistAccount stores context and callback, creates the CallbackHandler and posts a
 * request with no parameters, keeping its id and RequestData buffer in pendingRequests. On the
 * pause event for that id, checkCallerClasses decodes the reply. A sequence of 0 goes to
 * handleReadyResult, which updates ConstantParam.loginType and possibly ConstantParam.payChannel,
 * then reports the reply's UserName as the callback result.
 */
package com.nd.commplatform.act;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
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

public class ReadyRegistAccountAct extends BaseAct {

	private CallbackHandler	requestListener;
	private HashMap<Integer, RequestData>	pendingRequests	= new HashMap<Integer, RequestData>();
	private int	requestId;
	private HttpResponse	response;
	/**
	 * Used both to pick the address and as the request header code, so the two always match.
	 */
	private final short	requestCode	= 7;

	/**
	 * Must run before sendRequest; the handler built here is the one registered for the request.
	 */
	private void registerListeners() {
		requestListener = new CallbackHandler();
		requestListener.setPauseListener(new CallbackHandler.OnPauseListener() {
			@Override
			public void onPause(int requestId, int timeout) {
				if (requestId == ReadyRegistAccountAct.this.requestId) {
					checkCallerClasses(requestId);
				}
			}
		});
		requestListener.setProgressListener(new CallbackHandler.OnProgressListener() {

			@Override
			public void onProgress(int requestId, int percent) {
				if ((percent != 0) &&
					(requestId == ReadyRegistAccountAct.this.requestId)) {
					// Any non-zero progress for the current request is reported as -2.
					onResponse(response, -2, null);
				}
			}
		});
		requestListener.setErrorListener(new CallbackHandler.OnErrorListener() {

			@Override
			public void onError(int requestId, int errorCode, Exception e) {
				if (requestId == ReadyRegistAccountAct.this.requestId) {
					if (errorCode != 0) {
						// Non-zero error codes are all reported as -2; an error code of 0 is
						// ignored.
						onResponse(response, -2, null);
					}
				}
			}
		});
	}

	private void cancelRequest() {
		try {
			// Registers the listener again for the id and removes its buffer; exceptions are
			// printed and swallowed.
			NetworkManager.getInstance().setResponseListener(requestId, requestListener);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void checkCallerClasses(int requestId) {
		// Read before cancelRequest removes the entry; relies on the buffer sendRequest stored.
		RequestData requestData = pendingRequests.get(requestId);
		cancelRequest();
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
						// Success is reported inside handleReadyResult rather than here, with the
						// user name attached.
						handleReadyResult(errorCode);
						break;
					case 2:
						LogDebug.error(tag, "this error code is " + errorCode, context);
						// Code 2 clears the logged-in flag before reporting.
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

	private int sendRequest() {
		RequestData requestData = new RequestData();
		NetworkManager manager = NetworkManager.getInstance();
		AddressActUtil.getInstance();
		requestId = manager.sendPostRequest(
										AddressActUtil.getAddressName(requestCode, Constant.activeUpUrl),
										buildRequestBody(), requestData, null, requestListener,
										context);
		pendingRequests.put(requestId, requestData);
		return requestId;
	}

	private void handleReadyResult(int error) {
		// A missing or blank HasPhoneNum sets loginType to 0; otherwise the value must parse as an
		// integer, for example "1" sets loginType to 1.
		String AccountLoginType = response.getString("HasPhoneNum");
		if (AccountLoginType == null || AccountLoginType.trim().equals("".trim())) {
			ConstantParam.loginType = 0;
		} else {
			ConstantParam.loginType = Integer.valueOf(AccountLoginType);
		}

		String storedUserName = response.getString("UserName");
		String phoneNum = response.getString("SmsServerPhoneNum");
		// payChannel keeps its previous value unless the reply carries a non-blank
		// SmsServerPhoneNum.
		if (phoneNum != null && !phoneNum.trim().equals("".trim())) {
			ConstantParam.payChannel = phoneNum;
		}
		onResponse(response, error, storedUserName);
	}

	private byte[] buildRequestBody() {
		// Type byte 0 with buildRequest sends no parameter map, unlike a body built with
		// buildBody.
		HttpRequest request = new HttpRequest((byte) 0, requestCode, context);
		byte[] bytes = request.buildRequest();
		return bytes;
	}

	public int prepareRegistAccount(final Context context, NdCallbackListener callback) {
		this.context = context;
		this.callback = callback;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}

}

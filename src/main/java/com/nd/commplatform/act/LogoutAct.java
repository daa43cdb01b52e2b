/*
 * Logs the user out by posting request type 100, whose body comes from HttpRequest.buildRequest
 * without a parameter map. logout stores the context and callback, registers listeners and sends.
 * When the pause callback fires for the current id, checkCallerClasses removes the pending entry,
 * validates the reply and passes its sequence code to the callback. Code 2 also clears
 * ConstantParam.loggedIn, and no other code changes shared state.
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

/**
 * Sends the logout request.
 */
public class LogoutAct extends BaseAct {
	/**
	 * Operation id to the buffer the network layer fills. cancelRequest removes the entry when the
	 * reply is handled.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();

	private CallbackHandler requestManager;

	private int requestId;
	private HttpResponse response;

	// the request type
	private final short requestType = 100;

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
					LogoutAct.this.onResponse(response, -2, null);
				}
			}
		});

		// called up while the request encounters error
		requestManager.setErrorListener(new CallbackHandler.OnErrorListener() {

			@Override
			public void onError(int opId, int errorCode, Exception ex) {

				// Every nonzero network error becomes -2, and the original code is dropped.
				if (opId == requestId && errorCode != 0) {
					LogoutAct.this.onResponse(response, -2, null);
				}

			}
		});

	}

	/**
	 * Re-registers the handler for requestId and drops the map entry. Any exception is printed and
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

	private void checkCallerClasses(int opId) {
		RequestData requestData = pendingRequests.get(opId);
		cancelRequest();

		// An empty body, or a reply that fails isValid, ends with code -3.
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

		int errorCode = response.getSequence();

		// Success only logs. Every sequence code, 0 included, reaches onResponse below unchanged.
		// Example: 5 is logged and passed on as 5.
		switch (errorCode) {
		case 0:
			LogDebug.debug(this.tag, "success request data!", this.context);
			break;
		case 2:
			LogDebug.error(this.tag,
					"this error code is " + String.valueOf(errorCode),
					this.context);
			// Only code 2 touches shared state.
			ConstantParam.loggedIn = false;
			break;
		default:
			LogDebug.error(this.tag,
					"this error code is " + String.valueOf(errorCode),
					this.context);

			break;
		}

		// Single exit for every validated reply.
		onResponse(response, errorCode, null);
	}

	private int sendRequest() {
		RequestData data = new RequestData();
		
		// The address is looked up with the same requestType used in the body. The returned id
		// replaces requestId.
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(requestType, Constant.activeUpUrl),
				buildRequestBody(), data, null, requestManager, context);

		pendingRequests.put(requestId, data);
		return requestId;
	}

	/**
	 * build request body
	 */
	private byte[] buildRequestBody() {
		return new HttpRequest((byte) 0,
				requestType, context).buildRequest();
	}

	/**
	 * Starts the logout request.
	 * 
	 * @param callback
	 * @return the operation id of the request
	 */
	public int logout(Context context, NdCallbackListener callback) {
		// Context and callback must be set before sendRequest, which uses context directly.
		this.context = context;
		this.callback = callback;
		registerListeners();
		LogDebug.debug(this.tag, "begin request data!", this.context);
		return sendRequest();
	}
}

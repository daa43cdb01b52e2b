/*
 * Fetches an app's promotion text from the server and hands it to the caller's callback as a
 * String. requestInfo stores the arguments, builds a new CallbackHandler and posts a command 602
 * body whose only parameter is AppId. When the pause callback fires for the current request id,
 * checkCallerClasses validates the bytes collected in the request's RequestData. It then passes
 * the server's result code to onResponse, and deliverResult supplies the promotion on success.
 * Progress and error callbacks with a nonzero value report -2 instead.
 */
package com.nd.commplatform.virtualstore.act;

import android.content.Context;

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

import java.util.HashMap;

public class AppPromotionInfoAct extends BaseAct {

	private final short commandId;
	/**
	 * Id of the most recently sent request. Every listener compares against it, so callbacks for
	 * an earlier request from this instance are ignored.
	 */
	private int requestId;

	private CallbackHandler listener;
	private HttpResponse response;
	
	// data
	private HashMap<Integer, RequestData> requests;

	private int appId;

	public AppPromotionInfoAct()
	{
		requests = new HashMap<Integer, RequestData>();
		commandId = 602;
	}
	

	
	private void initListeners() {
		listener = new CallbackHandler();

		listener.setPauseListener(new CallbackHandler.OnPauseListener() {
			public void onPause(int transactionId, int mInt) {
				if (transactionId != requestId)
					return;

				checkCallerClasses(transactionId);
			}
		});

		listener.setProgressListener(new CallbackHandler.OnProgressListener() {
			public void onProgress(int transactionId, int mInt) {
				if (mInt == 0)
					return;

				if (transactionId != requestId)
					return;

				onResponse(response, -2, null);
			}
		});

		listener.setErrorListener(new CallbackHandler.OnErrorListener() {
			public void onError(int transactionId, int mInt, Exception e) {
				if (transactionId != requestId)
					return;
				if (mInt == 0) {
					return;
				}
				onResponse(response, -2, null);
			}
		});
	}

	/**
	 * Registers the listener with the network manager again for this id and drops the buffer
	 * entry. Exceptions are only printed.
	 */
	private void cancelRequest() {
		try {
			NetworkManager.getInstance().setResponseListener(requestId,
					listener);
			requests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The RequestData is fetched before cancelRequest because cancelRequest removes the map entry.
	 * Empty or invalid bytes give -3 and result 0 goes to deliverResult. Result 2 also clears
	 * ConstantParam.loggedIn, and any other code is passed on with no payload.
	 */
	private void checkCallerClasses(int transactionId) {
		RequestData data = requests.get(transactionId);
		cancelRequest();

		byte[] resultData = data.getData();
		if (resultData == null || resultData.length == 0) {
			onResponse(response, -3, null);
			return;
		}

		response = new HttpResponse(resultData);
		if (!response.isValid()) {
			LogDebug.error(tag, "Invalid data!", context);
			onResponse(response, -3, null);
			return;
		}

		int resultCode = response.getSequence();
		switch (resultCode) {
		case 0:
			LogDebug.debug(tag, "success request data!", context);
			deliverResult(resultCode);
			break;
		case 2:
			LogDebug.error(tag, "this error code is " + resultCode, context);
			ConstantParam.loggedIn = false;
			onResponse(response, resultCode, null);
			break;
		default:
			LogDebug.error(tag, "this error code is " + resultCode, context);
			onResponse(response, resultCode,null);
			break;
		}
	}

	private int sendRequest() {
		RequestData data = new RequestData();
		NetworkManager networkInstance = NetworkManager.getInstance();
		AddressActUtil.getInstance();
		requestId = networkInstance.sendPostRequest(
				AddressActUtil.getAddressName(commandId, Constant.gpUrl), buildRequest(), data,
				null, listener, context);

		requests.put(requestId, data);
		return requestId;
	}
	
	private void deliverResult(int errorCode) {
		// build data
		String promotion = response.getString("Promotion");
		// A missing Promotion becomes an empty string, so the success callback does not receive
		// null.
		if (promotion == null) {
			promotion = "";
		}
		
		// call back result
		onResponse(response, errorCode, promotion);
	}
	
	private byte[] buildRequest() {
		byte version = 0;
		HttpRequest request = new HttpRequest(version, commandId, context);
		byte[] data = request.buildBody(buildParams());
		return data;
	}
	
	private HashMap<String, String> buildParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("AppId", String.valueOf(appId));
		return params;
	}
	
	/**
	 * context and appId must be set before sendRequest because buildRequest reads them. The
	 * listener must exist before sendPostRequest is handed it.
	 */
	public int requestInfo(int appId, 
			Context context, NdCallbackListener<String> callback) {
		this.context = context;
		this.callback = callback;
		this.appId=appId;
		initListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}
}

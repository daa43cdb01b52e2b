/*
 * Submits a phone number for the signed-in account in one POST request. On success it returns the
 * reply's CanPayType as an Integer to the callback and sets ConstantParam.loginType to 1.
 * setPhoneNum stores the inputs, builds the CallbackHandler and returns the id from sendRequest.
 * The pause callback runs checkCallerClasses on the buffered reply. Callbacks for any id other
 * than the latest requestId are ignored.
 */
package com.nd.commplatform.act;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class SetPhoneNumAct extends BaseAct {
	private String phoneNum;
	private int requestId;
	private CallbackHandler requestListener;
	private HttpResponse response;
	/**
	 * Maps request ids to the RequestData buffers that checkCallerClasses reads once the reply
	 * arrives.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	
	private void setupListeners() {
		requestListener = new CallbackHandler();
		requestListener.setPauseListener(new CallbackHandler.OnPauseListener() {
			@Override
			public void onPause(int nRequestID, int nProgress) {
				if (nRequestID == requestId) {
					checkCallerClasses(nRequestID);
				}
			}
		});
		requestListener.setProgressListener(new CallbackHandler.OnProgressListener() {
			@Override
			public void onProgress(int nRequestID, int nProgress) {
				// Progress 0 is skipped. Other progress on the current id is reported as -2.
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
					// Any non-zero error type is reported as -2 here rather than as the type
					// itself.
					if (nErrorType != 0) {
						onResponse(response, -2, null);
					}
				}
			}
		});
	}
	
	private void releaseRequest() {
		try {
			NetworkManager.getInstance().setResponseListener(requestId, requestListener);
			pendingRequests.remove(requestId);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
		
	private void checkCallerClasses(int requestId) {
		RequestData requestData = pendingRequests.get(requestId);
		releaseRequest();
		// Empty data or an invalid HttpResponse ends with -3 and no data object.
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

			// A null or blank CanPayType becomes "0", so the callback gets 0. "2" gives 2.
			String result = response.getString("CanPayType");
			if ((result == null)
					|| (result.trim().equals("".trim()))) {
				result = "0";
			}
			ConstantParam.loginType = 1;
			onResponse(response, statusCode, Integer.valueOf(result));
			// The early return keeps success from reaching the second onResponse below, so the
			// callback fires once, with the Integer.
			return;
		case 2:
			LogDebug.error(tag, (new StringBuilder()).append("this error code is ").append(statusCode).toString(), context);

			// Sequence 2 also clears loggedIn before the status is reported with null data.
			ConstantParam.loggedIn = false;
			break;
		default:
			LogDebug.error(tag, (new StringBuilder()).append("this error code is ").append(statusCode).toString(), context);
			break;
		}
		onResponse(response, statusCode, null);
	}
	
	private int sendRequest() {
		RequestData requestData = new RequestData();
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(6,Constant.activeUpUrl),
				buildRequestBytes(), requestData, null, requestListener, context);
		pendingRequests.put(requestId, requestData);
		return requestId;
	}

	private byte[] buildRequestBytes() {
		// 6 equals the address index used in sendRequest.
		HttpRequest request = new HttpRequest((byte) 0, (short) 6, context);
		HashMap<String, String> map = buildRequestParams();
		return request.buildBody(map);
	}

	private HashMap<String, String> buildRequestParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam param = new HashParam();
		param.put("PhoneNum", phoneNum/* 手机号码 */);
		return param;
	}



	/**
	 * The callback is typed to Integer because the success path passes the CanPayType value.
	 */
	public int setPhoneNum(String phoneNum, Context context, NdCallbackListener<Integer> callback) {
		this.phoneNum = phoneNum;
		this.context = context;
		this.callback = callback;
		setupListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}
	
}

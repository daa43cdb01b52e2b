/*
 * Shares text, and optionally an image, to a given account type with one POST request (code 431),
 * then reports the outcome to the caller's listener. shareMessage stores the inputs, creates a new
 * CallbackHandler and calls sendRequest, which posts the encoded parameters and files the
 * RequestData under the id it gets back. When the network layer signals completion for that id,
 * checkCallerClasses wraps the filled RequestData in an HttpResponse and maps it to a result code.
 * Callbacks are acted on only when they carry the latest requestId.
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

import app.codec.data.util.DataCodec;

import java.util.HashMap;

public class ShareMsgeToThirdPlatformAct extends BaseAct {
	/**
	 * Used both as the operation code inside the request body and as the key for looking up the
	 * endpoint address.
	 */
	private final short requestCode = 431;
	/**
	 * Overwritten on every send. The listeners compare incoming ids against it, so callbacks for
	 * an older request are ignored.
	 */
	private int requestId = 0;
	private CallbackHandler connector;
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	private HttpResponse response;
	private String accountType;
	private String content;
	/**
	 * Holds the image already encoded by DataCodec, not the raw bytes.
	 */
	private String imageData;

	private void registerListeners() {
		connector = new CallbackHandler();
		connector
				.setPauseListener(new CallbackHandler.OnPauseListener() {
					@Override
					public void onPause(int id, int wParam) {
						if (id == requestId) {
							checkCallerClasses(id);
						}
					}
				});
		connector
				.setProgressListener(new CallbackHandler.OnProgressListener() {
					@Override
					public void onProgress(int id, int wParam) {
						// A nonzero wParam is reported as -2, together with whatever response the
						// last completed request left. Before any completion that response is
						// null.
						if (wParam != 0) {
							if (id == requestId) {
								onResponse(response, -2, null);
							}
						}
					}
				});
		connector.setErrorListener(new CallbackHandler.OnErrorListener() {
			@Override
			public void onError(int id, int wParam, Exception e) {
				if (id == requestId) {
					if (wParam != 0) {
						onResponse(response, -2, null);
					}
				}
			}
		});
	}

	private void cancelRequest() {
		try {
			NetworkManager.getInstance().setResponseListener(requestId,
					connector);
			this.pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void checkCallerClasses(int requestId) {
		RequestData requestData = this.pendingRequests.get(requestId);
		// The RequestData must be fetched before this call, because this call removes its entry
		// from pendingRequests.
		cancelRequest();
		if (requestData.getData() == null || requestData.getData().length == 0) {
			onResponse(response, -3, null);
			return;
		}

		int result = 0;
		response = new HttpResponse(requestData.getData());

		if (!response.isValid()) {
			LogDebug.error(tag, "Invalid data!", context);
			onResponse(response, -3, null);
			return;
		}

		// Sequence 0 means success. Sequence 2 also clears ConstantParam.loggedIn before
		// reporting, and any other value is passed on unchanged as the result code.
		switch (result = response.getSequence()) {
		case 0:
			LogDebug.debug(tag, "success request data!", context);
			onResponse(response, result, null);
			return;
		case 2:
			LogDebug.error(
					tag,
					"this error code is " + result,
					context);
			ConstantParam.loggedIn = false;
			onResponse(response, result, null);
			return;
		default:
			LogDebug.error(
					tag,
					"this error code is " + result,
					context);
			onResponse(response, result, null);
			return;
		}
	}

	private int sendRequest() {
		RequestData requestData = new RequestData();
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(requestCode,
						Constant.mpUrl), buildRequestBody(), requestData,
				null, connector, context);
		this.pendingRequests.put(requestId, requestData);
		return requestId;
	}

	private byte[] buildRequestBody() {
		HttpRequest request = new HttpRequest((byte) 0, requestCode, context);
		return request.buildBody(buildParams());
	}

	private HashMap<String, String> buildParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam hashMap = new HashParam();
		hashMap.put("AccountType", accountType);
		hashMap.put("Content", content);
		// ImageData is sent only when shareMessage received a non-empty byte array.
		if (imageData != null) {
			hashMap.put("ImageData", imageData);
		}
		return hashMap;
	}

	public int shareMessage(String content, String accountType,
			byte[] imageData, Context context, NdCallbackListener listener) {
		this.accountType = accountType;
		this.content = content;
		if (imageData != null && imageData.length > 0) {
			this.imageData = DataCodec.encode(imageData);
		}
		this.context = context;
		this.callback = listener;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		// Returns the id assigned by NetworkManager, which the listeners later match against.
		return sendRequest();
	}
}

/*
 * Submits an account name, real name and ID card number for verification with one POST request
 * (code 50). It hands the listener an NdIdCardInfo carrying the real-name status. verifyIdCard
 * clears the previous result, stores the inputs, registers a new CallbackHandler and sends. The
 * completion callback for the matching id turns the stored RequestData into an HttpResponse. A
 * transport-level success still goes through parseResult, and a nonzero ResultCode there replaces
 * the success code that is reported.
 */
package com.nd.commplatform.act;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdIdCardInfo;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class VerifyIdCardAct extends BaseAct<NdIdCardInfo> {
	/**
	 * Stays null until a response with ResultCode 0 is parsed. It is passed to the listener only
	 * on the success branch.
	 */
	private NdIdCardInfo idCardInfo;
	private int requestId = 0;
	private CallbackHandler connector;
	private String accountName;
	private String realName;
	private String idCard;
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	private HttpResponse response;

	/**
	 * 逻辑事件相关的静听器
	 */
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
						// Unlike the progress path, the error path reports wParam itself as the
						// result code rather than -2.
						onResponse(response, wParam, null);
					}
				}
			}
		});
	}

	private int parseResult() {
		// A missing ResultCode counts as 0 (success). A value that does not parse as an integer
		// becomes 3001.
		String result = response.getString("ResultCode");
		int resultCode = 0;
		if (result != null) {
			try {
				resultCode = Integer.parseInt(result);
			} catch (Exception e) {
				resultCode = 3001;
			}
		}
		if (resultCode == 0) {
			idCardInfo = new NdIdCardInfo();
			try {
				// If RealNameStatus is missing or not numeric, the exception is swallowed and the
				// info object is still returned, with its status unset.
				idCardInfo.setRealNameStatus(Integer.parseInt(response.getString("RealNameStatus")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultCode;
	}

	/**
	 * 逻辑事件完成时，调用的相应进程
	 */
	private void checkCallerClasses(int requestId) {
		RequestData requestData = this.pendingRequests.get(requestId);
		// The lookup must come before this call, because this call removes the entry from
		// pendingRequests.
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
		switch (result = response.getSequence()) {
		case 0:
			LogDebug.debug(tag, "success request data!", context);
			int resultCodeOfData = parseResult();
			// Example: sequence 0 with ResultCode "12" reports 12 to the listener with a null
			// idCardInfo, because parseResult builds the info only for code 0.
			if (resultCodeOfData != 0) {
				result = resultCodeOfData;
			}
			onResponse(response, result, idCardInfo);
			return;
		case 2:
			LogDebug.error(
					tag,
					"this error code is " + result,
					context);
			// Sequence 2 marks the session as logged out before reporting.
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

	/**
	 * 注销网络请求事件
	 */
	private void cancelRequest() {
		try {
			NetworkManager.getInstance().setResponseListener(requestId,
					connector);
			this.pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送网络请求相应的process
	 */
	private int sendRequest() {
		RequestData requestData = new RequestData();
		// The code 50 here matches the one that buildRequestBody writes into the body.
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(50,
						Constant.activeUpUrl), buildRequestBody(), requestData,
				null, connector, context);
		this.pendingRequests.put(requestId, requestData);
		return requestId;
	}

	/**
	 * 设置网络访问的包体
	 */
	private byte[] buildRequestBody() {
		HttpRequest request = new HttpRequest((byte) 0,
				(short) 50, context);
		return request.buildBody(buildParams());
	}

	private HashMap<String, String> buildParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("AccountName", accountName);
		hashMap.put("RealName", realName);
		hashMap.put("IDCard", idCard);
		return hashMap;
	}

	public int verifyIdCard(String accountName,String realName,String idCard,
			Context context, NdCallbackListener<NdIdCardInfo> listener) {
		this.accountName = accountName;
		this.realName = realName;
		this.idCard = idCard;
		this.context = context;
		this.callback = listener;
		// Cleared so that a call whose ResultCode is nonzero does not hand back the previous
		// call's result.
		idCardInfo = null;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}
}

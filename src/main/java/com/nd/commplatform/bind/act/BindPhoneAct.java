/*
 * Sends a bind-phone POST (request type 0x3B) with PhoneNo and VerifyCode and reports the outcome
 * through BaseAct's onResponse. bindPhone stores its inputs, builds a fresh CallbackHandler and
 * calls sendRequest, which posts the body and keeps the RequestData buffer under the returned
 * request id. When the pause callback fires for that id, checkCallerClasses takes the buffer,
 * parses an HttpResponse and maps its sequence to a code. A sequence of 0 yields a BindResultInfo,
 * and all other outcomes pass null. requestId, response and the inputs are single fields, so a
 * second bindPhone before the first completes replaces them.
 */
package com.nd.commplatform.bind.act;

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
import com.nd.commplatform.inner.entry.BindResultInfo;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;

import java.util.HashMap;

/**
 * 绑定手机号请求
 */
public class BindPhoneAct extends BaseAct {
	/**
	 * 请求类型;
	 */
	private final short requestType = 0x3B;
	/**
	 * 请求数据缓冲;
	 */
	private HashMap<Integer, RequestData> callbacks = new HashMap<Integer, RequestData>();
	/**
	 * 当前请求的回调id;
	 */
	private int requestId;
	/**
	 * 请求的回调监听器;
	 */
	private CallbackHandler requestListener;
	/**
	 * 服务端响应;
	 */
	private HttpResponse response;

	/**
	 * 验证码;
	 */
	private String verifyCode;
	/**
	 * 电话号码;
	 */
	private String phoneNo;

	private void registerListeners() {
		// A new handler is built per call; every listener compares against the current requestId
		// field, so callbacks for an older request id are ignored.
		requestListener = new CallbackHandler();
		// pause listener;
		requestListener.setPauseListener(new CallbackHandler.OnPauseListener() {
			/**
			 * 接收到服务器端响应;
			 */
			@Override
			public void onPause(int requestId, int remainBytes) {
				if (requestId == BindPhoneAct.this.requestId) {
					checkCallerClasses(requestId);
				}
			}
		});

		// progress listener;
		requestListener.setProgressListener(new CallbackHandler.OnProgressListener() {
			/**
			 * 接收数据中;
			 */
			@Override
			public void onProgress(int requestId, int bytes) {
				if (bytes != 0 && requestId == BindPhoneAct.this.requestId) {
					onResponse(response, -2, null);
				}
			}
		});

		// error listener;
		requestListener.setErrorListener(new CallbackHandler.OnErrorListener() {
			/**
			 * 请求出错;
			 */
			@Override
			public void onError(int requestId, int error, Exception e) {
				// Only a nonzero error code is reported, as -2 with a null result; error 0 is
				// ignored.
				if (requestId == BindPhoneAct.this.requestId) {
					if (error != 0) {
						onResponse(response, -2, null);
					}
				}
			}
		});
	}

	/**
	 * 获取服务器返回正确的结果后的处理
	 */
	private void handleSuccess() {
		String result = null;
		String hasReward = null;
		// A missing or blank ResultCode becomes "0" so parseInt has a number; a non-numeric value
		// would throw NumberFormatException.
		String resultCode = response.getString("ResultCode");
		if (resultCode == null || resultCode.trim().equals("".trim()))
		{
			resultCode = "0";
		}

		BindResultInfo info = new BindResultInfo();
		hasReward = response.getString("HasReward");
		// HasReward also defaults to "0"; success is true only when it parses to exactly 1, e.g.
		// "2" gives false.
		if (hasReward == null || hasReward.trim().equals("".trim()))
		{
			hasReward = "0";
		}

		result = response.getString("Result");
		info.setSuccess(Integer.parseInt(hasReward) == 1);
		info.setMessage(result);
		// The code reported here is the server's ResultCode, not the sequence value 0 that led to
		// this method.
		onResponse(response,Integer.parseInt(resultCode), info);
	}

	/**
	 * 检查请求后返回的数据;
	 */
	private void checkCallerClasses(int requestId) {
		// The buffer is fetched before cancelRequest removes it from the map.
		RequestData responseData = callbacks.get(requestId);
		cancelRequest();

		// Null or zero-length response data is reported as -3 without parsing.
		if (responseData.getData() != null && responseData.getData().length != 0) {
			// 解析服务器响应数据;
			response = new HttpResponse(responseData.getData());
			if (!response.isValid()) {
				LogDebug.error(tag, "Invalid data!",context);
				onResponse(response, -3, null);
			} else {
				// 0 goes to handleSuccess. 2 clears ConstantParam.loggedIn and pendingUrl before
				// reporting. Any other value is reported unchanged with a null result.
				int sequence = response.getSequence();
				switch (sequence) {
				case 0: {
					LogDebug.debug(tag, "success request data!",context);
					handleSuccess();
				}
				break;
				case 2:
				{
					LogDebug.error(tag,"this error code is "+sequence,context);
					//如果服务器返回错误类型为2的话，则清除当前会话;
					ConstantParam.loggedIn = false;
					ConstantParam.pendingUrl = null;

					onResponse(response, sequence, null);
				}
				break;
				default: {
					LogDebug.error(tag,"this error code is "+sequence,context);
					onResponse(response, sequence,null);
				}
				break;
				}
			}
		} else {
			onResponse(response,-3, null);
		}
	}

	/**
	 * 取消当前回调;
	 */
	private void cancelRequest() {
		// Exceptions here are printed and swallowed, so checkCallerClasses continues with the
		// buffer it already holds.
		try {
			NetworkManager.getInstance().setResponseListener(requestId, requestListener);
			callbacks.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送请求;
	 */
	private int sendRequest() {
		// 设置请求数据缓冲;
		RequestData data = new RequestData();
		// 获得请求地址;
		String url = AddressActUtil.getInstance().getAddressName(requestType,Constant.activeUpUrl);
		// The URL comes from AddressActUtil for this request type, and the id NetworkManager
		// returns keys the buffer it will fill.
		requestId = NetworkManager.getInstance().sendPostRequest(url,buildRequest(), data, null, requestListener, context);
		// 设置请求数据缓冲;
		callbacks.put(requestId, data);
		return requestId;
	}

	/**
	 * 封装请求包;
	 */
	private byte[] buildRequest() {
		// The body is built from buildParams through HttpRequest.buildBody.
		return new HttpRequest((byte) 2,requestType,context).buildBody(buildParams());
	}

	@SuppressWarnings("unchecked")
	private HashMap<String, String> buildParams() {
		LogDebug.debug("TAG","Set request parameters!",context);
		HashParam params = new HashParam();
		params.put("PhoneNo",phoneNo);
		params.put("VerifyCode",verifyCode);
		return params;
	}

	/**
	 * 发送绑定手机请求;
	 */
	public int bindPhone(String verifyCode,String phoneNo,Context context,NdCallbackListener<BindResultInfo> callback){
		// The inputs must be set before registerListeners and sendRequest because buildParams
		// reads them; the returned value is the new request id.
		this.verifyCode = verifyCode;
		this.phoneNo = phoneNo;
		this.context = context;
		this.callback = callback;
		registerListeners();
		LogDebug.debug(tag,"begin request data!",context);
		return this.sendRequest();
	}

}

/*
 * Fetches the real-name and ID card details for an account and returns them as NdIdCardInfo.
 * getIdCardInfo clears any previous result, stores the account name, context and callback,
 * registers a new CallbackHandler and posts a code-49 request to the activeUpUrl address. The
 * pause callback for that id reads the stored reply in checkCallerClasses. parseResult then checks
 * a success reply further and builds idCardInfo only when the body's ResultCode is missing or 0.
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

public class GetIdCardInfoAct extends BaseAct<NdIdCardInfo> {
	private HttpResponse response;
	/**
	 * Built only by parseResult when the result code is 0. It is reset to null at each request, so
	 * an earlier result is not reported again.
	 */
	private NdIdCardInfo idCardInfo;
	private int requestId;
	private String accountName;

	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	private CallbackHandler responseListener;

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
					public void onProgress(int SequenceId, int iCurSize) {
						// Non-zero progress on the current id reports -2 with no payload.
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
								// Unlike the progress path, an error with some bytes received
								// passes iCurSize itself as the result code.
								onResponse(response, iCurSize, null);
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
		// Must be read before cancelRequest removes this id.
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
			int sequence = this.response.getSequence();
			switch (sequence) {
			case 0:
				LogDebug.debug(this.tag, "success request data!", this.context);
				// A success sequence is refined by the body's ResultCode. 0 reports idCardInfo,
				// and any other value is passed as the code with idCardInfo still null.
				int parseResult = parseResult();
				if (parseResult == 0) {
					parseResult = sequence;
				}
				onResponse(response, parseResult, idCardInfo);
				break;
			case 2:
				LogDebug.error(this.tag, "this error code is " + sequence,
						this.context);
				// Code 2 clears the shared logged-in flag.
				ConstantParam.loggedIn = false;
				onResponse(response, sequence, null);
				break;
			default:
				LogDebug.error(this.tag, "this error code is " + sequence,
						this.context);
				onResponse(response, sequence, null);
				break;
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
		// Code 49 selects both the address and the HttpRequest header, and the stored RequestData
		// lets the pause callback read the reply bytes.
		this.requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(
						49, Constant.activeUpUrl),
				buildRequestBody(), data, null, this.responseListener,
				this.context);
		this.pendingRequests.put(Integer.valueOf(this.requestId), data);
		return this.requestId;
	}

	/**
	 * 构建请求的消息体
	 * 
	 * @return
	 */
	private byte[] buildRequestBody() {
		HttpRequest httpRequest = new HttpRequest((byte) 0,
				(short) 49, this.context);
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
		// AccountName is the only parameter sent.
		extraFields.put("AccountName", this.accountName);

		return extraFields;
	}

	private int parseResult() {
		int retCode;
		String resultCodeStr = this.response.getString("ResultCode");
		// A missing ResultCode counts as 0 and a non-numeric one becomes 3001. A numeric one is
		// returned as is, so "17" gives 17 and no info object is built.
		if (resultCodeStr != null) {
			try {
				retCode = Integer.parseInt(resultCodeStr);
			} catch (Exception e) {
				retCode = 3001;
			}
		} else {
			retCode = 0;
		}
		if (retCode == 0) {
			this.idCardInfo = new NdIdCardInfo();
			try {
				// A missing or non-numeric RealNameStatus is printed and skipped, leaving the
				// status unset. The two format strings are copied even when null.
				this.idCardInfo.setRealNameStatus(Integer.parseInt(this.response
						.getString("RealNameStatus")));
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.idCardInfo.setRealNameFormat(this.response.getString("RealNameFormat"));
			this.idCardInfo.setIdCardFormat(this.response.getString("IDCardFormat"));

			retCode = 0;
		}
		return retCode;
	}

	public int getIdCardInfo(String accountName, Context context,
			NdCallbackListener<NdIdCardInfo> ndCallbackListener) {
		this.accountName = accountName;
		this.context = context;
		this.callback = ndCallbackListener;
		// Clearing the previous result keeps a failed parse from reporting old data.
		this.idCardInfo = null;

		registerListeners();
		LogDebug.debug(this.tag, "begin request data!", this.context);
		return sendRequest();
	}
}

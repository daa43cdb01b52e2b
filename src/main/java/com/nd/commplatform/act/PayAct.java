/*
 * Submits a purchase order and reports its result code and the returned balance. pay stores the
 * order fields, builds a new CallbackHandler and posts the request to the pay address, keeping the
 * request id and its RequestData buffer in pendingRequests. Before onResponse runs, the outcome is
 * written through saveErrorCode into ConstantParam.extraParams under the order serial, including
 * network errors and unreadable replies. On a valid reply the code comes from the ResultCode
 * field, not the response sequence. Any Balance value is saved in ConstantParam.balance and handed
 * to the callback as a Double.
 */
package com.nd.commplatform.act;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.ErrorCodeChange;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class PayAct extends BaseAct {

	private CallbackHandler	requestListener;
	private HashMap<Integer, RequestData>	pendingRequests	= new HashMap<Integer, RequestData>();
	private int	requestId;
	private HttpResponse	response;
	
	private String	orderSerial;
	private String	productId;
	private String	productName;
	private String	productPrice;
	private String	originalPrice;
	private String	productCount;
	private String	payDescription;

	/**
	 * Must run before sendRequest so the new handler is the one registered with the request.
	 */
	private void registerListeners() {
		requestListener = new CallbackHandler();
		requestListener.setPauseListener(new CallbackHandler.OnPauseListener() {

			@Override
			public void onPause(int requestId, int timeout) {
				if (requestId == PayAct.this.requestId) {
					checkCallerClasses(requestId);
				}
			}
		});
		requestListener.setProgressListener(new CallbackHandler.OnProgressListener() {

			@Override
			public void onProgress(int requestId, int percent) {
				if ((percent != 0) &&
					(requestId == PayAct.this.requestId)) {
					// The -2 code is recorded for the order before the caller is notified, so
					// extraParams already holds it during the callback.
					saveErrorCode(-2);
					onResponse(response, -2, null);
				}
			}
		});

		requestListener.setErrorListener(new CallbackHandler.OnErrorListener() {
			@Override
			public void onError(int requestId, int errorCode, Exception e) {
				if (requestId == PayAct.this.requestId) {
					// Error code 0 is ignored; any other code is recorded and reported as -2.
					if (errorCode != 0) {
						saveErrorCode(-2);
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
		// Read before cancelRequest removes the entry; it depends on the buffer sendRequest stored
		// for this id.
		RequestData requestData = pendingRequests.get(requestId);

		cancelRequest();
		// A missing or empty body is recorded and reported as -3.
		if (requestData.getData() == null || requestData.getData().length == 0) {
			saveErrorCode(-3);
			onResponse(response, -3, null);
		} else {
			response = new HttpResponse(requestData.getData());
			if (response.isValid() == false) {
				LogDebug.error(tag, "Invalid data!", context);
				saveErrorCode(-3);
				onResponse(response, -3, null);
			} else {
				String val = response.getString("ResultCode");
				// A valid reply without a ResultCode is recorded and reported as invalid data.
				if (val == null || val.trim().equals("".trim())) {
					saveErrorCode(-3);
					onResponse(response, -3, null);
					return;
				}
				// ResultCode must be a whole number here; Integer.valueOf throws on anything else,
				// such as "1.0".
				int error = Integer.valueOf(val);
				// The code only changes the log line and, for 2, the logged-in flag; every code is
				// then saved and reported the same way.
				switch (error) {
					case 0:
						LogDebug.debug(tag, "success request data!", context);
						break;
					case 2:
						LogDebug.error(tag, "this error code is " + error, context);
						ConstantParam.loggedIn = false;
						break;
					default:
						LogDebug.error(tag, "this error code is " + error, context);
						break;
				}
				saveErrorCode(error);
				val = response.getString("Balance");
				if (val != null) {
					// The raw balance string is stored before parsing, so it is kept even when it
					// is not a number. The callback gets the parsed Double (null when it is not a
					// number), for example "12.50" gives 12.5.
					ConstantParam.balance = val;
					Double d = null;
					try {
						d = Double.parseDouble(val);
					} catch (Exception e) {
					}
					onResponse(response, error, d);
				} else {
					// Without a Balance field, ConstantParam.balance keeps its previous value and
					// the callback gets null.
					onResponse(response, error, null);
				}

			}
		}
	}

	private int sendRequest() {
		RequestData requestData = new RequestData();
		NetworkManager manager = NetworkManager.getInstance();
		AddressActUtil.getInstance();
		requestId = manager.sendPostRequest(
				AddressActUtil.getAddressName(104, Constant.activePayUrl),
				buildRequestBody(), requestData, null, requestListener, context);
		pendingRequests.put(requestId, requestData);
		return requestId;
	}

	/**
	 * Creates the shared map on first use, then maps the order serial to the converted code as a
	 * string. A later result for the same serial overwrites the earlier one, and a null serial
	 * becomes a null key.
	 */
	private void saveErrorCode(int error) {
		if (ConstantParam.extraParams == null){
			ConstantParam.extraParams = new HashMap<String, String>(); 
		}
		ConstantParam.extraParams.put(orderSerial, String.valueOf(ErrorCodeChange.convert(error))) ;
	}
	
	private byte[] buildRequestBody() {
		HttpRequest request = new HttpRequest((byte) 2,
				(short) 104, context);
		byte[] bytes = request.buildBody(buildRequestParams());
		return bytes;
	}

	private HashMap<String, String> buildRequestParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam params = new HashParam();
		// Each of the seven order fields is put under its server key, with the original price sent
		// as ProductOrginalPrice.
		params.put("CooOrderSerial", orderSerial);
		params.put("ProductId", productId);
		params.put("ProductName", productName);
		params.put("ProductPrice", productPrice);
		params.put("ProductOrginalPrice", originalPrice);
		params.put("ProductCount", productCount);
		params.put("PayDescription", payDescription);
		return params;
	}
	
	public int pay(String orderSerial,String productId,String productName,String productPrice,String originalPrice,
					String productCount,String payDescription,  Context context, NdCallbackListener callback) {
		this.orderSerial = orderSerial;
		this.productId = productId;
		this.productName = productName;
		this.productPrice = productPrice;
		this.originalPrice = originalPrice;
		this.productCount = productCount;
		this.payDescription = payDescription;
		this.context = context;
		this.callback = callback;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}

}

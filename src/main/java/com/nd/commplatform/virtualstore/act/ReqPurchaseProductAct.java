/*
 * Asks the server whether a product can be bought (command 604, body version 2) and delivers an
 * NdReqPurchaseResultInfo. requestPurchase stores the app id, product id, count and an optional
 * extra parameter, wires a new CallbackHandler and posts the body. The pause callback for the
 * current request id leads to checkCallerClasses. It reports -3 for empty or invalid bytes, passes
 * non-zero server codes on, and on 0 calls deliverResult. deliverResult reads either the order
 * serial or the refusal's description and code, depending on CanBuy.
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
import com.nd.commplatform.entry.NdReqPurchaseResultInfo;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;

import java.util.HashMap;

public class ReqPurchaseProductAct extends BaseAct {

	private final short commandId;
	private int requestId;

	private CallbackHandler listener;
	private HttpResponse response;
	
	// data
	private HashMap<Integer, RequestData> requests;

	private int appId;
	private String productId;
	private int buyCount;
	/**
	 * Optional; it is left out of the request when null.
	 */
	private String extParam;
	

	public ReqPurchaseProductAct()
	{
		requests = new HashMap<Integer, RequestData>();
		commandId = 604;
	}
	
	/**
	 * Progress and error callbacks with a nonzero value report -2. Pause callbacks for the current
	 * id start parsing, and callbacks for other ids are ignored.
	 */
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
	 * The buffer is read before cancelRequest removes its map entry. Result 2 also sets
	 * ConstantParam.loggedIn to false before it is reported.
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
		NdReqPurchaseResultInfo info = new NdReqPurchaseResultInfo();
		String value=response.getString("CanBuy");
		// CanBuy defaults to false, and only "1" makes it true. A blank, missing or unexpected
		// value such as "2" counts as a refusal.
		info.setCanBuy(false);
		if (value!=null && !value.trim().equals("".trim())) {
			
			if (value.equals("1")) {
				info.setCanBuy(true);
			} else if (value.equals("0")) 
			{
				info.setCanBuy(false);
			}
		} 
		
		if(!info.isCanBuy())
		{
			info.setErrorDesc(response.getString("ErrDesc"));
			// An ErrCode that is absent or not an integer is caught and only printed, leaving the
			// error code unset.
			try {
				value = response.getString("ErrCode");
				int errorcode = Integer.parseInt(value);
				info.setErrorCode(errorcode);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// OrderSerial is read only for purchasable results.
		if(info.isCanBuy())
			info.setOrderSerial(response.getString("OrderSerial"));
		
		// call back result
		onResponse(response, errorCode, info);
	}
	
	private byte[] buildRequest() {
		byte version = 2;
		HttpRequest request = new HttpRequest(version, commandId, context);
		byte[] data = request.buildBody(buildParams());
		return data;
	}
	
	private HashMap<String, String> buildParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("AppId", String.valueOf(appId));
		params.put("ProductId", productId);
		params.put("BuyCount", String.valueOf(buyCount));
		if (extParam!=null) {
			params.put("ExtParam", extParam);
		}
		return params;
	}
	
	/**
	 * The fields must be set before sendRequest, since buildParams reads them. Returns the request
	 * id the listeners match against.
	 */
	public int requestPurchase(int appId,String productId, int buyCount,String extParam, 
			Context context, NdCallbackListener<NdReqPurchaseResultInfo> callback) {
		this.context = context;
		this.callback = callback;
		this.appId=appId;
		this.productId=productId;
		this.buyCount=buyCount;
		this.extParam=extParam;
		initListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}
}

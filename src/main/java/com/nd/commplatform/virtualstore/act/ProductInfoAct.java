/*
 * Fetches the details of one product by id (command 610) and delivers them as an NdProductInfo.
 * requestInfo stores the id, context and callback, wires a new CallbackHandler and posts the
 * request. The pause callback for the current request id leads to checkCallerClasses, which
 * reports -3 for empty or invalid data, passes error codes on, and on 0 calls deliverResult.
 * deliverResult reads the flat response fields, normalises blanks, rounds prices and decodes the
 * FeeInfo JSON string according to the FeeType bits. It calls setChargeType to fill in the
 * currency type and the limit flag.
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
import com.nd.commplatform.entry.NdFeeInfo;
import com.nd.commplatform.entry.NdFeeInfoConsumer;
import com.nd.commplatform.entry.NdFeeInfoSubscribe;
import com.nd.commplatform.entry.NdProductInfo;
import com.nd.commplatform.entry.NdVirtualCurrency;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductInfoAct extends BaseAct {

	private final short commandId;
	/**
	 * Only callbacks whose transaction id equals this value are acted on, and each sendRequest
	 * overwrites it.
	 */
	private int requestId;

	private CallbackHandler listener;
	private HttpResponse response;
	
	// data
	private HashMap<Integer, RequestData> requests;
	/**
	 * Sent as the only request parameter.
	 */
	private String productId;

	public ProductInfoAct()
	{
		requests = new HashMap<Integer, RequestData>();
		commandId = 610;
	}
	

	/**
	 * 取计费类型 
	 * ①0：计91豆 ②1:计计费回调值
	 * */
	private void setChargeType(NdFeeInfo type, JSONObject info) throws JSONException{
		// Money "0" or blank selects BEAN91 and "1" selects CUSTOM; any other value keeps the
		// BEAN91 default. getString throws JSONException when the key is absent, and every caller
		// catches it.
		String Money = info.getString("Money");
		NdVirtualCurrency.NdVirtualCurrencyType bustype = NdVirtualCurrency.NdVirtualCurrencyType.BEAN91;
	   	if(Money == null || Money.trim().equals("".trim()) || Money.equals("0"))
		{
	   		bustype = NdVirtualCurrency.NdVirtualCurrencyType.BEAN91;
		}
		else if(Money.equals("1"))
		{
			bustype = NdVirtualCurrency.NdVirtualCurrencyType.CUSTOM;
		}	
		type.setCurrencyType(bustype);
		
		//限制(0 不限制 1:限制)
		int limit = info.getInt("Limited");
		// Any nonzero Limited value counts as limited, so 1 and 2 both give true.
		type.setLimited(!(limit==0));
		
	}
	
	private void initListeners() {
		listener = new CallbackHandler();

		// A pause event for the current request triggers parsing. Progress and error events with a
		// nonzero value report -2, and events for other ids are dropped.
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
	 * The buffer is read before cancelRequest removes its map entry. Result 2 additionally marks
	 * the user as logged out through ConstantParam.loggedIn.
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
		NdProductInfo info = new NdProductInfo();
		info.setProductId(response.getString("ProductId"));
		info.setProductName(response.getString("ProductName"));
		String cateId=response.getString("CateId");
		// A blank CateId is stored as null rather than as an empty string.
		if (cateId.trim().equals("".trim())) {
			cateId = null;
		}
		info.setCateId(cateId);
		
		String Price = response.getString("OriginPrice");
		// The price is rounded to two decimals before it is parsed back. For example, "9.999"
		// formats to "10.00" and is stored as 10.0.
		if (Price!=null && !Price.trim().equals("".trim())) {
			Price=new DecimalFormat("0.00").format(Double.parseDouble(Price));
		} 
		info.setOriginPrice(Double.parseDouble(Price));
		
		Price = response.getString("SalePrice");
		if (Price!=null && !Price.trim().equals("".trim())) {
			Price=new DecimalFormat("0.00").format(Double.parseDouble(Price));
		} 
		info.setSalePrice(Double.parseDouble(Price));
		
		String attr2= response.getString("CheckSum");
		if (attr2.trim().equals("".trim()))
			attr2 = null ;
		info.setIconChecksum(attr2);
		
		String unit = response.getString("Unit");
		// Both a missing value and the literal text "null" become an empty unit. GoodsDesc below
		// follows the same rule.
		if(unit != null && !"null".equals(unit.trim())){
			info.setUnit(unit);
		}else{
			info.setUnit("");
		}
		
		String desc = response.getString("GoodsDesc");
		if(desc != null && !"null".equals(desc.trim())){
			info.setGoodsDesc(desc);
		}else{
			info.setGoodsDesc("");
		}

		NdFeeInfo feeInfo = new NdFeeInfo();
		int fee=0;
		String feeType=response.getString("FeeType");
		// A blank FeeType is treated as 0. That sets neither bit 2 nor bit 4, so only the final
		// else branch runs.
		if (feeType==null||feeType.trim().equals("".trim())){
				fee = 0;
		}else{
				fee=Integer.parseInt(feeType);
		}
		feeInfo.setFeeType(fee);
		
		String strFeeInfo=null;
		JSONObject jsonObj = null;
		//包月
		if ((fee&2)!=0) 
		{
			
			// Bit value 2 marks a subscription, and FeeInfo arrives as a JSON string that is
			// parsed here. A JSONException leaves feeInfo with whatever was set before it, and the
			// product is still delivered.
			try {
				strFeeInfo = response.getString("FeeInfo");
				jsonObj = new JSONObject(strFeeInfo);
				NdFeeInfoSubscribe  sub = new NdFeeInfoSubscribe();
				sub.setAuthCntPerGoods(jsonObj.getInt("AuthCntPerGoods"));
				sub.setTimeLong(jsonObj.getInt("TimeLong"));
				feeInfo.setSubscribe(sub);
				//扣费类型
				setChargeType(feeInfo, jsonObj);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			
		}
		
		//消费
		if ((fee&4)!=0) {
			
			// This test is a separate if, not part of an else-if chain with the one above. FeeType
			// 6 therefore fills both subscription and consumer details, and FeeType 2 also runs
			// the final else. setChargeType then writes the same fields again from the same JSON.
			try {
				strFeeInfo = response.getString("FeeInfo");
				jsonObj = new JSONObject(strFeeInfo);
				
				NdFeeInfoConsumer  sub = new NdFeeInfoConsumer();
				sub.setBuyLimitPerUser(jsonObj.getInt("BuyLimitPerUser"));
				String limitTimePeriod = jsonObj.optString("LimitTimePeriod", null);
				if(limitTimePeriod != null && limitTimePeriod.length() > 0 && !("null".equals(limitTimePeriod.trim()))){
					// The period list is split on commas, so "1,3,5" gives three entries. An
					// absent, empty or "null" value gives an empty array instead of null.
					String [] avaliableDays = limitTimePeriod.split(",");
					sub.setLimitTimePeriod(avaliableDays);
				}else{
					String [] avaliableDays = new String[0];
					sub.setLimitTimePeriod(avaliableDays);
				}
				sub.setStockCount(jsonObj.getInt("StockCount"));
				feeInfo.setConsumer(sub);
				//扣费类型
				setChargeType(feeInfo, jsonObj);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else 
		{
			
			try {
				// Fee types without bit 4 still get their currency type and limit flag from
				// FeeInfo here.
				strFeeInfo = response.getString("FeeInfo");
				jsonObj = new JSONObject(strFeeInfo);
				//扣费类型
				setChargeType(feeInfo, jsonObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// Fee info is attached even when its parsing failed partway, so the caller may get a
		// partly filled NdFeeInfo.
		info.setFeeInfo(feeInfo);
		
		// call back result
		onResponse(response, errorCode, info);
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
		params.put("ProductId", productId);
		return params;
	}
	
	/**
	 * Returns the request id. The callback later receives the NdProductInfo on result 0, or a null
	 * payload with the result code.
	 */
	public int requestInfo(String productId, 
			Context context, NdCallbackListener<NdProductInfo> callback) {
		this.context = context;
		this.callback = callback;
		this.productId=productId;
		
		initListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}
}

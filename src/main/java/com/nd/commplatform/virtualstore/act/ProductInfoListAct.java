/*
 * Requests one page of products for an app (command 603) and delivers them as an NdPageList of
 * NdProductInfo. requestList stores the filter and paging arguments, wires a new CallbackHandler
 * and posts a body built from them. When the pause callback fires for the current request id,
 * checkCallerClasses validates the collected bytes. On result 0, deliverResult turns each
 * ProductList element into an NdProductInfo and decodes its nested FeeInfo object by the FeeType
 * bits through setChargeType. The total count and the caller's pagination object are attached to
 * the page list passed to onResponse.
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
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdProductInfo;
import com.nd.commplatform.entry.NdVirtualCurrency;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductInfoListAct extends BaseAct {

	private final short commandId;
	private int requestId;

	private CallbackHandler listener;
	private HttpResponse response;
	
	// data
	private HashMap<Integer, RequestData> requests;

	private int appId;
	private String cateId;
	/**
	 * Sent as decimal text, whatever the value.
	 */
	private int feeType;
	private int packageId;
	/**
	 * Supplied by the caller. Its page index and size go into the request, and the same object is
	 * attached to the result list.
	 */
	private NdPagination pagination;
    
	public ProductInfoListAct()
	{
		requests = new HashMap<Integer, RequestData>();
		commandId = 603;
	}
	
	
	/**
	 * 取计费类型 
	 * ①0：计91豆 ②1:计费回调值
	 * */
	private void setChargeType(NdFeeInfo type, JSONObject info) throws JSONException{
		// Money "0" or blank gives BEAN91 and "1" gives CUSTOM; other values keep the BEAN91
		// default. A missing Money or Limited key throws, and the caller's catch handles it.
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
		
		//限制(0：不限制 1:限制)
		int limit = info.getInt("Limited");
		// Any nonzero Limited value, e.g. 1 or 5, means limited.
		type.setLimited(!(limit==0));
		
	}
	
	private void initListeners() {
		// Each call creates a new handler, and the latest one is what sendRequest passes to the
		// network manager.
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
	 * The buffer must be fetched before cancelRequest removes its entry. Empty or invalid data
	 * gives -3, result 2 also clears ConstantParam.loggedIn, and other codes are passed on without
	 * a page list.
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
		List<NdProductInfo> productList = new ArrayList<NdProductInfo>();

		// A missing or empty ProductList yields an empty list rather than a failure, and
		// TotalCount is still read.
		JSONArray array = response.getJsonArray("ProductList");
		if (array != null && array.length() > 0)
		{
			int len = array.length();
			for (int j = 0; j < len; j++) {
				// ProductId, ProductName, OriginPrice, SalePrice and FeeType use throwing getters,
				// so a missing or malformed one drops only this item through the outer catch.
				// CateId and CheckSum fall back to null instead.
				try {
					JSONObject item = array.getJSONObject(j);
					NdProductInfo info = new NdProductInfo();
					info.setProductId(item.getString("ProductId"));
					info.setProductName(item.getString("ProductName"));
					info.setCateId(item.optString("CateId", null));
					info.setOriginPrice(item.getDouble("OriginPrice"));
					info.setSalePrice(item.getDouble("SalePrice"));
					info.setIconChecksum(item.optString("CheckSum", null));
					// A missing Unit, or the text "null", becomes an empty string. GoodsDesc below
					// follows the same rule.
					String unit = item.optString("Unit", null);
					if(unit != null && !"null".equals(unit.trim())){
						info.setUnit(unit);
					}else{
						info.setUnit("");
					}
					
					String temp = item.optString("GoodsDesc", null);
					if(temp != null && !"null".equals(temp.trim())){
						info.setGoodsDesc(temp);
					}else{
						info.setGoodsDesc("");
					}
					
					NdFeeInfo feeInfo = new NdFeeInfo();
					int fee=0;
					fee=item.getInt("FeeType");
					feeInfo.setFeeType(fee);
				
					
					//包月
					if ((fee&2)!=0) 
					{
						
						// FeeInfo is a nested object here, and the branches form an else-if chain,
						// so bit 2 (subscription) wins over bit 4. For example, FeeType 6 fills
						// only the subscription details. A JSONException is caught locally, so the
						// item is still added with partial fee info.
						try {
							
							JSONObject jsonObj= item.getJSONObject("FeeInfo");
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
					else if ((fee&4)!=0) {
						
						try {
							
							JSONObject jsonObj= item.getJSONObject("FeeInfo");
							NdFeeInfoConsumer  sub = new NdFeeInfoConsumer();
							sub.setBuyLimitPerUser(jsonObj.getInt("BuyLimitPerUser"));
							String limitTimePeriod = jsonObj.optString("LimitTimePeriod", null);
							// The period list is split on commas, so "1,3,5" gives three entries.
							// An absent, empty or "null" value gives an empty array.
							if(limitTimePeriod != null && limitTimePeriod.length() > 0 && !("null".equals(limitTimePeriod.trim()))){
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
						// FeeTypes with neither bit set, e.g. 0 or 1, only get the currency type
						// and limit flag.
						try {
							
							JSONObject jsonObj= item.getJSONObject("FeeInfo");
							//扣费类型
							setChargeType(feeInfo, jsonObj);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}	
							
					info.setFeeInfo(feeInfo);
		
					productList.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}	
			}
		}
		
		// A blank TotalCount becomes "0". Any other value must parse as an integer.
		String totalCount = response.getString("TotalCount");
		if (totalCount == null || totalCount.trim().equals("".trim())) {
			totalCount = "0";
		}
		
		// The total count comes from the server and can exceed the number of parsed items, since
		// bad items are skipped.
		NdPageList<NdProductInfo> pagelist = createPageList();
		pagelist.setTotalCount(Integer.parseInt(totalCount));
		pagelist.setList(productList);
		
		// call back result
		onResponse(response, errorCode,pagelist);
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
		// CateId is left out of the request when null, while every other parameter is sent.
		if(null!=cateId){
			params.put("CateId", cateId);
		}
		params.put("FeeType", String.valueOf(feeType));
		params.put("PageNo", String.valueOf(pagination.getPageIndex()));
		params.put("PageSize", String.valueOf(pagination.getPageSize()));
		params.put("PackageId", String.valueOf(packageId));
		
		return params;
	}
	
	/**
	 * Attaches the caller's pagination object itself, so the result reports whatever page index
	 * and size that object holds.
	 */
	private NdPageList createPageList()
	{
		NdPageList resultList = new NdPageList<NdProductInfo>();
		resultList.setPagination(pagination);
		return resultList;
	}
	
	/**
	 * All fields must be stored before sendRequest, because buildParams reads them and calls
	 * pagination.getPageIndex. Returns the id the listeners match against.
	 */
	public int requestList(int appId, String cateId,int feeType, int packageId, NdPagination pagination, 
			Context context, NdCallbackListener<NdPageList<NdProductInfo>> callback) {
		this.context = context;
		this.callback = callback;
		this.appId=appId;
		this.cateId=cateId;
		this.feeType=feeType;
		this.packageId=packageId;
		this.pagination=pagination;
		initListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}
}

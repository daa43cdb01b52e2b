/*
 * Fetches one page of recharge records for a given month with one POST request (code 209) and
 * hands the listener an NdPageList. queryRecords stores the page number, page size and month,
 * registers a new CallbackHandler and sends. When the request with the matching id completes, the
 * response is validated. On success, parseRecords decodes the Data field into NdReChargingRecord
 * entries. Every outcome, failures included, carries a page list that echoes the requested page
 * index and size, so the listener never receives null from this class.
 */
package com.nd.commplatform.act;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdReChargingRecord;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VirtualRechargeRecordsAct extends BaseAct {
	private final short requestCode = 209;

	/**
	 * Kept so that createPageList can echo these values back in every result, success or failure.
	 */
	private int pageNo;
	private int pageSize;
	private String queryMonth;
	private int requestId = 0;
	private CallbackHandler connector;
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	private HttpResponse response;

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
								onResponse(response, -2,
										createPageList());
							}
						}
					}
				});
		connector.setErrorListener(new CallbackHandler.OnErrorListener() {
			@Override
			public void onError(int id, int wParam, Exception e) {
				if (id == requestId) {
					if (wParam != 0) {
						onResponse(response, -2,
								createPageList());
					}
				}
			}
		});
	}

	/**
	 * Builds an empty list whose pagination holds only the requested page index and size.
	 * parseRecords then fills in the count and items.
	 */
	private NdPageList createPageList() {
		NdPageList pageList = new NdPageList();
		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(pageNo);
		pagination.setPageSize(pageSize);
		pageList.setPagination(pagination);
		return pageList;
	}

	private void checkCallerClasses(int requestId) {
		RequestData requestData = this.pendingRequests.get(requestId);
		cancelRequest();

		// An empty body is reported as -3, still with an empty page list.
		if (requestData.getData() == null || requestData.getData().length == 0) {
			onResponse(response, -3, createPageList());
			return;
		}

		response = new HttpResponse(requestData.getData());
		if (!response.isValid()) {
			LogDebug.error(tag, "Invalid data!", context);
			onResponse(response, -3, createPageList());
			return;
		}

		int result = 0;
		switch (result = response.getSequence()) {
		case 0:
			LogDebug.debug(tag, "success request data!", context);
			// parseRecords calls onResponse itself, so this branch returns without reporting.
			parseRecords(result);
			return;
		case 2:
			LogDebug.error(tag, "this error code is " + result, context);
			ConstantParam.loggedIn = false;
			onResponse(response, result, createPageList());
			return;
		default:
			LogDebug.error(tag, "this error code is " + result, context);
			onResponse(response, result, createPageList());
			return;
		}

	}

	private void cancelRequest() {
		try {
			NetworkManager.getInstance().setResponseListener(requestId,
					connector);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void parseRecords(int result) {
		NdPageList pageList = createPageList();

		String totalCountStr = response.getString("TotalCount");
		// A missing TotalCount becomes 0.
		int totalCount = totalCountStr == null ? 0 : Integer
				.parseInt(totalCountStr);
		pageList.setTotalCount(totalCount);

		String dataStr = response.getString("Data");
		List<NdReChargingRecord> list = new ArrayList<NdReChargingRecord>();
		// Empty or whitespace-only Data yields an empty list rather than no list.
		if (dataStr != null && !dataStr.trim().equals("".trim())) {
			// Records are separated by ';' and their fields by ',', in the fixed order id, time,
			// type, amount. For example, "a,t1,1,5.5;b,t2,2,10" gives two records: a with amount
			// 5.5 and b with amount 10.
			String[] datas = dataStr.split(";");
			for (String s : datas) {
				NdReChargingRecord item = new NdReChargingRecord();
				String[] dt = s.split(",");
				item.setRecordId(dt[0]);
				item.setRechargeTime(dt[1]);
				item.setRechargeType(dt[2]);
				item.setAmount(Double.parseDouble(dt[3]));
				list.add(item);
			}
		}
		pageList.setList(list);
		onResponse(response, result, pageList);
	}

	private int sendRequest() {
		RequestData requestData = new RequestData();
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(requestCode,
						Constant.creditUrl), buildRequestBody(), requestData,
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
		// The page number and page size are sent as decimal strings, and QueryMonth is passed
		// exactly as given.
		hashMap.put("PageNo", String.valueOf(pageNo));
		hashMap.put("PageSize", String.valueOf(pageSize));
		hashMap.put("QueryMonth", queryMonth);
		return hashMap;
	}

	public int queryRecords(int pageNo, int pageSize, String month,
			Context context, NdCallbackListener listener) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.queryMonth = month;
		this.context = context;
		this.callback = listener;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		// Returns the network id. Results arrive later through the registered listeners.
		return sendRequest();
	}
}

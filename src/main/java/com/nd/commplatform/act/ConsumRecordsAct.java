/*
 * Requests one page of consumption records for an app and hands them to the caller as an
 * NdPageList of NdPayRecord. requestConsumRecords stores the app id, page number, page size,
 * context and callback, builds a new CallbackHandler, then posts a body made from those fields to
 * the address for request code 105. The network layer fills the RequestData kept in
 * pendingRequests under the returned id. When the handler pauses on that id, checkCallerClasses
 * parses the reply and handleRecords turns a success reply into records. Every outcome ends in
 * onResponse with a result code and a page list that at least echoes the requested pagination.
 */
package com.nd.commplatform.act;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdPayRecord;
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

public class ConsumRecordsAct extends BaseAct {
	private int appId;
	private int pageNo;
	private int pageSize;
	/**
	 * Last parsed reply, which stays from an earlier parse until a new non-empty body arrives. It
	 * is null before any reply, so the progress, error and empty-body paths may pass null.
	 */
	private HttpResponse response;
	/**
	 * Id returned by NetworkManager for the current post. All three listeners ignore callbacks
	 * whose sequence id differs, and cancelRequest uses it to drop the pending entry.
	 */
	private int requestId;
	private CallbackHandler responseListener;
	/**
	 * Maps a request id to the RequestData that the network layer writes the reply bytes into.
	 * sendRequest adds the entry and cancelRequest removes it.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();

	/**
	 * 监听注册
	 */
	private void registerListeners() {
		// The field is replaced on every request, and the new handler is the one passed to
		// sendPostRequest.
		responseListener = new CallbackHandler();
//		 暂停监听
		responseListener.setPauseListener(new CallbackHandler.OnPauseListener() {
							@Override
							public void onPause(int SequenceId, int iTotalSize) {
								// A pause on the current id is the point where the reply is
								// parsed.
								if (SequenceId == requestId) {
									checkCallerClasses(SequenceId);
								}
							}
						});
//		 进度监听
		responseListener.setProgressListener(new CallbackHandler.OnProgressListener() {
							@Override
							public void onProgress(int SequenceId,
									int iCurSize) {
								// Any non-zero progress on the current id reports code -2 with a
								// pagination-only page list, while a zero size is ignored.
								if (iCurSize != 0 && SequenceId == requestId) {
									onResponse(response, -2,
											buildPageList());
								}
							}
						});
//		 错误监听
		responseListener.setErrorListener(new CallbackHandler.OnErrorListener() {
							@Override
							public void onError(int SequenceId, int iCurSize,
									Exception exception) {
								if (SequenceId == requestId) {
									// Errors report -2 only when some bytes were received. An
									// error with a zero size triggers no callback here.
									if (iCurSize != 0) {
										onResponse(response,
												-2, buildPageList());
									} 
								}
							}
						});
	}

	/**
	 * 构建消费记录列表
	 * @return NdPageList<NdPayRecord> 消费记录列表
	 */
	private NdPageList<NdPayRecord> buildPageList() {
		// Returns a new list holding only the requested page index and size, with no records and
		// no total. Error paths use it so the caller still learns which page failed, and
		// handleRecords fills it on success.
		NdPageList<NdPayRecord> ndPageList = new NdPageList<NdPayRecord>();

		NdPagination ndPagination = new NdPagination();
		ndPagination.setPageIndex(pageNo);
		ndPagination.setPageSize(pageSize);

		ndPageList.setPagination(ndPagination);

		return ndPageList;
	}

	/**
	 * 根据返回的数据检查调用类
	 * 
	 * @param sequenceId
	 */

	private void checkCallerClasses(int sequenceId) {
		// The RequestData must be read before cancelRequest, because cancelRequest removes this id
		// from pendingRequests.
		RequestData data = pendingRequests.get(sequenceId);
		cancelRequest();
		if (data.getData() != null && data.getData().length != 0) {
			response = new HttpResponse(data.getData());
			// A body that HttpResponse rejects reports -3 and stops here, just like a null or
			// zero-length body.
			if (!response.isValid()) {
				LogDebug.error(tag, "Invalid data!", context);
				onResponse(response, -3,
						buildPageList());
				return;
			}
			// The reply's sequence value is used as the result code. 0 goes on to record parsing,
			// and any other value is passed on unchanged with a pagination-only list.
			int sequence = response.getSequence();

			switch (sequence) {
			case 0:
				LogDebug.debug(tag, "success request data!", context);
				handleRecords(sequence);
				break;
			case 2:
				LogDebug.error(tag, "this error code is " + sequence, context);
				// Code 2 also clears the shared logged-in flag before reporting.
				ConstantParam.loggedIn = false;
				onResponse(response, sequence, buildPageList());
				break;
			default:
				LogDebug.error(tag, "this error code is " + sequence, context);
				onResponse(response, sequence, buildPageList());
				break;
			}
		} else {
			onResponse(response, -3,
					buildPageList());
		}
	}

	/**
	 * 取消请求
	 */
	private void cancelRequest() {
		// Re-registers the handler for the id and drops its pending RequestData. Any exception is
		// printed and not rethrown, so parsing continues.
		try {
			NetworkManager.getInstance().setResponseListener(requestId,
					responseListener);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void handleRecords(int sequence) {
		NdPageList<NdPayRecord> ndPageList = buildPageList();

		// A missing TotalCount becomes 0, while a non-numeric value throws NumberFormatException
		// out of this method.
		String strTotalCount = response.getString("TotalCount");
		int totalCount = (strTotalCount == null) ? 0 : Integer
				.valueOf(strTotalCount);
		ndPageList.setTotalCount(totalCount);

		String records = response.getString("Data");
		List<NdPayRecord> recordList = new ArrayList<NdPayRecord>();
		String[] recordsArray = null;
		// Records are separated by ';' and fields by ','. A null or blank Data string yields an
		// empty list rather than a null one.
		if (records != null && !records.trim().equals("".trim())) {
			recordsArray = records.split(";");
			for (String item : recordsArray) {
				// Each record needs at least six fields, in the order serial, pay time, product
				// id, product name, count, price. For example "S1,T1,P9,Gem,2,1.5" becomes serial
				// S1, pay time T1, product id P9, name Gem, count 2 and price 1.5.
				String[] recordTemp = item.split(",");
				if (recordTemp != null) {
					NdPayRecord record = new NdPayRecord();
					record.setSerial(recordTemp[0]);
					record.setProductName(recordTemp[3]);
					record.setProductId(recordTemp[2]);
					// Count and price are parsed strictly, so a non-numeric value throws instead
					// of skipping the record.
					record.setProductCount(Integer.parseInt(recordTemp[4]));
					record.setPrice(Double.parseDouble(recordTemp[5]));
					record.setPayTime(recordTemp[1]);
					recordList.add(record);
				}
			}
		}

		ndPageList.setList(recordList);

		// Success is reported with the reply's sequence, which is always 0 on this path.
		onResponse(response, sequence, ndPageList);
	}

	/**
	 * 发送请求
	 * 
	 * @return
	 */
	private int sendRequest() {
		RequestData data = new RequestData();
		// Code 105 selects both the address name and the HttpRequest header. The id returned here
		// is what the listeners compare against.
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(
						105, Constant.activePayUrl),
				buildRequestBody(), data, null, responseListener, this.context);
		// Stored so that checkCallerClasses can read the bytes the network layer writes into it.
		pendingRequests.put(requestId, data);
		return requestId;
	}

	/**
	 * 构建请求的消息体
	 * 
	 * @return
	 */
	private byte[] buildRequestBody() {
		HttpRequest httpRequest = new HttpRequest((byte) 0,
				 (short) 105,
				this.context);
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
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam extraFields = new HashParam();
		// AppId, PageNo and PageSize are sent as decimal strings.
		extraFields.put("AppId", String.valueOf(appId));
		extraFields.put("PageNo", String.valueOf(pageNo));
		extraFields.put("PageSize", String.valueOf(pageSize));

		return extraFields;
	}

	/**
	 * 请求消费记录
	 * 
	 * @param pageNo
	 * @param pageSize
	 * @param ndCallbackListener
	 */
	public int requestConsumRecords(int appId, int pageNo, int pageSize,
			Context context, NdCallbackListener ndCallbackListener) {
		// All inputs are kept in fields because the request body and every later page list are
		// built from them.
		this.appId = appId;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.context = context;
		this.callback = ndCallbackListener;
		// Listeners must exist before sendRequest, because sendRequest hands responseListener to
		// NetworkManager. The id of the post is returned.
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}
}

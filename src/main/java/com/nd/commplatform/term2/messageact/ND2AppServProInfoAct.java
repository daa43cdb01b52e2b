/*
 * Asks the server for the game's customer-service details and returns them as an NdAppServProInfo
 * holding the Merchant and ServicePhone values. requestAppServProInfo takes only a context and a
 * callback. It creates the CallbackHandler, then sendRequest posts a body with no parameters to
 * the mpUrl address and keeps the RequestData under the returned id. When the pause callback for
 * that id arrives, checkCallerClasses validates the reply, and only sequence 0 produces a filled
 * result. Every other outcome reports a null result with -2, -3 or the server's code.
 */
package com.nd.commplatform.term2.messageact;

import android.content.Context;

import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdAppServProInfo;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;

import java.util.HashMap;

/****
 * 获取游戏客服电话，客服公众账号信息的请求类
 * 
 */
public class ND2AppServProInfoAct  extends BaseAct{

	/**请求的类型**/
	private final short requestCode = 461;
	
	/**当次请求的id号**/
	private int requestId;
	
	/**当前请求的请求实体**/
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	
	/**请求的事件监听**/
	private CallbackHandler listener;
	
	/**请求返回的回复数据**/
	private HttpResponse response;
	
	/**
	 * 用于注册各个请求的回调事件监听器
	 */
	private void registerListeners() {
		// New handler each call; it is needed before sendRequest, which registers it with the
		// network manager.
		listener = new CallbackHandler();
		listener.setPauseListener(new CallbackHandler.OnPauseListener() {
			@Override
			public void onPause(int actId, int iResponse) {

				if(actId == requestId) {//表示是当前请求的回调
					checkCallerClasses(actId);
				}
			}
		});

		listener.setProgressListener(new CallbackHandler.OnProgressListener() {
			@Override
			public void onProgress(int actId, int nComplete) {
				// Non-zero progress on this request is reported as -2 with a null result.
				if(nComplete != 0 && actId == requestId) {	
					onResponse(response, -2, null);		
				}
			}
		});

		listener.setErrorListener(new CallbackHandler.OnErrorListener() {
			@Override
			public void onError(int actId, int errorCode,
					Exception excep) {
				// Error code 0 is ignored; other errors for this id give -2.
				if(actId == requestId && errorCode != 0) {
					onResponse(response, -2, null);
				}
			}
		});
	}
	
	/**
	 * 释放该请求适用的资源
	 */
	private void releaseRequest() {
		try {
			// Re-registers the listener for the id and removes the pending entry, printing rather
			// than throwing on failure.
			NetworkManager.getInstance().setResponseListener(requestId, listener);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**检查请求返回的数据*/
	private void checkCallerClasses(int requestId) {
		// The entry must be read before releaseRequest removes it.
		RequestData data = pendingRequests.get(requestId);
		this.releaseRequest();

		if(data.getData() == null || data.getData().length == 0) {
			onResponse(response, -3, null);
			return;
		}

		response = new HttpResponse(data.getData());
		if(response.isValid() == false) {
			LogDebug.error(tag, "Invalid data!", context);
			onResponse(response, -3, null);
		}else {
			// 0 delivers the info, 2 also clears ConstantParam.loggedIn, and other codes go
			// straight to the callback.
			final int iRet = response.getSequence();
			switch (iRet)
			{
			case 0:
				LogDebug.debug(tag, "success request data!", context);

				deliverAppServProInfo(iRet);
				break;
			case 2:
				LogDebug.error(tag, "this error code is "+iRet, context);
				ConstantParam.loggedIn = false;
				
				onResponse(response, iRet, null);
				break;
			default:
				
				LogDebug.error(tag, "this error code is "+iRet, context);
				onResponse(response, iRet, null);
				break;
			}

		}
	}

	/**发送请求*/
	private int sendRequest() {
		RequestData data = new RequestData();
		NetworkManager manager = NetworkManager.getInstance();
		AddressActUtil.getInstance();
		requestId = manager.sendPostRequest(
				AddressActUtil.getAddressName(requestCode, 
						Constant.mpUrl), buildRequest(), data, null, listener, context);
		pendingRequests.put(requestId, data);

		return requestId;
	}
	
	/**-----根据返回包 解析客服信息----*/
	private void deliverAppServProInfo(int iRet){
		
		NdAppServProInfo info = new NdAppServProInfo();
		
		// Only these two reply fields are read into the result.
		info.setMerchant(response.getString("Merchant"));
		
		info.setServicePhone(response.getString("ServicePhone"));
		
		this.onResponse(response, iRet, info);
		
	}

	/**构建请求实体所需的数据**/
	private byte[] buildRequest() {
		HttpRequest req = new HttpRequest((byte) 0,requestCode,context);
		// Uses buildRequest instead of buildBody, since this call sends no parameters.
		return req.buildRequest();
	}
	

	/**
	 * 拉取客服账号、客服电话信息
	 * 
	 * @param context
	 * @param callback 客服信息获取结果的返回监听器
	 * 
	 * @return 此次请求的id，用于和返回的结果对应
	 */
	public int requestAppServProInfo(Context context, NdCallbackListener<NdAppServProInfo> callback) {

		this.context = context;
		this.callback = callback;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		// The returned id is the one the listeners compare against when the reply arrives.
		return sendRequest();
	}

}

/*
 * Fetches one page of system messages and returns them as an NdPageList of NdSysMsgInfo, carrying
 * the caller's pagination and the server's total count. requestSysMsgList stores the NdPagination
 * and creates the CallbackHandler. sendRequest then posts PageNo and PageSize and keeps the
 * RequestData under the returned id. When the pause callback for that id fires, checkCallerClasses
 * validates the reply, and for sequence 0 deliverMsgList turns the MsgList JSON array into message
 * objects. Every outcome, including -2 from progress or error and -3 for an empty or invalid
 * reply, passes a non-null page list from createPageList, so callers can always read the
 * pagination back.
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
import com.nd.commplatform.entry.NdBaseAppInfo;
import com.nd.commplatform.entry.NdMsgContent;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdSysMsgInfo;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the current request's pagination in a field so that every callback path can wrap it into
 * the page list it returns.
 */
public class ND2SysMsgListAct  extends BaseAct{

	/**请求协议的id**/
	private final short requestCode = 421;
	
	/**请求的id**/
	private int requestId;
	
	/**所有请求的实体**/
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	
	/**请求的事件监听**/
	private CallbackHandler listener;
	
	/**请求返回的回复*/
	private HttpResponse response;//本次请求返回的响应数据

	/**分页信息，包含页码和每页条数**/
	private NdPagination pagination;

	/**
	 * 用于注册各个请求的回调事件监听器
	 */
	private void registerListeners() {
		// A new handler per request; sendRequest must come after this, because it passes the
		// handler on.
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
				// Non-zero progress for this request is reported as -2 with an empty page list
				// that still carries the pagination.
				if(nComplete != 0 && actId == requestId) {	
					onResponse(response, -2, createPageList());		
				}
			}
		});

		listener.setErrorListener(new CallbackHandler.OnErrorListener() {
			@Override
			public void onError(int actId, int errorCode,
					Exception excep) {
				// Only non-zero error codes for the current id are reported, again as -2 with an
				// empty page list.
				if(actId == requestId && errorCode != 0) {
					onResponse(response, -2, createPageList());
				}
			}
		});
	}
	
	/**
	 * 创建分页的信息
	 * @return
	 */
	private NdPageList<NdSysMsgInfo> createPageList() {
		// Only the pagination is set here; the list and the total count stay unset unless
		// deliverMsgList fills them.
		final NdPageList<NdSysMsgInfo> pageList = new NdPageList<NdSysMsgInfo>();
		pageList.setPagination(pagination);
		return pageList;
	}
	
	/**检查请求返回的返回数据*/
	private void checkCallerClasses(int requestId) {
		// The reply bytes must be taken before releaseRequest drops the entry.
		RequestData data = pendingRequests.get(requestId);
		this.releaseRequest();
		
		// An empty reply gives -3 with an empty page list instead of null.
		if(data.getData() == null || data.getData().length == 0) {
			onResponse(response, -3, createPageList());
			return;
		}

		response = new HttpResponse(data.getData());
		if(response.isValid() == false) {
			LogDebug.error(tag, "Invalid data!", context);
			onResponse(response, -3, createPageList());
		}else {
			// 0 parses the list, 2 also sets ConstantParam.loggedIn to false, and any other code
			// goes to the callback with an empty page list.
			final int iRet = response.getSequence();
			switch (iRet)
			{
			case 0:
				LogDebug.debug(tag, "success request data!", context);
				
				deliverMsgList(iRet);
				break;
			case 2:
				LogDebug.error(tag, "this error code is "+iRet, context);
				ConstantParam.loggedIn = false;				
				onResponse(response, iRet, createPageList());
				break;
			default:
				
				LogDebug.error(tag, "this error code is "+iRet, context);
				onResponse(response, iRet, createPageList());
				break;
			}

		}
	}
	
	/**
	 * 释放当前请求的资源
	 */
	private void releaseRequest() {
		try {
			// Hands the listener to the network manager for the id and removes the pending entry;
			// exceptions are only printed.
			NetworkManager.getInstance().setResponseListener(requestId, listener);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**-----根据返回包 解析系统消息列表中各条消息的信息----*/
	private void deliverMsgList(int iRet){
		
		final List<NdSysMsgInfo> msgList = new ArrayList<NdSysMsgInfo>();
				
		JSONArray jList = response.getJsonArray("MsgList");
		// A missing or empty MsgList leaves msgList empty, while TotalCount is still read below.
		if(jList != null && jList.length() > 0) {
			int len = jList.length();
			for(int i = 0; i < len; i++) {
				// The try sits inside the loop, so a JSONException on one entry skips only that
				// message and the rest still load.
				try {
					JSONObject jObj = jList.getJSONObject(i);
				
					NdSysMsgInfo msgInfo = new NdSysMsgInfo();
					msgInfo.setMsgId(jObj.getString("MsgId"));             //消息ID
				
					// The Sender, AppId and CheckSum values are grouped into an NdBaseAppInfo;
					// AppId is read as an int.
					NdBaseAppInfo sender = new NdBaseAppInfo();

					sender.setTitle(jObj.getString("Sender"));				//发送方的名字
					sender.setAppId(jObj.getInt("AppId")); 				//发送者对应的AppId
					sender.setCheckSum(jObj.getString("CheckSum")); 			//发送者的校验码
				
					msgInfo.setSender(sender);
				
					//组装消息主体
					NdMsgContent msgContent = new NdMsgContent();
				
					msgContent.setContent(jObj.getString("Content"));
	
					msgInfo.setContent(msgContent);						
					msgInfo.setSendTime(jObj.getString("SendTime"));	   		//发送时间
					String temp = jObj.getString("State");
					// A null or blank State counts as 0.
					if(temp==null||temp.trim().equals("".trim())){
						temp = "0";
					}
					// Any non-zero State marks the message as read: "0" gives false, and "1" or
					// "2" gives true.
					msgInfo.setRead(Integer.parseInt(temp)!=0);
				
					msgList.add(msgInfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		// TotalCount comes from the reply rather than from msgList, so it can be larger than the
		// number of parsed items; a null or blank value becomes 0.
		String totalCount = response.getString("TotalCount");
		if(totalCount==null||totalCount.trim().equals("".trim())){
			totalCount="0";
		}
		// Reuses createPageList so that the success result carries the same pagination as the
		// failure results.
		final NdPageList<NdSysMsgInfo> pageList = createPageList();
		pageList.setTotalCount(Integer.parseInt(totalCount));
		pageList.setList(msgList);

		this.onResponse(response, iRet, pageList);
		
	}

	/**
	 * 发送请求
	 * @return　此次请求的id号
	 */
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

	/**
	 * 构建请求的数据
	 * @return
	 */
	private byte[] buildRequest() {
		HttpRequest req = new HttpRequest((byte) 0,requestCode,context);
		return req.buildBody(buildParams());
	}

	/**
	 * 构建发送数据请求所需要的参数
	 * @return
	 */
	private HashMap<String, String> buildParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam param = new HashParam();
		// Index and size are sent as decimal strings taken from the NdPagination; index 2 with
		// size 20 sends PageNo=2 and PageSize=20.
		param.put("PageNo", String.valueOf(pagination.getPageIndex()));
		param.put("PageSize", String.valueOf(pagination.getPageSize()));

		return param;
	}

	/**
	 * 系统消息列表获取
	 * @param pagination 分页信息
	 * @param context
	 * @param callback 包含了分页信息和消息列表的返回回调
	 * 
	 * @return 本次请求的id号
	 */
	public int requestSysMsgList(NdPagination pagination, Context context, NdCallbackListener<NdPageList<NdSysMsgInfo>> callback) {
		// Must be set before sendRequest, because buildParams reads it while the body is built.
		this.pagination = pagination;
		this.context = context;
		this.callback = callback;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}

}

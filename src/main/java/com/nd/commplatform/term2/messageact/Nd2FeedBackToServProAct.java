/*
 * Sends a user's feedback to the game's customer service along with device and app details, and
 * reports only a result code back. sendFeedback stores the type, text and phone number, and
 * creates the CallbackHandler. sendRequest then posts the parameters to the mpUrl address and
 * keeps the RequestData under the returned id. When the pause callback for that id fires,
 * checkCallerClasses validates the reply and calls onResponse once with the server's sequence
 * value; sequence 2 also clears ConstantParam.loggedIn. Every path passes a null result, so
 * callers learn the outcome from the code alone: -2, -3 or the sequence.
 */
package com.nd.commplatform.term2.messageact;

import android.content.Context;
import android.content.pm.PackageManager;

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
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.Util;

import java.util.HashMap;

/****
 * 给游戏客服发送意见反馈的请求
 * 
 */
public class Nd2FeedBackToServProAct  extends BaseAct{

	/**网络请求catecode**/
	private final short requestCode = 462;
	
	/**本次请求的id**/
	private int requestId;
	
	/**所有的请求实体**/
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	
	/**请求的监听事件**/
	private CallbackHandler listener;
	
	/**请求返回的回复*/
	private HttpResponse response;//本次请求返回的响应数据
	
	/**请求相关的请求参数**/
	private int feedbackType;		//反馈的类型
	/**
	 * Sent unchanged as the Content parameter.
	 */
	private String content;			//反馈的主要内容
	/**
	 * Sent unchanged as the PhoneNum parameter.
	 */
	private String phoneNum;		//反馈人联系方式
	
	/**
	 * 用于注册各个请求的回调事件监听器
	 */
	private void registerListeners() {
		// New handler per call; sendRequest needs it to be set already.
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
				// Any non-zero progress on this request is reported as -2.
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
	
	/**释放
	 * 当前请求的所有资源*/
	private void releaseRequest() {
		try {
			// Passes the listener to the network manager for this id and removes the pending
			// entry; exceptions are only printed.
			NetworkManager.getInstance().setResponseListener(requestId, listener);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**解析发送数据之前的错误检验
	 * 判断返回的状态码
	 * 判断服务器返回的数据
	 * 不对交互的结果进行进一步的包装 
	 * */
	private void checkCallerClasses(int requestId) {
		// Must be read before releaseRequest removes the entry.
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
			// The switch only logs and, for 2, clears ConstantParam.loggedIn; the single
			// onResponse after it reports every sequence value, 0 included, with a null result.
			final int iRet = response.getSequence();
			switch (iRet)
			{
			case 0:
				LogDebug.debug(tag, "success request data!", context);

				break;
			case 2:
				LogDebug.error(tag, "this error code is "+iRet, context);
				ConstantParam.loggedIn = false;
				
				break;
			default:
				LogDebug.error(tag, "this error code is "+iRet, context);
				
				break;
			}
			onResponse(response, iRet, null);
		}
	}

	/**向服务器发送请求*/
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

	/**构建具体的请求数据*/
	private byte[] buildRequest() {
		// Built with (byte) 1, where the other requests shown use (byte) 0.
		HttpRequest req = new HttpRequest((byte) 1,requestCode,context);
		return req.buildBody(buildParams());
	}

	/**构建发送数据所需的具体参数信息*/
	private HashMap<String, String> buildParams() {
		// Stays 0 if the package lookup below fails.
		int versionCode = 0;
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam param = new HashParam();

		param.put("Type", String.valueOf(feedbackType));
		param.put("Content", content);	
		// Platform is always the fixed string "8".
		param.put("Platform", "8");
		param.put("PhoneType", Util.getPhoneModel());  					//手机型号
		param.put("PlatformVersion", String.valueOf(Util.getPlatformVersion()));//平台版本号
		param.put("OsVersion", Util.getOsVersion()); 					//手机固件版本号

		// The app's own package name identifies it, and the same name is used below to look up its
		// versionCode.
		param.put("AppIdentifier", context.getPackageName());    
		
		try {
			// NameNotFoundException is caught and printed, leaving AppVersion as "0".
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		param.put("AppVersion", String.valueOf(versionCode));		
		param.put("PhoneNum", phoneNum);

		return param;
	}

	/**
	 * 向服务器反馈用户的意见
	 * @param feedbackType　反馈意见类型
	 * @param content 反馈意见的内容
	 * @param phoneNum　反馈人的联系电话
	 * 
	 * @param context
	 * @param callback 反馈结果的返回监听器
	 * 
	 * @return 此次请求的id，用于和返回的结果对应
	 */
	public int sendFeedback(int feedbackType, String content, String phoneNum, Context context, NdCallbackListener<NdAppServProInfo> callback) {

		// Stored before sendRequest, because buildParams reads these fields when the body is
		// built.
		this.feedbackType = feedbackType;
		this.content = content;
		this.phoneNum = phoneNum;
		this.context = context;
		this.callback = callback;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}

}

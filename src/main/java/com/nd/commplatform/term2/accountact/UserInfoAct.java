/*
 * Fetches one user's profile, points and mood from the server and gives the caller an NdUserInfo
 * built from the reply. requestUserInfo records the Uin and three optional flags, creates a
 * CallbackHandler, then sendRequest posts the parameters and files the RequestData under the
 * returned id. The pause callback for that id runs checkCallerClasses, which validates the reply;
 * when its sequence is 0, deliverUserInfo copies the named fields into NdUserInfo. Other outcomes
 * reach onResponse with a null result: -3 for an empty or invalid reply, -2 from the progress or
 * error callbacks, or otherwise the server's own sequence value.
 */
package com.nd.commplatform.term2.accountact;

import android.content.Context;

import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;

import java.util.HashMap;

public class UserInfoAct extends BaseAct {
	
	
	/**
	 * Request code 11, used both for the address lookup and in the HttpRequest.
	 */
	private final short requestCode = 11;
	private String uin;
	/**
	 * The three flags start at "1" and are only replaced by non-null arguments, so a flag set on
	 * an earlier call on this instance stays in effect when a later call passes null.
	 */
	private String getBaseInfoFlag = String.valueOf("1");		   //是否获取个人基本信息;1-获取;0-不获取;默认获取
	private String getPointFlag = String.valueOf("1");			   //是否获取个人积分信息;1-获取;0-不获取;默认获取
	private String getEmotionFlag = String.valueOf("1");		   //是否获取个人心情信息;1-获取;0-不获取;默认获取
	
	
	
	/**
	 * Latest request id; callbacks whose id differs from it are dropped.
	 */
	private int requestId;
	/**
	 * Reply holders keyed by request id, filled by the network layer and removed once the reply is
	 * checked.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	
	private CallbackHandler listener;
	
	/**
	 * Assigned only after a non-empty reply arrives; earlier failures pass its previous value,
	 * which is null on a first call.
	 */
	private HttpResponse response;//本次请求返回的响应数据

	/**
	 * 用于注册各个请求的回调事件监听器
	 */
	private void registerListeners() {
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
				// A non-zero progress value for this request is reported as -2.
				if(nComplete != 0 && actId == requestId) {	
					onResponse(response, -2, null);		
				}
			}
		});

		listener.setErrorListener(new CallbackHandler.OnErrorListener() {
			@Override
			public void onError(int actId, int errorCode,
					Exception excep) {
				// Only a non-zero error code for the current id triggers the -2 report.
				if(actId == requestId && errorCode != 0) {
					onResponse(response, -2, null);
				}
			}
		});
	}
	
	/**
	 * 释放本次网络请求的数据
	 */
	private void releaseRequest() {
		try {
			// Passes the listener to the network manager again for this id and drops the pending
			// entry; exceptions are printed and swallowed.
			NetworkManager.getInstance().setResponseListener(requestId, listener);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析数据前的错误判断
	 * 判断请求状态码是否正常
	 * 判断回复是否有效
	 * @param requestId
	 */
	private void checkCallerClasses(int requestId) {
		// Read before releaseRequest clears the map entry. The parameter shadows the field but
		// equals it, since the pause listener calls this only for the current id.
		RequestData data = pendingRequests.get(requestId);
		this.releaseRequest();

		// An empty or missing byte array is reported as -3 without building an HttpResponse.
		if(data.getData() == null || data.getData().length == 0) {
			onResponse(response, -3, null);
			return;
		}

		response = new HttpResponse(data.getData());
		if(response.isValid() == false) {
			LogDebug.error(tag, "Invalid data!", context);
			onResponse(response, -3, null);
		}else {
			// 0 builds the user info, 2 also marks the session as logged out through
			// ConstantParam.loggedIn, and other values pass through unchanged.
			final int iRet = response.getSequence();
			switch (iRet)
			{
			case 0:
				LogDebug.debug(tag, "success request data!", context);

				deliverUserInfo(iRet);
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

	/**
	 * 开始发送用户信息的网络请求，返回请求的id
	 * @return
	 */
	private int sendRequest() {
		RequestData data = new RequestData();
		NetworkManager manager = NetworkManager.getInstance();
		AddressActUtil.getInstance();
		requestId = manager.sendPostRequest(
				AddressActUtil.getAddressName(requestCode, 
						Constant.activeUpUrl), buildRequest(), data, null, listener, context);
		pendingRequests.put(requestId, data);

		return requestId;
	}
	
	/**
	 * 整理并向上层反馈请求的结果
	 * @param iRet
	 */
	private void deliverUserInfo(int iRet){
		
		// Copies reply fields one by one into a new NdUserInfo; BornYear, BornMonth and BornDay
		// feed the birth setters, and TrueName feeds the real name.
		NdUserInfo userInfo = new NdUserInfo();
		
		userInfo.setUin(response.getString("Uin"));	  	  				   //用户唯一ID	
		userInfo.setNickName(response.getString("NickName"));	  				   //昵称
		userInfo.setBirthYear(response.getString("BornYear"));				   //出生年份
		userInfo.setBirthMonth(response.getString("BornMonth"));				   //出生月份
		userInfo.setBirthDay(response.getString("BornDay"));				   	   //出生日期
		 	
		String sexValue = response.getString("Sex");			   //性别，如果非男 非女 则为NULL
		// Defaults to NdSex.NULL; only "1" gives Male and "2" gives Female, so "0", "3" or a
		// missing value all stay NULL.
		NdSex sex = NdSex.NULL;
		if(sexValue!=null){
			if (sexValue.equals("1")) {
				sex = NdSex.Male;
			} else if (sexValue.equals("2")) {
				sex = NdSex.Female;
			}
		}
		userInfo.setSex(sex);
		
		userInfo.setProvince(response.getString("Province"));				   //省份
		userInfo.setCity(response.getString("City"));					   //城市
		userInfo.setRealName(response.getString("TrueName"));				   //真实姓名	
		userInfo.setPoint(response.getString("Point"));				   //积分	
		userInfo.setEmotion(response.getString("Emotion"));				   //心情	
		userInfo.setCheckSum(response.getString("CheckSum"));				   //校验码	
		
		// On this path the callback receives the filled NdUserInfo together with code 0.
		this.onResponse(response, iRet, userInfo);
		
	}

	/**
	 * 构建用户信息请求包
	 * @return
	 */
	private byte[] buildRequest() {
		HttpRequest req = new HttpRequest((byte) 0,requestCode,context);
		return req.buildBody(buildParams());
	}

	/**
	 * 构建用户信息网络请求所需的参数
	 * @return
	 */
	private HashMap<String, String> buildParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam param = new HashParam();
		param.put("Uin", uin);
		param.put("GetBaseInfo", getBaseInfoFlag);
		param.put("GetPoint", getPointFlag);
		param.put("GetEmotion", getEmotionFlag);

		return param;
	}
	
	/**
	 * 获取用户信息
	 * @param Uin 用户唯一标识
	 * @param getBaseInfo　是否获取个人基本信息;1-获取;0-不获取;默认获取
	 * @param getPoint　是否获取个人积分信息;1-获取;0-不获取;默认获取
	 * @param getEmotion　是否获取个人心情信息;1-获取;0-不获取;默认获取
	 * @param context
	 * @param callback 用户信息获取结果的返回监听器
	 * 
	 * @return 此次请求的id，用于和返回的用户信息对应
	 */
	public int requestUserInfo(String Uin ,String getBaseInfo, String getPoint, String getEmotion, Context context, NdCallbackListener<NdUserInfo> callback) {
		// Null flags keep the field's current value rather than resetting it; on a new instance,
		// passing ("42", null, "0", null) sends GetBaseInfo=1, GetPoint=0, GetEmotion=1.
		this.uin = Uin;
		if(getBaseInfo!=null){
			this.getBaseInfoFlag = getBaseInfo;			
		}
		if(getPoint!=null){
			this.getPointFlag = getPoint;				
		}
		if(getEmotion!=null){
			this.getEmotionFlag = getEmotion;			
		}
		this.context = context;
		this.callback = callback;
		// Must run before sendRequest, which hands the new listener to the network manager.
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}
	
	
	
}

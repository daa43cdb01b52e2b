/*
 * Sends a retrieve-password POST (request type 0x3D) carrying UserName, PhoneNo and VerifyCode and
 * reports the outcome through BaseAct's onResponse with a null result. getBackPassword stores its
 * inputs, builds a fresh CallbackHandler and calls sendRequest, which keeps the RequestData buffer
 * under the returned request id. When the pause callback fires for that id, checkCallerClasses
 * takes the buffer and parses it. Valid responses report their sequence, and a sequence of 2 first
 * clears the logged-in flag and pending URL. Invalid or empty data reports -3, and transport
 * errors or nonzero progress report -2.
 */
package com.nd.commplatform.bind.act;

import android.content.Context;

import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;

import java.util.HashMap;

public class GetBackPasswordAct extends BaseAct
{
    /**
	 * 请求类型;
	 */
	private final short requestType = 0x3D;
	/**
	 * 请求数据缓冲;
	 */
	private HashMap<Integer, RequestData> callbacks = new HashMap<Integer, RequestData>();
	/**
	 * 当前请求的回调id;
	 */
	private int requestId;
	/**
	 * 请求的回调监听器;
	 */
	private CallbackHandler requestListener;
	/**
	 * 服务端响应;
	 */
	private HttpResponse response;
	
	/**
	 * 用户名;
	 */
	private String userName;
	/**
	 * 验证码;
	 */
	private String verifyCode;
	/**
	 * 电话号码;
	 */
	private String phoneNo;
	
	
    private void registerListeners()
	{
		// Each listener acts only when the id matches the requestId field, so callbacks from an
		// earlier call are dropped.
		requestListener = new CallbackHandler();
		// pause listener;
		requestListener.setPauseListener(new CallbackHandler.OnPauseListener()
		{			
			@Override
			public void onPause(int requestId, int remainBytes)
			{
				if(requestId == GetBackPasswordAct.this.requestId)
				{
					// into check;
					checkCallerClasses(requestId);
				}
			}
		});
		
		// progress listener;
		requestListener.setProgressListener(new CallbackHandler.OnProgressListener()
		{			
			@Override
			public void onProgress(int requestId, int bytes)
			{
				if(bytes != 0 && requestId == GetBackPasswordAct.this.requestId)
				{					
					onResponse(response,-2, null);
				}
			}
		});
		
		// error listener;
		requestListener.setErrorListener(new CallbackHandler.OnErrorListener()
		{			
			@Override
			public void onError(int requestId, int error, Exception e)
			{
				if(requestId == GetBackPasswordAct.this.requestId)
				{
					if(error != 0)
					{
						onResponse(response,-2, null);
					}
				}
			}
		});
	}
	
	private void cancelRequest()
	{
		try
		{
			// Any exception is printed and swallowed, leaving checkCallerClasses to continue.
			NetworkManager.getInstance().setResponseListener(requestId, requestListener);
			callbacks.remove(requestId);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
	}

	private void checkCallerClasses(int requestId)
	{
		// Fetched before cancelRequest removes the map entry; empty or null data is reported as
		// -3.
		RequestData responseData = callbacks.get(requestId);
		cancelRequest();
		
		if(responseData.getData() != null && responseData.getData().length != 0)
		{
			// 解析服务器响应数据;
			response = new HttpResponse(responseData.getData());	
			if(!response.isValid())
			{
				LogDebug.error(tag,"Invalid data!",context);
				onResponse(response,-3,null);
			}
			else
			{
				int sequence = response.getSequence();
				// The switch only logs and, for 2, clears the session flags; the report itself
				// comes after it.
				switch(sequence)
				{
				case 0:
				{
					LogDebug.debug(tag,"success request data!",context);
				}break;
				case 2:
				{
					LogDebug.error(tag,"this error code is "+sequence,context);
					//如果服务器返回错误类型为2的话，则清除当前会话;
					ConstantParam.loggedIn = false;
					ConstantParam.pendingUrl = null;
				}break;									
				default:
				{
					LogDebug.error(tag,"this error code is "+sequence,context);
				}break;
				}
				// Every valid response reaches this one call, with the sequence as the code and no
				// result object, e.g. 0 for success.
				onResponse(response,sequence, null);
			}
		}
		else
		{
			onResponse(response,-3,null);
		}
	}
	
	private int sendRequest()
	{
		// 设置请求数据缓冲;
		RequestData data = new RequestData();		
		// 获得请求地址;
		String url = AddressActUtil.getInstance().getAddressName(requestType, Constant.activeUpUrl);
		// The returned id becomes the current requestId and keys the buffer the pause listener
		// later reads.
		requestId = NetworkManager.getInstance().sendPostRequest(url, this.buildRequest(), data, null, requestListener, context);
		// 设置请求数据缓冲;
		callbacks.put(requestId, data);		
		return requestId;
	}

	private byte[] buildRequest()
	{
		// The body comes from buildParams via HttpRequest.buildBody.
		return new HttpRequest((byte) 2, requestType,context).buildBody(this.buildParams());
	}
	@SuppressWarnings("unchecked")
	private HashMap<String, String> buildParams()
	{
		LogDebug.debug("TAG","Set request parameters!",context);

		HashParam params = new HashParam();
		// The three fields are read here, so getBackPassword must set them before sendRequest
		// runs.
		params.put("PhoneNo",phoneNo);
		params.put("VerifyCode",verifyCode);
		params.put("UserName",userName);

		return params;
	}

	/**
	 * The callback is taken raw; the result passed to it is always null. Returns the new request
	 * id.
	 */
	public int getBackPassword(String userName,String verifyCode,String phoneNo,Context context,@SuppressWarnings("rawtypes") NdCallbackListener callback)
	{
		this.userName = userName;
		this.verifyCode = verifyCode;
		this.phoneNo = phoneNo;
		this.context = context;
		this.callback = callback;
		registerListeners();
		LogDebug.debug(tag,"begin request data!",context);
		return this.sendRequest();
	}
}

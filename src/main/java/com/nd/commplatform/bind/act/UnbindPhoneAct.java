/*
 * Sends a request that unbinds a phone number and turns the server reply into a callback result.
 * unbindPhone stores the phone number, code, context and callback, creates the three network
 * listeners, then posts a body built for command 60 to the address looked up for
 * Constant.activeUpUrl. The RequestData handed to that post is kept in pendingRequests under the
 * returned id. When the pause callback fires for that id, checkCallerClasses parses the data into
 * an HttpResponse and reports the server's sequence code, while progress and error callbacks
 * report -2.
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

public class UnbindPhoneAct extends BaseAct {
	
	private String verifyCode;
	
	private String phoneNo;
	
	
	/**
	 * Maps a request id to the RequestData given to its post; sendRequest fills it and
	 * cancelRequest removes the entry.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	
	/**
	 * Passed both to AddressActUtil.getAddressName and to the HttpRequest constructor, so the
	 * address and the body are built for the same command.
	 */
	private final short command = 60;
	
	private HttpResponse response;
	
	private int requestId;
	
	private CallbackHandler requestListener;

	private void setupListeners()	{
		requestListener = new CallbackHandler();
		requestListener.setPauseListener(new CallbackHandler.OnPauseListener() {
			@Override
			public void onPause(int requestId, int type) {
				if(requestId == UnbindPhoneAct.this.requestId){
					checkCallerClasses(requestId);
				}
			}
		});
		requestListener.setProgressListener(new CallbackHandler.OnProgressListener() {
			@Override
			public void onProgress(int requestId, int type) {
				// Progress notices of type 0 are ignored; any other type for the current request
				// reports -2 with the last parsed response, which is null if nothing was parsed
				// yet.
				if (type==0)
					return;
				if (requestId==UnbindPhoneAct.this.requestId){
					onResponse(response, -2, null);
				}
			}
		});
		requestListener.setErrorListener(new CallbackHandler.OnErrorListener() {
			@Override
			public void onError(int requestId, int type, Exception e) {
				if (requestId==UnbindPhoneAct.this.requestId){
					// Errors of type 0 are dropped without any callback.
					if(type!=0){
						onResponse(response, -2, null);
					}
				}
			}
		});
	}
	
	private void cancelRequest(){
		try {
			NetworkManager.getInstance().setResponseListener(requestId, requestListener);
			pendingRequests.remove(requestId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	private void checkCallerClasses(int requestId) {
		// Read before cancelRequest, because that call removes this id from pendingRequests.
		RequestData requestData = pendingRequests.get(requestId);
		cancelRequest();
		// A missing or empty body gives -3, and so does a body that fails isValid.
		if(requestData.getData() == null || requestData.getData().length == 0){
			onResponse(response, -3, null);
			return;
		}
		response = new HttpResponse(requestData.getData());
		if (!response.isValid()) {
			LogDebug.error(tag, "Invalid data!", context);
			onResponse(response, -3, null);
			return;
		}
		int code = response.getSequence();
		switch (code) {
		case 0: {
			LogDebug.debug(tag, "success request data!", context);
		}
			break;
		case 2:
			LogDebug.error(tag, "this error code is " + code, context);
			// Code 2 also clears the global login flag and pendingUrl before the code is passed
			// on.
			ConstantParam.loggedIn = false;	
			ConstantParam.pendingUrl = null;
			break;
		default:
			LogDebug.error(tag, "this error code is " + code, context);
		}
		// Every parsed reply reaches the callback with its sequence code, for example 0 on
		// success; non-zero codes are only logged first.
		onResponse(response, code, null);
	}

	private int sendRequest() {
		RequestData rd = new RequestData();
		NetworkManager nm = NetworkManager.getInstance();
		AddressActUtil addrUtil=AddressActUtil.getInstance();		
		requestId = nm.sendPostRequest(addrUtil.getAddressName(command, Constant.activeUpUrl),
				buildRequestData(), rd, null, requestListener, context);
		// Stored under the returned id so the pause callback can find the reply data.
		pendingRequests.put(requestId, rd);
		return requestId;
	}

	private byte[] buildRequestData() {
		return new HttpRequest((byte) 2,
				command, context).buildBody(buildParams());
	}

	private HashMap<String, String> buildParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam hashParam = new HashParam();
		hashParam.put("PhoneNo", phoneNo);
		hashParam.put("VerifyCode",verifyCode);
		return hashParam;
	}
	
	
	public int unbindPhone(String verifyCode, String phoneNo,Context context,NdCallbackListener<Boolean>callback){
		this.verifyCode = verifyCode;
		this.phoneNo = phoneNo;
		
		this.context=context;
		this.callback=callback;
		
		// The listeners must exist before sendRequest, which passes requestListener to the post;
		// each call builds a new set.
		setupListeners();
		LogDebug.debug(tag, "begin request data!", context);
		// The returned id is also stored in requestId, so only callbacks for the latest call are
		// acted on.
		return sendRequest();
	}
}

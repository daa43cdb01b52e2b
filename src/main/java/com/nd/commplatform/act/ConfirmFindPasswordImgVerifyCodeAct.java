/*
 * Confirms an image verification code during password recovery. execute stores user name, code,
 * context and listener, builds the callback handler and posts command 74 with UserName and
 * VerifyCode parameters. On the handler's pause event for the current id, the stored reply is
 * parsed. Every valid reply passes its result code and the server's NeedBind value to the String
 * listener, and code 2 also marks the user logged out. Nonzero progress states report -2, network
 * errors pass on their own id, and empty or invalid replies report -3.
 */
package com.nd.commplatform.act;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class ConfirmFindPasswordImgVerifyCodeAct extends BaseAct<String> {
	 private String userName;//用户名
	 private String verifyCode;//验证码

	 /**
	  * Request id to the RequestData handed to sendPostRequest; entries are removed once the reply
	  * is handled.
	  */
	 private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	 private HttpResponse response;
	 /**
	  * Last NeedBind value read, also passed straight to the listener.
	  */
	 private String needBind;//是否需要绑定标志
	 
	 private int requestId;
	 private CallbackHandler requestManager;
	 
	    private void setupListeners() {
	        requestManager = new CallbackHandler();


	        requestManager.setPauseListener(new CallbackHandler.OnPauseListener() {
	            @Override
	            public void onPause(int sequenceId, int state) {
	                if (sequenceId == requestId)
	                    checkCallerClasses(sequenceId);
	            }
	        });

	        requestManager.setProgressListener(new CallbackHandler.OnProgressListener() {
	            @Override
	            public void onProgress(int sequenceId, int state) {
	                if (state != 0) {
	                    // A nonzero state on the current request gives -2.
	                    if (sequenceId == requestId)
	                    	onResponse(response, -2, null);
	                }
	            }
	        });

	        requestManager.setErrorListener(new CallbackHandler.OnErrorListener() {
	            @Override
	            public void onError(int sequenceId, int errorId, java.lang.Exception e) {
	                if (sequenceId == requestId) {
	                    // The network error id itself becomes the result code.
	                    if (errorId != 0)
	                    	onResponse(response, errorId, null);
	                }
	            }
	        });
	    }
	    
	    private void cancelRequest() {
	        try {
	            // Acts on the field requestId; exceptions are only printed.
	            NetworkManager.getInstance().setResponseListener(requestId, requestManager);
	            pendingRequests.remove(requestId);
	        } catch(Exception e) {
	            e.printStackTrace();
	        }
	    }

	    private void checkCallerClasses(int sequenceId) {
	        // Read before cancelRequest removes the entry.
	        RequestData requestData = pendingRequests.get(sequenceId);

	        //cancel request
	        cancelRequest();

	        // A null or empty reply gives -3 with null data.
	        if (requestData.getData() == null || requestData.getData().length == 0){
	        	onResponse(response, -3, null);
	            return;
	        }
	        response = new HttpResponse(requestData.getData());
	        if (!response.isValid()) {
	            LogDebug.error(tag, "Invalid data!",context);
	            onResponse(response, -3, null);
	        } else {
	            int result = response.getSequence();
	            switch (result) {
	                case 0:
	                    LogDebug.debug(tag, "success request data!",context);
	                    break;
	                case 2:
	                    LogDebug.error(tag, "this error code is " + result, context);
	                    ConstantParam.loggedIn = false;
	                    break;
	                default:
	                    LogDebug.error(tag, "this error code is "+ result, context);
	                    break;
	            }
	            // Read for every valid reply, error codes included, so the listener can receive
	            // NeedBind together with a failure code.
	            needBind = response.getString("NeedBind");
	            onResponse(response, result, needBind);
	        }
	    }
	    
	    private int sendRequest() {

	        RequestData requestData = new RequestData();

	        // Command 74 appears both in the address lookup and in the HttpRequest header. The
	        // local id shadows the field until it is assigned below.
	        int requestId = NetworkManager.getInstance().sendPostRequest(
	        		AddressActUtil.getInstance().getAddressName(74, Constant.activeUpUrl),
	                buildRequestBody(), requestData, null, requestManager, context);

	        pendingRequests.put(requestId, requestData);

	        this.requestId = requestId;
	        return requestId;
	    }

	    private byte[] buildRequestBody() {
	        // Type byte 2 with buildBody serialises the parameter map.
	        HttpRequest httpRequest = new HttpRequest((byte) 2, (short) 74, context);

	        return httpRequest.buildBody(buildParams());
	    }

	    private HashMap<String, String> buildParams() {
	        LogDebug.debug("TAG", "Set request parameters!", context);

	        // A HashMap accepts null values, so null arguments from execute are put in as they
	        // are.
	        HashMap<String, String> map = new HashMap<String, String>();
	        map.put("UserName", userName);
	        map.put("VerifyCode", verifyCode);

	        return map;
	    }
	    
	/**
	 * The fields must be set before sendRequest, because buildParams reads userName and verifyCode
	 * while the body is built.
	 */
	public int execute(String userName, String verifyCode, Context context, NdCallbackListener<String> callback) {
		this.userName = userName;
		this.verifyCode = verifyCode;
		this.context = context;
        this.callback = callback;
        setupListeners();
        LogDebug.debug(tag, "begin request data!", context);
        return sendRequest();
	}
}

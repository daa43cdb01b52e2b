/*
 * Checks a payment password. execute stores the password, context and listener, creates the
 * callback handler and posts command 101 with a PayPassword parameter to the pay address. When the
 * handler pauses on the current id, the stored reply is read and parsed. Code 0 copies
 * NeedCheckPayPassword into ConstantParam.stateFlag and code 2 marks the user logged out. Every
 * valid reply then reaches the listener with its code and null data; transport failures arrive as
 * -2, and empty or invalid replies as -3.
 */
package com.nd.commplatform.act;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class CheckPayPasswordAct extends BaseAct {
	private HttpResponse response;
	/**
	 * Request id to the RequestData handed to sendPostRequest; the pause handler reads it once,
	 * and then it is removed.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	/**
	 * The value given to execute, placed in the request parameters.
	 */
	private String password;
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
                // A nonzero progress state on the current request is reported as -2.
                if (state != 0) {
                    if (sequenceId == requestId)
                    	onResponse(response, -2, null);
                }
            }
        });

        requestManager.setErrorListener(new CallbackHandler.OnErrorListener() {
            @Override
            public void onError(int sequenceId, int errorId, java.lang.Exception e) {
                if (sequenceId == requestId) {
                    // Any nonzero errorId is reported as -2, not passed through.
                    if (errorId != 0)
                    	onResponse(response, -2, null);
                }
            }
        });
    }
	
	private void applyPasswordFlag() {
		// Only called after a reply with code 0, so response is already set.
		ConstantParam.stateFlag = response.getString("NeedCheckPayPassword");
	}

	private void checkCallerClasses(int sequenceId) {
        // Fetched before cancelRequest removes the entry.
        RequestData requestData = pendingRequests.get(sequenceId);

        //cancel request
        cancelRequest();

        // Null or zero-length reply bytes give -3.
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
                    applyPasswordFlag();
                    break;
                case 2:
                    LogDebug.error(tag, "this error code is " + result, context);
                    ConstantParam.loggedIn = false;
                    break;
                default:
                    LogDebug.error(tag, "this error code is "+ result, context);
                    break;
            }
            // Reached for every valid reply, so the listener hears success and server errors
            // alike, always with null data.
            onResponse(response, result, null);
        }
    }

    private void cancelRequest() {
        try {
            // Registers the handler again for the current id and drops the pending entry;
            // exceptions are printed and swallowed.
            NetworkManager.getInstance().setResponseListener(requestId, requestManager);
            pendingRequests.remove(requestId);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private int sendRequest() {

        RequestData requestData = new RequestData();
        // Command 101 is used for both the address lookup and the HttpRequest header. The local id
        // shadows the field until it is assigned below.
        int requestId = NetworkManager.getInstance().sendPostRequest(
        		AddressActUtil.getInstance().getAddressName(101, Constant.activePayUrl),
                buildRequestBody(), requestData, null, requestManager, context);

        pendingRequests.put(requestId, requestData);

        this.requestId = requestId;
        return requestId;
    }
	
	private byte[] buildRequestBody() {
        // Type byte 2 with buildBody serialises the parameter map, unlike the byte-0 requests,
        // which send none.
        HttpRequest httpRequest = new HttpRequest((byte) 2, (short) 101, context);

        return httpRequest.buildBody(buildParams());
    }
	
	private HashMap<String, String> buildParams() {
		LogDebug.debug("TAG", "Set request parameters!",context);

        // HashParam is returned where a HashMap<String, String> is declared, so it is such a map.
        HashParam map = new HashParam();

        map.put("PayPassword", password);

        return map;
    }
	
	/**
	 * The password and context must be stored before sendRequest, because buildParams and the
	 * network call read them. The handler must also be built first.
	 */
	public int execute(String password, Context context,
			NdCallbackListener callback) {
		this.password = password;
		this.context = context;
        this.callback = callback;
        setupListeners();
        LogDebug.debug(tag, "begin request data!", context);
        return sendRequest();
	}
}

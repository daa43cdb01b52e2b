/*
 * Sends command 40 with no parameters to the address looked up for 40 under the activeUp url, and
 * reports only the outcome code. execute stores context and listener, creates the callback handler
 * and posts the request. The handler's pause event for the current id starts parsing of the stored
 * reply. Every valid reply reaches the listener with its code and null data, and code 2 also marks
 * the user logged out and clears ConstantParam.pendingUrl. Network failures report -2; empty or
 * invalid replies report -3.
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

public class ConcernedMicblogAct extends BaseAct {

	/**
	 * Fixed at 40 by the constructor and used as the HttpRequest command. The address lookup
	 * repeats 40 as a literal, so the two must change together.
	 */
	private final short requestType;
	
	/**
	 * Request id to the RequestData handed to sendPostRequest, removed once the reply is handled.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	private HttpResponse response;

    private int requestId;
    private CallbackHandler requestManager;
	
    public ConcernedMicblogAct() {
    	requestType = 40;
    }
    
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
                // A nonzero progress state on the current request reports -2.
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
                    // Any nonzero error id is reported as -2 rather than passed through.
                    if (errorId != 0)
                    	onResponse(response, -2, null);
                }
            }
        });
    }
    
    /**
     * cancel the current request
     */
    private void cancelRequest() {
        try {
            // Works on the field requestId, that is, the latest request sent.
            NetworkManager.getInstance().setResponseListener(requestId, requestManager);
            pendingRequests.remove(requestId);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void checkCallerClasses(int sequenceId) {
        // Read before cancelRequest removes it from the map.
        RequestData requestData = pendingRequests.get(sequenceId);

        //cancel request
        cancelRequest();

        // An empty or missing reply reports -3 before any parsing.
        if (requestData.getData() == null || requestData.getData().length == 0){
        	onResponse(response, -3, null);
            return;
        }
        response = new HttpResponse(requestData.getData());
        if (!response.isValid()) {
            LogDebug.error(tag, "Invalid data!",context);
            onResponse(response, -3, null);
        } else {
            // The reply's sequence value serves as the result code.
            int result = response.getSequence();
            switch (result) {
                case 0:
                    LogDebug.debug(tag, "success request data!",context);
                    break;
                case 2:
                    LogDebug.error(tag, "this error code is " + result, context);
                    ConstantParam.loggedIn = false;
                    // Besides marking the user logged out, a code-2 reply clears the pending URL.
                    ConstantParam.pendingUrl = null;
                    break;
                default:
                    LogDebug.error(tag, "this error code is "+ result, context);
                    break;
            }
            // Every valid reply, success or not, reaches the listener with null data.
            onResponse(response, result, null);
        }
    }
    
    private int sendRequest() {
        RequestData requestData = new RequestData();

        int requestId = NetworkManager.getInstance().sendPostRequest(
        		AddressActUtil.getInstance().getAddressName(40, Constant.activeUpUrl),
                buildRequestBody(), requestData, null, requestManager, context);

        // Stored under the id returned by sendPostRequest, which the pause handler uses for its
        // lookup.
        pendingRequests.put(requestId, requestData);

        this.requestId = requestId;
        return requestId;
    }

    private byte[] buildRequestBody() {
        // Type byte 0 with buildRequest, so no parameter map is sent.
        HttpRequest httpRequest = new HttpRequest((byte) 0, requestType, context);

        return httpRequest.buildRequest();
    }
    
	/**
	 * The handler must be built before sendRequest passes it to sendPostRequest.
	 */
	public int execute(Context context, NdCallbackListener callback) {
		this.context = context;
        this.callback = callback;
        setupListeners();
        LogDebug.debug(tag, "begin request data!", context);
        return sendRequest();
	}
}

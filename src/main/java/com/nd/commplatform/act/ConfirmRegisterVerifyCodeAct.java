/*
 * Confirms a phone verification code for registration. execute stores phone number, code, context
 * and listener, creates the callback handler and posts command 73 with PhoneNo and MobileCheckCode
 * to the address looked up for 73. When the handler pauses on the current id, the stored reply is
 * read and parsed. Each valid reply reaches the listener with its code and null data, and code 2
 * also marks the user logged out. Nonzero progress states report -2, network errors pass on their
 * own id, and empty or invalid replies report -3.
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

/**
 * 手机确认码注册时的请求类
 *
 */
public class ConfirmRegisterVerifyCodeAct extends BaseAct {

	private String phoneNo;
	private String checkCode;//验证码

	/**
	 * Request id to the RequestData handed to sendPostRequest, removed once the reply is handled.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	/**
	 * Last parsed reply; null before the first one, which onResponse accepts.
	 */
	private HttpResponse response;

    /**
     * Id of the latest request; events for other ids are ignored.
     */
    private int requestId;
    private CallbackHandler requestManager;
	
    /**
     * the network callback handler
     */
    private void setupListeners() {
        requestManager = new CallbackHandler();
        requestManager.setPauseListener(new CallbackHandler.OnPauseListener() {
            @Override
            public void onPause(int sequenceId, int state) {
                // Only the pause event triggers reading and parsing the reply.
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
                    // The nonzero network error id is passed on as the result code.
                    if (errorId != 0)
                    	onResponse(response, errorId, null);
                }
            }
        });
    }
    
    /**
     * cancel the current request
     */
    private void cancelRequest() {
        try {
            // Acts on the field requestId, the latest request; exceptions are only printed.
            NetworkManager.getInstance().setResponseListener(requestId, requestManager);
            pendingRequests.remove(requestId);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void checkCallerClasses(int sequenceId) {
        // Fetched before cancelRequest removes it from the map.
        RequestData requestData = pendingRequests.get(sequenceId);

        //cancel request
        cancelRequest();

        // A null or zero-length reply reports -3 before parsing.
        if (requestData.getData() == null || requestData.getData().length == 0){
        	onResponse(response, -3, null);
            return;
        }
        response = new HttpResponse(requestData.getData());
        if (!response.isValid()) {
            LogDebug.error(tag, "Invalid data!",context);
            onResponse(response, -3, null);
        } else {
            // The reply's sequence value is the result code: 0 success, 2 logged out, others
            // passed through.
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
            // Every valid reply, success or error, reaches the listener with null data.
            onResponse(response, result, null);
        }
    }
    
    private int sendRequest() {

        RequestData requestData = new RequestData();

        // Command 73 is used for both the address lookup and the HttpRequest header. The local id
        // shadows the field until it is assigned below.
        int requestId = NetworkManager.getInstance().sendPostRequest(
        		AddressActUtil.getInstance().getAddressName(73, Constant.activeUpUrl),
                buildRequestBody(), requestData, null, requestManager, context);

        // Stored under the returned id so the pause handler can look it up.
        pendingRequests.put(requestId, requestData);

        this.requestId = requestId;
        return requestId;
    }

    /**
     * build the http request body
     * @return http request body
     */
    private byte[] buildRequestBody() {
        // Type byte 2 with buildBody serialises the parameters below.
        HttpRequest httpRequest = new HttpRequest((byte) 2, (short) 73, context);

        return httpRequest.buildBody(buildParams());
    }

    /**
     * set the params hash map
     * @return params hash map
     */
    private HashMap<String, String> buildParams() {
        LogDebug.debug("TAG", "Set request parameters!",context);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("PhoneNo", phoneNo);
        // The key MobileCheckCode carries checkCode; null fields are stored as null values.
        map.put("MobileCheckCode", checkCode);

        return map;
    }    
   
	/**
	 * The fields must be set before sendRequest, because buildParams reads phoneNo and checkCode,
	 * and the handler built here is passed to sendPostRequest.
	 */
	public int execute(String phoneNo, String checkCode, Context context, NdCallbackListener callback) {
		this.phoneNo = phoneNo;
		this.checkCode = checkCode;
		this.context = context;
        this.callback = callback;
        setupListeners();
        LogDebug.debug(tag, "begin request data!", context);
        return sendRequest();
	}
}

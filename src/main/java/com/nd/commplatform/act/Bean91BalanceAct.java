/*
 * Requests the account balance. execute stores context and listener, builds listeners on a fresh
 * CallbackHandler, then posts command 103 to the pay address and returns the request id. When the
 * handler pauses on that id, checkCallerClasses reads the stored RequestData, drops it and parses
 * the reply. On success it stores the password flags and balance in ConstantParam and passes the
 * balance to the listener as a Double. Progress events with nonzero state and nonzero error ids
 * report failures through onResponse.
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

public class Bean91BalanceAct extends BaseAct<Double>{
	/**
	 * Maps each request id to the RequestData handed to sendPostRequest, so the pause handler can
	 * read that request's reply bytes.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>(); 
    /**
     * Last parsed reply. It is null until the first reply, so early failures pass null to
     * onResponse, which handleResponse accepts.
     */
    private HttpResponse response;//请求数据返回信息对象
    private CallbackHandler requestManager;
    /**
     * Id of the latest request; every listener ignores events for other ids.
     */
    private int requestId;
  //各种监听接口的设置
    private void setupListeners() {
        requestManager = new CallbackHandler();

        requestManager.setPauseListener(new CallbackHandler.OnPauseListener() {
            @Override
            public void onPause(int sequenceId, int state) {
                if (sequenceId == requestId)
                    checkCallerClasses(sequenceId);//获得请求之后，对返回的数据进行处理
            }
        });
 
        requestManager.setProgressListener(new CallbackHandler.OnProgressListener() {
            @Override
            public void onProgress(int sequenceId, int state) {
                // A nonzero progress state on the current request reports -2 with no data.
                if (state != 0) {
                    if (sequenceId == requestId)//返回的请求id，和开始向服务器请求的id一致
                    	onResponse(response, -2, null);
                }
            }
        });

        requestManager.setErrorListener(new CallbackHandler.OnErrorListener() {
            @Override
            public void onError(int sequenceId, int errorId, java.lang.Exception e) {
                if (sequenceId == requestId) {
                    // Passes the network error id itself on as the result code.
                    if (errorId != 0){
                    	onResponse(response, errorId, null);
                    }
                }
            }
        });
    }
  //取消网络请求
    private void cancelRequest() {
        try {
            // Registers the handler again for the current id and forgets its RequestData; any
            // exception is only printed.
            NetworkManager.getInstance().setResponseListener(requestId, requestManager);
            pendingRequests.remove(requestId);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
  //请求数据
    private int sendRequest() {

        RequestData requestData = new RequestData();
        // The same 103 goes to the address lookup and to the request header in buildRequestBody.
        // The local id shadows the field until it is stored below.
        int requestId = NetworkManager.getInstance().sendPostRequest(
        		AddressActUtil.getInstance().getAddressName(103, Constant.activePayUrl),
                buildRequestBody(), requestData, null, requestManager, context);

        pendingRequests.put(requestId, requestData);

        this.requestId = requestId;
        return requestId;
    }
  //获得请求之后，对返回的数据进行处理
    private void checkCallerClasses(int sequenceId) {
        // Read before cancelRequest, which removes this entry from the map.
        RequestData requestData = pendingRequests.get(sequenceId);

        //cancel request
        cancelRequest();

        // Missing or zero-length reply bytes report -3 without building an HttpResponse.
        if (requestData.getData() == null || requestData.getData().length == 0){
        	onResponse(response, -3, null);
            return;
        }
        response = new HttpResponse(requestData.getData());//返回的信息对象
        if (!response.isValid()) {
            LogDebug.error(tag, "Invalid data!",context);
            onResponse(response, -3, null);
        } else {
            // The reply's sequence value is the result code: 0 is success, 2 also marks the user
            // logged out, and any other value is passed through.
            int result = response.getSequence();//返回错误代码
            switch (result) {
                case 0:
                    LogDebug.debug(tag, "success request data!",context);
                    // On success the listener is reached only through parseBalance.
                    parseBalance(result);
                    break;
                case 2:
                    LogDebug.error(tag, "this error code is " + result, context);
                    ConstantParam.loggedIn = false;
                    onResponse(response, result, null);
                    break;
                default:
                    LogDebug.error(tag, "this error code is "+ result, context);
                    onResponse(response, result, null);
                    break;
            }
        }
    }
    
    private void parseBalance(int result) {
    	ConstantParam.stateFlag = response.getString("NeedCheckPayPassword");
    	String hasPayPwd = response.getString("HasPassword");
		// A missing HasPassword counts as true. " 1 " trims to "1" and gives true; "0" gives
		// false.
		ConstantParam.showLoginTip = hasPayPwd == null ? 
				true : hasPayPwd.trim().equals("1");
		
		String balance = response.getString("Balance");
		ConstantParam.balance = balance;
		// An empty or missing Balance is still stored, but no listener is called. "12.5" is
		// reported as 12.5. A non-numeric value makes Double.parseDouble throw
		// NumberFormatException.
		if (balance != null && balance.length() > 0) {
			onResponse(response, result, Double.parseDouble(balance));
		}
	}

	//打包请求里的数据
	private byte[] buildRequestBody() {
	        // Type byte 0 with buildRequest, so no parameter map is sent.
	        HttpRequest httpRequest = new HttpRequest((byte) 0, (short) 103, context);
	        return httpRequest.buildRequest();
    }
	/**
	 * Context and callback are set first, and the listeners must exist before sendRequest, because
	 * the handler built here is passed to sendPostRequest.
	 */
	public int execute(Context context, NdCallbackListener<Double> callback) {
		this.context = context;
        this.callback = callback;
        setupListeners();
        LogDebug.debug(tag, "begin request data!", context);
        return sendRequest();
	}
}

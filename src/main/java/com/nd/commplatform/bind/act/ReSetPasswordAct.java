/*
 * Sends a user name and a new password to the server (actId 62) and reports the server's Result
 * string to the callback. startRequest stores both values plus the context and callback, then
 * builds a fresh CallbackHandler. sendRequest posts a body from buildParams and keeps the returned
 * id and buffer. When the pause callback matches that id, checkCallerClasses parses the reply into
 * response, and sequence 0 goes to notifyResult. notifyResult takes the callback code from the
 * body's ResultCode field.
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

public class ReSetPasswordAct extends BaseAct {

    /**
     * Shared between checkCallerClasses, notifyResult and the listeners; it stays null until a
     * non-empty reply is parsed.
     */
    private HttpResponse response;

    private final short actId = 62;

    /**
     * Latest request id; listener callbacks for any other id are ignored.
     */
    private int requestId;
    private CallbackHandler listener;

    private HashMap<Integer, RequestData> requestDatas = new HashMap<Integer, RequestData>();

    /**
     * Set by startRequest and read only when buildParams runs inside sendRequest, so they must be
     * assigned before sending.
     */
    private String userName;
    private String newPassword;

    public ReSetPasswordAct() {
    }

    private void registerListeners() {
        listener = new CallbackHandler();

        listener.setPauseListener(new CallbackHandler.OnPauseListener() {
            @Override
            public void onPause(int requestID, int receivedLength) {
                if (requestID == requestId)
                    checkCallerClasses(requestID);
            }
        });

        listener.setProgressListener(new CallbackHandler.OnProgressListener() {
            @Override
            public void onProgress(int requestID, int receivedLength) {
                // A nonzero progress length on the current request is reported as -2 with a null
                // payload.
                if (receivedLength != 0 && requestID == requestId)
                    onResponse(response, -2, null);
            }
        });

        listener.setErrorListener(new CallbackHandler.OnErrorListener() {
            @Override
            public void onError(int requestID, int errorCode, Exception cause) {
                // A nonzero error code on the current request is reported as -2.
                if (requestID == requestId && errorCode != 0)
                    onResponse(response, -2, null);
            }
        });
    }

    /**
     * Re-registers the listener for requestId and drops its buffer; any exception is printed
     * rather than propagated.
     */
    private void cancelRequest() {
        try {
            NetworkManager.getInstance().setResponseListener(requestId,
                    listener);
            requestDatas.remove(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkCallerClasses(int requestID) {
        RequestData requestData = requestDatas.get(requestID);

        // Runs after the buffer lookup because it deletes that entry.
        cancelRequest();

        // A null or zero-length body is reported as -3 before any parsing.
        if (requestData.getData() == null
                || requestData.getData().length == 0) {
            onResponse(response, -3, null);
            return;
        }

        response = new HttpResponse(requestData.getData());

        if (!response.isValid()) {
            LogDebug.error(tag, "Invalid data!", context);

            onResponse(response, -3, null);
            return;
        }

        // Sequence 0 continues to notifyResult, 2 also clears login state, and other values are
        // passed on with no payload.
        int resultCode = response.getSequence();
        switch (resultCode) {
        case 0:
            LogDebug.debug(tag, "success request data!", context);
            
            notifyResult();
            break;

        case 2:
            LogDebug.error(tag, "this error code is " + resultCode, context);

            // Clears the shared logged-in flag and pending URL before code 2 reaches the callback.
            ConstantParam.loggedIn = false;
            ConstantParam.pendingUrl = null;

            onResponse(response, resultCode, null);
            break;

        default:
            LogDebug.error(tag, "this error code is " + resultCode, context);

            onResponse(response, resultCode, null);
            break;
        }
    }

    private int sendRequest() {
        RequestData requestData = new RequestData();

        requestId = NetworkManager.getInstance().sendPostRequest(AddressActUtil.getInstance()
                                .getAddressName(actId, Constant.activeUpUrl), buildRequestBody(), requestData,
                        null, listener, context);

        requestDatas.put(requestId, requestData);

        return requestId;
    }
    
    
    private void notifyResult() {
        // A blank ResultCode becomes "0"; a value such as "4" is parsed and sent as code 4, and
        // non-digits make parseInt throw.
        String tmpResultCode = response.getString("ResultCode");
        String resultCode = (tmpResultCode == null
                || tmpResultCode.trim().equals("")) ? "0" : tmpResultCode;

        String result = response.getString("Result");
        // A blank Result is sent as null, so the callback never receives an empty or
        // whitespace-only string.
        result = (result == null || result.trim().equals(""))
                ? null
                : result;
        
        onResponse(response, Integer.parseInt(resultCode), result);
    }

    private byte[] buildRequestBody() {
        // Passes 2 as the first HttpRequest argument and uses buildBody with parameters, unlike
        // the parameterless acts that pass 0 and call buildRequest.
        byte encryptCode = 2;
        HttpRequest request = new HttpRequest(
                encryptCode, actId, context);

        return request.buildBody(buildParams());
    }

    /**
     * The map has two keys, UserName and NewPassword, holding whatever values startRequest stored,
     * null included.
     */
    private HashMap<String, String> buildParams() {
        LogDebug.debug("TAG", "Set request parameters!", context);

        HashParam params = new HashParam();

        params.put("UserName", userName);
        params.put("NewPassword", newPassword);

        return params;
    }

    /**
     * Stores the inputs before registerListeners and sendRequest, because the body is built during
     * sending. Returns the request id.
     */
    public int startRequest(String userName, String newPassword,
            Context aContext, NdCallbackListener<String> callback) {
        this.userName = userName;
        this.newPassword = newPassword;
        this.context = aContext;
        this.callback = callback;

        registerListeners();

        LogDebug.debug(tag, "begin request data!", context);

        return sendRequest();
    }
}

/*
 * Asks the server (actId 58) to send an SMS code for a user name and phone number pair, and
 * reports only a result code. startRequest stores both strings, the context and callback, then
 * builds a fresh CallbackHandler. sendRequest posts the body from buildParams and records the
 * returned id with its buffer. A pause callback for that id runs checkCallerClasses, which
 * validates the reply and sends its sequence code to the callback with a null payload, after first
 * clearing login state when the code is 2.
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
import com.nd.commplatform.inner.entry.BindStatusInfo;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;

import java.util.HashMap;

public class SendPasswordSMSCodeAct extends BaseAct {

    /**
     * Last parsed reply; the listeners pass it as-is, null before any parse.
     */
    private HttpResponse response;

    private final short actId = 58;

    /**
     * Latest request id; callbacks for any other id do nothing.
     */
    private int requestId;
    private CallbackHandler listener;

    private HashMap<Integer, RequestData> requestDatas = new HashMap<Integer, RequestData>();

    /**
     * Both are read by buildParams during sendRequest, so startRequest assigns them before
     * sending.
     */
    private String userName;
    private String phoneNo;

    public SendPasswordSMSCodeAct() {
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
                // Any nonzero progress length for the current request is reported as -2.
                if (receivedLength != 0 && requestID == requestId)
                    onResponse(response, -2, null);
            }
        });

        listener.setErrorListener(new CallbackHandler.OnErrorListener() {
            @Override
            public void onError(int requestID, int errorCode, Exception cause) {
                // A nonzero error code for the current request is reported as -2.
                if (requestID == requestId && errorCode != 0)
                    onResponse(response, -2, null);
            }
        });
    }

    /**
     * Re-registers the listener with NetworkManager for this id and forgets the buffer; exceptions
     * are only printed.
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

        // The buffer is fetched before this runs because the call removes it.
        cancelRequest();

        if (requestData.getData() != null
                && requestData.getData().length != 0) {
            response = new HttpResponse(requestData.getData());

            // An invalid reply returns early with -3 and never reaches the common report below.
            if (!response.isValid()) {
                LogDebug.error(tag, "Invalid data!", context);

                onResponse(response, -3, null);
                return;
            }

            int resultCode = response.getSequence();
            // The switch only logs and adjusts state; the report after it is shared by every
            // branch.
            switch (resultCode) {
            case 0:
                LogDebug.debug(tag, "success request data!", context);
                break;

            case 2:
                LogDebug.error(tag, "this error code is " + resultCode, context);

                // Code 2 clears the shared login flag and pending URL before the common report.
                ConstantParam.loggedIn = false;
                ConstantParam.pendingUrl = null;
                break;

            default:
                LogDebug.error(tag, "this error code is " + resultCode, context);

                break;
            }
            // The sequence value is forwarded as-is; the typed BindStatusInfo callback always
            // receives null here.
            onResponse(response, resultCode, null);
        } else {
            // Missing or empty bodies yield -3.
            onResponse(response, -3, null);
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

    private byte[] buildRequestBody() {
        // Passes 2 as the first HttpRequest argument, with the parameter map encoded by buildBody.
        byte encryptCode = 2;
        HttpRequest request = new HttpRequest(
                encryptCode, actId, context);

        return request.buildBody(buildParams());
    }

    /**
     * Sends two entries, PhoneNo and UserName, taken unchanged from startRequest.
     */
    private HashMap<String, String> buildParams() {
        LogDebug.debug("TAG", "Set request parameters!", context);

        HashParam params = new HashParam();

        params.put("PhoneNo", phoneNo);
        params.put("UserName", userName);

        return params;
    }

    /**
     * Assigns the inputs, context and callback, replaces the listener and sends the request,
     * returning the new request id.
     */
    public int startRequest(String userName, String phoneNo,
            Context aContext, NdCallbackListener<BindStatusInfo> callback) {
        this.userName = userName;
        this.phoneNo = phoneNo;
        this.context = aContext;
        this.callback = callback;

        registerListeners();

        LogDebug.debug(tag, "begin request data!", context);

        return sendRequest();
    }

}

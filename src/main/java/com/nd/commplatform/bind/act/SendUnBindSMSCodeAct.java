/*
 * Asks the server (actId 57) to send an unbind SMS code to a phone number and reports the outcome
 * as a code only. startRequest stores the number, context and callback, builds a fresh
 * CallbackHandler and posts a body with PhoneNo, recording the returned id and its buffer. A pause
 * callback matching that id runs checkCallerClasses. It turns an empty or invalid reply into -3
 * and otherwise forwards the sequence code with a null payload, clearing login state first for
 * code 2. Progress and error callbacks report -2.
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

public class SendUnBindSMSCodeAct extends BaseAct {

    /**
     * Holds the last parsed reply; it stays null until checkCallerClasses parses a non-empty body.
     */
    private HttpResponse response;

    private final short actId = 57;

    /**
     * Latest request id, used by every listener to ignore unrelated callbacks.
     */
    private int requestId;
    private CallbackHandler listener;

    /**
     * Per-request buffers, inserted by sendRequest and removed by cancelRequest.
     */
    private HashMap<Integer, RequestData> requestDatas = new HashMap<Integer, RequestData>();

    private String phoneNo;

    public SendUnBindSMSCodeAct() {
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
                // A nonzero received length for the current request yields -2.
                if (receivedLength != 0 && requestID == requestId)
                    onResponse(response, -2, null);
            }
        });

        listener.setErrorListener(new CallbackHandler.OnErrorListener() {
            @Override
            public void onError(int requestID, int errorCode, Exception cause) {
                // Only nonzero error codes for the current request are reported, as -2.
                if (requestID == requestId && errorCode != 0)
                    onResponse(response, -2, null);
            }
        });
    }

    /**
     * Gives the listener back to NetworkManager for requestId and drops the buffer; failures are
     * printed, not thrown.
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

        // Follows the lookup because it deletes that entry from requestDatas.
        cancelRequest();

        if (requestData.getData() != null
                && requestData.getData().length != 0) {
            response = new HttpResponse(requestData.getData());

            // Invalid data returns early with -3, bypassing the shared report below.
            if (!response.isValid()) {
                LogDebug.error(tag, "Invalid data!", context);

                onResponse(response, -3, null);
                return;
            }

            int resultCode = response.getSequence();
            switch (resultCode) {
            case 0:
                LogDebug.debug(tag, "success request data!", context);
                break;

            case 2:
                LogDebug.error(tag, "this error code is " + resultCode, context);

                // Code 2 sets the shared logged-in flag to false and clears the pending URL before
                // reporting.
                ConstantParam.loggedIn = false;
                ConstantParam.pendingUrl = null;
                break;

            default:
                LogDebug.error(tag, "this error code is " + resultCode, context);

                break;
            }
            // Every valid reply ends here with its sequence code and a null payload.
            onResponse(response, resultCode, null);
        } else {
            // A null or zero-length body is reported as -3.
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
        // Passes 2 as the first HttpRequest argument; the parameter map goes through buildBody.
        byte encryptCode = 2;
        HttpRequest request = new HttpRequest(
                encryptCode, actId, context);

        return request.buildBody(buildParams());
    }

    /**
     * The body carries one PhoneNo entry, taken from startRequest.
     */
    private HashMap<String, String> buildParams() {
        LogDebug.debug("TAG", "Set request parameters!", context);

        HashParam params = new HashParam();

        params.put("PhoneNo", phoneNo);

        return params;
    }

    /**
     * Sets phoneNo before sending because buildParams reads it during sendRequest. Returns the
     * request id.
     */
    public int startRequest(String phoneNo, Context aContext,
            NdCallbackListener<BindStatusInfo> callback) {
        this.phoneNo = phoneNo;
        this.context = aContext;
        this.callback = callback;

        registerListeners();

        LogDebug.debug(tag, "begin request data!", context);

        return sendRequest();
    }
}

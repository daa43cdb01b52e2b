/*
 * Asks the server for the current account's binding state and hands it to the callback inherited
 * from BaseAct as a BindStatusInfo. startRequest stores the context and callback, builds a fresh
 * CallbackHandler and posts a parameterless request addressed by actId 55. The id that
 * NetworkManager returns is kept in requestId and keyed to a RequestData buffer in requestDatas.
 * When the pause callback fires for that id, checkCallerClasses reads the buffer, parses it into
 * the shared response field and routes it by sequence code, and code 0 continues into
 * notifyBindStatus. Progress and error callbacks end the request with -2.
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
import com.nd.commplatform.util.LogDebug;

import java.util.HashMap;

public class GetBindInfoAct extends BaseAct {

    /**
     * Only checkCallerClasses assigns this, so a progress or error callback that fires before any
     * parse passes null to onResponse.
     */
    private HttpResponse response;

    private final short actId = 55;

    /**
     * Holds the id of the latest request only; every listener compares against it and ignores
     * callbacks carrying any other id.
     */
    private int requestId;
    private CallbackHandler listener;

    /**
     * Maps a request id to the buffer NetworkManager fills; an entry lives from sendRequest until
     * cancelRequest removes it.
     */
    private HashMap<Integer, RequestData> requestDatas = new HashMap<Integer, RequestData>();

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
                // Any progress report with a nonzero length for the current request ends it with
                // -2 and no payload.
                if (receivedLength != 0 && requestID == requestId)
                    onResponse(response, -2, null);
            }
        });

        listener.setErrorListener(new CallbackHandler.OnErrorListener() {
            @Override
            public void onError(int requestID, int errorCode, Exception cause) {
                // Error code 0 is ignored; any other code for the current request yields -2.
                if (requestID == requestId && errorCode != 0)
                    onResponse(response, -2, null);
            }
        });
    }

    /**
     * Re-registers the listener with NetworkManager for this id and drops the stored buffer; an
     * exception is printed, not rethrown, so the caller continues.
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

        // The buffer is fetched first because this call removes it from requestDatas.
        cancelRequest();

        if (requestData.getData() != null
                && requestData.getData().length != 0) {
            response = new HttpResponse(requestData.getData());

            if (!response.isValid()) {
                LogDebug.error(tag, "Invalid data!", context);

                onResponse(response, -3, null);
                return;
            }

            // The sequence value is the result code: 0 goes on to parse fields, 2 also resets
            // login state, any other value is passed through unchanged.
            int resultCode = response.getSequence();
            switch (resultCode) {
            case 0:
                LogDebug.debug(tag, "success request data!", context);

                notifyBindStatus(resultCode);
                break;

            case 2:
                LogDebug.error(tag, "this error code is " + resultCode, context);

                // Clears the shared login flag and pending URL in ConstantParam before notifying,
                // so later readers of those fields see a logged-out state.
                ConstantParam.loggedIn = false;
                ConstantParam.pendingUrl = null;
                
                onResponse(response, resultCode, null);
                break;

            default:
                LogDebug.error(tag, "this error code is " + resultCode, context);
                
                onResponse(response, resultCode, null);
                break;
            }
        } else {
            // A missing or zero-length body gets -3, the same code as data that fails isValid.
            onResponse(response, -3, null);
        }
    }

    private int sendRequest() {
        RequestData requestData = new RequestData();

        requestId = NetworkManager.getInstance().sendPostRequest(AddressActUtil.getInstance()
                                .getAddressName(actId, Constant.activeUpUrl), buildRequestBody(), requestData, null, listener, context);

        requestDatas.put(requestId, requestData);

        return requestId;
    }

    private void notifyBindStatus(int resultCode) {
        BindStatusInfo bindStatusInfo = new BindStatusInfo();

        String needBindStr = response.getString("NeedBind");
        // A blank NeedBind defaults to "1", so a response without the field reports bound; a
        // non-numeric value makes parseInt throw NumberFormatException.
        if (needBindStr == null || needBindStr.trim().equals(""))
            needBindStr = "1";
        int needBind = Integer.parseInt(needBindStr);

        String hasActivityStr = response.getString("HasActivity");
        // A blank HasActivity defaults to "0", giving verified false; "2" gives true because any
        // nonzero value counts.
        if (hasActivityStr == null || hasActivityStr.trim().equals(""))
            hasActivityStr = "0";
        int hasActivity = Integer.parseInt(hasActivityStr);

        String phoneNo = response.getString("PhoneNo");

        bindStatusInfo.setBound(needBind != 0);
        bindStatusInfo.setVerified(hasActivity != 0);
        bindStatusInfo.setAccount(response.getString("ActivityInfo"));
        // A blank PhoneNo becomes null rather than an empty string.
        bindStatusInfo.setMaskedAccount((phoneNo == null || phoneNo.trim()
                .equals("")) ? null : phoneNo);

        onResponse(response, resultCode, bindStatusInfo);
    }

    private byte[] buildRequestBody() {
        // Passes 0 as the first argument and sends no parameters, only what buildRequest derives
        // from actId and the context.
        HttpRequest request = new HttpRequest(
                (byte) 0, actId, context);

        return request.buildRequest();
    }

    /**
     * Must be called to start anything. It replaces the context, callback and listener, so on an
     * instance with two overlapping requests only the later id is still matched. Returns that id.
     */
    public int startRequest(Context aContext,
            NdCallbackListener<BindStatusInfo> callback) {
        this.context = aContext;
        this.callback = callback;

        registerListeners();

        LogDebug.debug(tag, "begin request data!", context);

        return sendRequest();
    }
}

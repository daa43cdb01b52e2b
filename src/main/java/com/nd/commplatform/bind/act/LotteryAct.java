/*
 * Runs one lottery draw against the server and delivers a LotteryResultInfo holding the Result and
 * Prize strings. startRequest stores the context and callback, builds a fresh CallbackHandler and
 * posts a parameterless request for actId 63, keeping the returned id in requestId and its buffer
 * in requestDatas. A pause callback for that id runs checkCallerClasses, which parses the buffer
 * into response and, on sequence 0, hands off to notifyLotteryResult. On that path the code given
 * to the callback comes from the body's ResultCode field, not from the sequence.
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
import com.nd.commplatform.inner.entry.LotteryResultInfo;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;

import java.util.HashMap;

public class LotteryAct extends BaseAct {

    /**
     * Assigned only after a non-empty body arrives; earlier -2 or -3 reports pass the previous
     * value or null.
     */
    private HttpResponse response;

    private final short actId = 63;

    /**
     * Id of the most recent request; the three listeners drop callbacks that carry any other id.
     */
    private int requestId;
    private CallbackHandler listener;

    /**
     * Buffers keyed by request id, added in sendRequest and removed in cancelRequest.
     */
    private HashMap<Integer, RequestData> requestDatas = new HashMap<Integer, RequestData>();

    public LotteryAct() {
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
                // A nonzero received length on the current request is reported as -2 with no
                // payload.
                if (receivedLength != 0 && requestID == requestId)
                    onResponse(response, -2, null);
            }
        });

        listener.setErrorListener(new CallbackHandler.OnErrorListener() {
            @Override
            public void onError(int requestID, int errorCode, Exception cause) {
                // Only a nonzero error code for the current request triggers the -2 report.
                if (requestID == requestId && errorCode != 0)
                    onResponse(response, -2, null);
            }
        });
    }

    /**
     * Gives the listener back to NetworkManager for requestId and discards the buffer; exceptions
     * are printed and swallowed.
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

        // Must come after the lookup above, since it removes the entry being read.
        cancelRequest();

        // Returns early with -3 when the body is null or empty; a body that fails isValid also
        // gets -3 below.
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

        // Sequence 0 leads to field parsing; 2 and any other value go straight to the callback
        // with no payload.
        int resultCode = response.getSequence();
        switch (resultCode) {
        case 0:
            LogDebug.debug(tag, "success request data!", context);

            notifyLotteryResult();
            break;

        case 2:
            LogDebug.error(tag, "this error code is " + resultCode, context);

            // Marks the shared session as logged out and drops the pending URL before reporting
            // code 2.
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
                                .getAddressName(actId, Constant.activeUpUrl), buildRequestBody(), requestData, null, listener, context);

        requestDatas.put(requestId, requestData);

        return requestId;
    }

    private void notifyLotteryResult() {
        LotteryResultInfo lotteryResultInfo = new LotteryResultInfo();

        // A blank ResultCode becomes "0"; for example "5" reaches the callback as 5 even though
        // the sequence was 0. A non-numeric value makes parseInt throw.
        String tmpResultCode = response.getString("ResultCode");
        String resultCode = (tmpResultCode == null
                || tmpResultCode.trim().equals("")) ? "0" : tmpResultCode;
        
        // Result and Prize are stored as returned, including null when the body lacks them.
        String result = response.getString("Result");
        String prize = response.getString("Prize");
        lotteryResultInfo.setPrize(prize);
        lotteryResultInfo.setResult(result);
        
        onResponse(response, Integer.parseInt(resultCode), lotteryResultInfo);
    }

    /**
     * The request carries no parameters; 0 is passed as the first HttpRequest argument.
     */
    private byte[] buildRequestBody() {

        HttpRequest request = new HttpRequest(
                (byte) 0, actId, context);

        return request.buildRequest();
    }

    /**
     * Entry point; it overwrites the context, callback and listener, and returns the request id.
     */
    public int startRequest(Context aContext, NdCallbackListener<LotteryResultInfo> callback) {
        this.context = aContext;
        this.callback = callback;

        registerListeners();

        LogDebug.debug(tag, "begin request data!", context);

        return sendRequest();
    }
}

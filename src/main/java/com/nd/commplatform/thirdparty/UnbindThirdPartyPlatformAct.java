/*
 * Removes a third-party account binding. unbindThirdPlatform stores the account type and
 * third-party id, builds listeners and posts both values. When the pause listener fires for the
 * current id, checkCallerClasses validates the body and passes the sequence code to
 * BaseAct.onResponse together with the account type. The caller therefore learns which account a
 * parsed reply concerns, even when the code is an error. Empty or invalid bodies give -3, and
 * progress or error signals give -2, both with null data. Sequence 2 also clears the logged-in
 * flag.
 */
package com.nd.commplatform.thirdparty;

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
import com.nd.commplatform.util.LogDebug;

import java.util.HashMap;

/**
 * Unbind the account on the third party platform
 */
public class UnbindThirdPartyPlatformAct extends BaseAct<String> {
    /**
     * Action code passed to AddressActUtil.getAddressName for the post address and to HttpRequest
     * for the body.
     */
    private short requestCode = 35;
    private int requestId;
    private CallbackHandler listeners;
    private HttpResponse response;
    private String accountType;
    private String thirdId;
    /**
     * Maps each request id to the RequestData its reply is written into. sendRequest fills it, and
     * cancelRequest removes an entry.
     */
    private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();

    private void registerListeners() {
        this.listeners = new CallbackHandler();
        this.listeners.setPauseListener(new CallbackHandler.OnPauseListener() {

            public void onPause(int requestID, int stateCode) {
                // A pause for the current request id starts parsing of the reply.
                if (requestID == UnbindThirdPartyPlatformAct.this.requestId) {
                    UnbindThirdPartyPlatformAct.this.checkCallerClasses(requestID);
                }
            }
        });
        this.listeners.setProgressListener(new CallbackHandler.OnProgressListener() {

            public void onProgress(int requestID, int progressValue) {
                // A nonzero progress value for the current id reports -2 with the last parsed
                // response, null on the first request.
                if ((progressValue != 0) && (requestID == UnbindThirdPartyPlatformAct.this.requestId)) {
                    UnbindThirdPartyPlatformAct.this.onResponse(
                            UnbindThirdPartyPlatformAct.this.response, -2, null);
                }
            }
        });
        this.listeners.setErrorListener(new CallbackHandler.OnErrorListener() {

            public void onError(int requestID, int errorStatus, Exception exception) {
                // An error with a nonzero status for the current id reports -2. A zero status is
                // ignored.
                if ((requestID == UnbindThirdPartyPlatformAct.this.requestId) && (errorStatus != 0)) {
                    UnbindThirdPartyPlatformAct.this.onResponse(
                            UnbindThirdPartyPlatformAct.this.response, -2, null);
                }
            }
        });
    }

    private void cancelRequest() {
        try {
            // Registers the listeners again for this id and drops its pending entry. Exceptions
            // are only printed.
            NetworkManager.getInstance().setResponseListener(this.requestId, this.listeners);
            this.pendingRequests.remove(this.requestId);// 将所提交的请求从队列的列表中删除
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkCallerClasses(int requestID) {
        // Read the entry before cancelRequest removes it. The id must be one that sendRequest
        // stored.
        RequestData requestData = this.pendingRequests.get(requestID);
        cancelRequest();
        if ((requestData.getData() == null) || (requestData.getData().length == 0)) {
            this.onResponse(response, -3, null);
            return;
        }
        response = new HttpResponse(requestData.getData());
        if (!response.isValid()) {
            LogDebug.error(tag, "Invalid data!", this.context);
            this.onResponse(response, -3, null);
            return;
        }

        int ret = response.getSequence();
        // Sequence 0 needs no parsing of its own. The switch only logs, and for 2 it also clears
        // loggedIn.
        switch (ret) {
        case 0: {
            // 数据逻辑处理
            LogDebug.debug(tag, "success request data!", this.context);
            break;
        }
        case 2: {
            LogDebug.error(tag, "this error code is " + ret, this.context);
            ConstantParam.loggedIn = false;
            break;
        }
        default: {
            LogDebug.error(tag, "this error code is " + ret, this.context);
            break;
        }
        }
        // The data is the account type passed in, for success and error codes alike.
        this.onResponse(response, ret, this.accountType);
    }

    private int sendRequest() {
        RequestData requestData = new RequestData();
        NetworkManager networkManager = NetworkManager.getInstance();
        AddressActUtil.getInstance();
        // The returned id is stored with its RequestData so the pause callback can find the reply.
        requestId = networkManager
                .sendPostRequest(AddressActUtil.getAddressName(requestCode, Constant.activeUpUrl),
                        buildRequestData(), requestData, null, listeners, context);
        this.pendingRequests.put(this.requestId, requestData);
        return this.requestId;
    }

    private byte[] buildRequestData() {
        HttpRequest activeHttp = new HttpRequest((byte) 0, requestCode,
                this.context);
        return activeHttp.buildBody(buildParams());
    }

    private HashMap<String, String> buildParams() {
        LogDebug.debug("TAG", "Set request parameters!", this.context);
        HashMap<String, String> params = new HashMap<String, String>();
        // The account type and third-party id are sent exactly as the caller gave them.
        params.put("AccountType", this.accountType);
        params.put("ThirdId", this.thirdId);
        return params;
    }

    public int unbindThirdPlatform(String thirdAccount, String thirdId, Context context,
            NdCallbackListener<String> callback) {
        this.accountType = thirdAccount;
        this.thirdId = thirdId;
        this.context = context;
        this.callback = callback;
        // Listeners are built before sendRequest passes them on. The returned id identifies this
        // request to the caller.
        this.registerListeners();
        LogDebug.debug(tag, "begin request data!", this.context);
        return sendRequest();
    }
}

/*
 * Fetches the login configuration for a third-party platform. requestConfig stores the platform
 * type, context and callback, builds new listeners and posts a request with the platform type and
 * OAuth version "2". The returned request id is kept in pendingRequests along with the RequestData
 * that the network layer fills. When the pause listener fires for that id, checkCallerClasses
 * reads the body, validates it and, on sequence 0, lets parseConfig build an NdThirdPlatformConfig
 * from the JSON. Results reach the caller through BaseAct.onResponse: the config on success, -2
 * for progress or error signals, -3 for an empty or invalid body, and the server's sequence code
 * otherwise.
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
import com.nd.commplatform.entry.NdThirdPlatformConfig;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;

import java.util.HashMap;

import org.json.JSONObject;

public class GetThirdPlatformConfigAct extends BaseAct<NdThirdPlatformConfig> {
    /**
     * Action code passed with Constant.activeUpUrl to AddressActUtil.getAddressName to get the
     * post address, and to HttpRequest when the body is built.
     */
    private short requestCode = 32;
    private int requestId;
    private CallbackHandler listeners;
    private HttpResponse response;
    private String platformType;
    /**
     * Maps each request id returned by sendPostRequest to the RequestData the reply is written
     * into. sendRequest fills it; checkCallerClasses reads an entry and then has it removed.
     */
    private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();

    private void registerListeners() {
        this.listeners = new CallbackHandler();
        // The pause callback for the current request id is what starts parsing of the reply.
        // Callbacks for other ids are ignored.
        this.listeners.setPauseListener(new CallbackHandler.OnPauseListener() {

            public void onPause(int requestID, int stateCode) {
                if (requestID == GetThirdPlatformConfigAct.this.requestId) {
                    GetThirdPlatformConfigAct.this.checkCallerClasses(requestID);
                }
            }
        });
        this.listeners.setProgressListener(new CallbackHandler.OnProgressListener() {

            public void onProgress(int requestID, int progressValue) {
                // Any nonzero progress value for the current id is reported as -2, with whatever
                // response was parsed last. That is null before the first reply.
                if ((progressValue != 0) && (requestID == GetThirdPlatformConfigAct.this.requestId)) {
                    GetThirdPlatformConfigAct.this.onResponse(GetThirdPlatformConfigAct.this.response,
                            -2, null);
                }
            }
        });
        this.listeners.setErrorListener(new CallbackHandler.OnErrorListener() {

            public void onError(int requestID, int errorStatus, Exception exception) {
                // An error with a nonzero status for the current id is also reported as -2. A zero
                // status is ignored.
                if ((requestID == GetThirdPlatformConfigAct.this.requestId) && (errorStatus != 0)) {
                    GetThirdPlatformConfigAct.this.onResponse(GetThirdPlatformConfigAct.this.response,
                            -2, null);
                }
            }
        });
    }

    private void cancelRequest() {
        try {
            // Registers the listeners again for the current id and drops its pendingRequests
            // entry. An exception here is only printed, so the caller carries on.
            NetworkManager.getInstance().setResponseListener(this.requestId, this.listeners);
            this.pendingRequests.remove(this.requestId);// 将所提交的请求从队列的列表中删除
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkCallerClasses(int requestID) {
        // The entry must be read before cancelRequest removes it, and the id must be one that
        // sendRequest stored.
        RequestData requestData = this.pendingRequests.get(requestID);
        cancelRequest();
        // A null or zero-length body ends with -3 and no data, before any HttpResponse is built.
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
        // The sequence picks the branch. 0 parses the config, 2 also clears loggedIn and
        // pendingUrl, and any other value is passed to the caller unchanged with null data.
        switch (ret) {
        case 0: {
            // 数据逻辑处理
            LogDebug.debug(tag, "success request data!", this.context);
            parseConfig();
            break;
        }
        case 2: {
            LogDebug.error(tag, "this error code is " + ret, this.context);
            ConstantParam.loggedIn = false;
            ConstantParam.pendingUrl = null;
            this.onResponse(response, ret, null);
            break;
        }
        default: {
            LogDebug.error(tag, "this error code is " + ret, this.context);
            this.onResponse(response, ret, null);
            break;
        }
        }
    }

    private int sendRequest() {
        RequestData requestData = new RequestData();
        NetworkManager networkManager = NetworkManager.getInstance();
        AddressActUtil.getInstance();
        // The body and the RequestData are both built before the post. The returned id is stored
        // so that listener callbacks can be matched to this request.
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
        HashParam params = new HashParam();
        params.put("ThirdplatformType", this.platformType);
        // The platform type is sent as given; OAuthVersion is fixed at "2".
        params.put("OAuthVersion", "2");
        return params;
    }

    private int parseConfig() {
        // Missing keys fall back to an empty string, or for CallBackUrl to a fixed default, so a
        // config object is always built from a valid body.
        JSONObject jo = response.parseJson();
        String loginUrl = jo.optString("loginUrl", "");
        String backupUrl = jo.optString("BackupUrl", "");
        String callBackUrl = jo.optString("CallBackUrl", "http://callback.example");
        NdThirdPlatformConfig config = new NdThirdPlatformConfig(loginUrl, backupUrl, callBackUrl);
        this.onResponse(response, 0, config);
        return 0;
    }

    public int requestConfig(String platformType, Context context,
            NdCallbackListener<NdThirdPlatformConfig> callback) {
        this.platformType = platformType;
        this.context = context;
        this.callback = callback;
        // Listeners must exist before sendRequest, which hands them to the network manager. The id
        // it returns is the caller's handle for this request.
        this.registerListeners();
        LogDebug.debug(tag, "begin request data!", this.context);
        return sendRequest();
    }
}

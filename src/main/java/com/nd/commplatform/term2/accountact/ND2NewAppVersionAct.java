/*
 * Asks the server whether a newer version of the calling application exists and returns the answer
 * as an NdNewAppVersionInfo. requestNewAppVersion stores the app identifier, OS version, app
 * version, context and listener, registers the CallbackHandler and posts a body that also carries
 * fixed platform values, a debug marker and the channel id. The pause callback for the current
 * request id makes checkCallerClasses parse the reply. Only code 0 leads to deliverVersionInfo,
 * which copies the reply fields into the info object. Other codes are passed on with null data,
 * non-zero progress or error callbacks give -2, and empty or invalid replies give -3.
 */
package com.nd.commplatform.term2.accountact;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdNewAppVersionInfo;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.UtilChannelId;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

/**
 * Serves one check at a time. Later calls overwrite requestId, so callbacks for an earlier request
 * are ignored.
 */
public class ND2NewAppVersionAct extends BaseAct {
    private int requestId;
    /**
     * Last parsed reply. It is null until one is parsed, and deliverVersionInfo reads every field
     * from it.
     */
    private HttpResponse response;

    private CallbackHandler callbackSet;

    /**
     * Request id to the RequestData buffer that NetworkManager fills with the reply bytes.
     */
    private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();

    /**
     * Sent as AppIdentifier, OsVersion and AppVersion.
     */
    private String appIdentifier;
    private String osVersion;
    private String appVersion;
    /**
     * Fixed at 15. It selects the address from AddressActUtil and the request built by
     * HttpRequest.
     */
    private final short requestCode;

    public ND2NewAppVersionAct() {
        this.requestCode = 15;
    }

    /**
     * Must run before sendRequest, which passes callbackSet along. A pause for the current id
     * triggers parsing. A non-zero progress code or error type for that id ends the request with
     * -2.
     */
    private void registerListeners() {
        this.callbackSet = new CallbackHandler();
        this.callbackSet.setPauseListener(new CallbackHandler.OnPauseListener() {
            @Override
            public void onPause(int reqId, int code) {
                if (reqId == ND2NewAppVersionAct.this.requestId) {
                    ND2NewAppVersionAct.this.checkCallerClasses(reqId);
                }
            }
        });
        this.callbackSet.setProgressListener(new CallbackHandler.OnProgressListener() {
            @Override
            public void onProgress(int reqId, int code) {
                if (code != 0 && reqId == ND2NewAppVersionAct.this.requestId) {
                    ND2NewAppVersionAct.this.onResponse(ND2NewAppVersionAct.this.response, -2, null);
                }
            }
        });
        this.callbackSet.setErrorListener(new CallbackHandler.OnErrorListener() {
            @Override
            public void onError(int reqId, int errorType, Exception exception) {
                if (reqId == ND2NewAppVersionAct.this.requestId) {
                    if (errorType != 0) {
                        ND2NewAppVersionAct.this.onResponse(ND2NewAppVersionAct.this.response, -2, null);
                    }
                }
            }
        });
    }

    /**
     * Calls setResponseListener for the current id with this handler and removes the id from
     * pendingRequests. Exceptions are printed and swallowed.
     */
    private void cancelPendingRequest() {
        try {
            NetworkManager instance = NetworkManager.getInstance();
            int i = this.requestId;
            CallbackHandler callbackHandler = this.callbackSet;
            instance.setResponseListener(i, callbackHandler);
            this.pendingRequests.remove(Integer.valueOf(this.requestId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the buffer before its entry is removed. An empty body or an invalid reply gives -3.
     * Only code 0 builds a data object. Code 2 and every other code reach onResponse with null
     * data, and code 2 first clears loggedIn.
     */
    private void checkCallerClasses(int reqId) {
        RequestData data = this.pendingRequests.get(Integer.valueOf(reqId));
        cancelPendingRequest();
        byte[] datas = data.getData();
        if (datas == null || datas.length == 0) {
            onResponse(this.response, -3, null);
            return;
        }
        this.response = new HttpResponse(data.getData());
        if (this.response.isValid()) {
            int sequence = this.response.getSequence();
            switch (sequence) {
                case 0:
                    LogDebug.debug(this.tag, "success request data!", this.context);
                    deliverVersionInfo(sequence);
                    return;
                case 2:
                    LogDebug.error(this.tag, new StringBuilder("this error code is ").append(sequence).toString(), this.context);
                    ConstantParam.loggedIn = false;
                    onResponse(this.response, sequence, null);
                    return;
                default:
                    LogDebug.error(this.tag, new StringBuilder("this error code is ").append(sequence).toString(), this.context);
                    onResponse(this.response, sequence, null);
                    return;
            }
        } else {
            LogDebug.error(this.tag, "Invalid data!", this.context);
            onResponse(this.response, -3, null);
        }
    }

    /**
     * Stores the returned id both in the field the listeners compare against and as the key for
     * this send's buffer, then returns it.
     */
    private int sendRequest() {
        int requestId;
        RequestData requestData = new RequestData();
        NetworkManager instance = NetworkManager.getInstance();
        AddressActUtil.getInstance();
        short s = this.requestCode;
        String str = Constant.activeUpUrl;
        this.requestId = instance.sendPostRequest(AddressActUtil.getAddressName(s, str), buildHttpRequest(), requestData, null, this.callbackSet,
                this.context);
        this.pendingRequests.put(Integer.valueOf(this.requestId), requestData);
        requestId = this.requestId;
        return requestId;
    }

    /**
     * Each field is copied from the reply by name. MustUpdate defaults to "0" when missing or
     * blank, so a reply without it gives 0, while "1" gives 1; a non-numeric value makes parseInt
     * throw. A blank Notify becomes null, so callers see only null for no notice. SoftSize is set
     * only when present and non-empty, is parsed as an int and then widened; for example "2048"
     * gives 2048L. Otherwise the object keeps its default size.
     */
    private void deliverVersionInfo(int sequence) {
        NdNewAppVersionInfo ndNewAppVersionInfo = new NdNewAppVersionInfo();
        ndNewAppVersionInfo.setAppVersion(this.response.getString("AppVersion"));
        ndNewAppVersionInfo.setUpdateUrl(this.response.getString("UpdateUrl"));
        String string = this.response.getString("MustUpdate");
        if (string == null || string.trim().equals("".trim())) {
            string = "0";
        }
        ndNewAppVersionInfo.setMustUpdate(Integer.parseInt(string));
        ndNewAppVersionInfo.setAppName(this.response.getString("AppName"));
        ndNewAppVersionInfo.setUpdateLog(this.response.getString("UpdateLog"));
        String string2 = this.response.getString("Notify");
        if (string2 == null || string2.trim().equals("".trim())) {
            string2 = null;
        }
        ndNewAppVersionInfo.setNotify(string2);
        String string3 = this.response.getString("SoftSize");
        if (string3 != null && string3.length() > 0) {
            ndNewAppVersionInfo.setSoftSize((long) Integer.parseInt(string3));
        }
        onResponse(this.response, sequence, ndNewAppVersionInfo);
    }

    private byte[] buildHttpRequest() {
        return new HttpRequest((byte) 0, this.requestCode, this.context).buildBody(buildParams());
    }

    /**
     * Platform and PlatformVersion are fixed strings. IsDebug "1" is added only when the global
     * debug or guest mode flag is on. The channel id is read from the context each time the body
     * is built.
     */
    private HashMap<String, String> buildParams() {
        LogDebug.debug("TAG", "Set request parameters!", this.context);
        HashParam params = new HashParam();
        params.put("Platform", "8");
        params.put("AppIdentifier", this.appIdentifier);
        params.put("OsVersion", this.osVersion);
        params.put("AppVersion", this.appVersion);
        if (ConstantParam.debugMode || ConstantParam.guestMode) {
            params.put("IsDebug", "1");
        }
        params.put("ChannelId", UtilChannelId.getChannelId(this.context));
        params.put("PlatformVersion", "1.5.2.170811");
        return params;
    }

    /**
     * All inputs must be stored before sendRequest, because buildParams reads them and
     * UtilChannelId needs the context. It returns the request id that callbacks are matched
     * against.
     */
    public int requestNewAppVersion(String appIdentifier, String osVersion, String appVersion, Context context,
            NdCallbackListener<NdNewAppVersionInfo> listener) {
        this.appIdentifier = appIdentifier;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.context = context;
        this.callback = listener;
        registerListeners();
        LogDebug.debug(this.tag, "begin request data!", this.context);
        return sendRequest();
    }
}

/*
 * Signs in through a third-party platform. requestLogin stores the platform type and OAuth
 * parameters, builds listeners and posts them along with the channel id. When the pause listener
 * fires for the current id, checkCallerClasses validates the body. On sequence 0, saveLoginInfo
 * copies the session values into ConstantParam and persists them through LoginAccountPreferences.
 * The caller then receives the sequence code through BaseAct.onResponse, plus an
 * NdThirdAccountTypeInfo built from the platform type and the stored ThirdPlatformId when the code
 * is 0. Progress and error signals arrive as -2, and empty or invalid bodies as -3.
 */
package com.nd.commplatform.thirdparty;

import android.content.Context;
import android.text.TextUtils;

import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdThirdAccountTypeInfo;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.LoginAccountPreferences;
import com.nd.commplatform.util.Util;
import com.nd.commplatform.util.UtilChannelId;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginByThirdPlatformAct extends BaseAct {
    /**
     * Action code used both for the post address from AddressActUtil.getAddressName and for the
     * HttpRequest body.
     */
    private short requestCode = 47;
    private CallbackHandler listeners;
    private int requestId;
    private HttpResponse response;
    private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
    private int platformType;
    /**
     * OAuth parameter string from the caller, sent unchanged as OAuthParams.
     */
    private String oauthParams;

    private void registerListeners() {
        this.listeners = new CallbackHandler();
        this.listeners.setPauseListener(new CallbackHandler.OnPauseListener() {

            public void onPause(int requestID, int stateCode) {
                // A pause for the current request id triggers parsing of the stored reply.
                if (requestID == LoginByThirdPlatformAct.this.requestId) {
                    LoginByThirdPlatformAct.this.checkCallerClasses(requestID);
                }
            }
        });
        this.listeners.setProgressListener(new CallbackHandler.OnProgressListener() {

            public void onProgress(int requestID, int progressValue) {
                // A nonzero progress value for this request is reported as -2, using the last
                // parsed response, which is null before any reply.
                if ((progressValue != 0) && (requestID == LoginByThirdPlatformAct.this.requestId)) {
                    LoginByThirdPlatformAct.this.onResponse(LoginByThirdPlatformAct.this.response,
                            -2, null);
                }
            }
        });
        this.listeners.setErrorListener(new CallbackHandler.OnErrorListener() {

            public void onError(int requestID, int errorStatus, Exception exception) {
                // An error with a nonzero status for this request is reported as -2. A zero status
                // is ignored.
                if ((requestID == LoginByThirdPlatformAct.this.requestId) && (errorStatus != 0)) {
                    LoginByThirdPlatformAct.this.onResponse(LoginByThirdPlatformAct.this.response,
                            -2, null);
                }
            }
        });
    }

    private int saveLoginInfo() {
        // ResultCode is turned into rc. If it is absent, rc stays 0, so the reply counts as
        // success. "0" gives 0, and a non-numeric value such as "x" gives 2001. Only rc 0 writes
        // any session state.
        String resultCode = response.getString("ResultCode");
        int rc = 0;
        if (resultCode != null) {
            try {
                rc = Integer.parseInt(resultCode);
            } catch (Exception e) {
                rc = 2001;
            }
        }

        if (rc == 0) {
            TextUtils.isEmpty(ConstantParam.sessionId);
            // Values from the JSON get defaults: Uin falls back to "0" and the other fields to
            // empty strings. MaxUserCount, CheckSum, HasSetPassword and the value stored in
            // pendingUrl come from response.getString and may be null.
            JSONObject jo = response.parseJson();
            ConstantParam.sessionId = jo.optString("Uin", "0");
            ConstantParam.sessionKey = jo.optString("UserName", "");
            ConstantParam.sessionSecret = jo.optString("NickName", "");
            ConstantParam.userId = jo.optString("PayUserName", "");
            ConstantParam.userToken = jo.optString("PhoneNum", "");
            ConstantParam.nickName = jo.optString("LastUploadContactTime", "");
            ConstantParam.avatarUrl = jo.optString("TpAutoLoginSign", "");
            String maxUserCount = response.getString("MaxUserCount");
            // A value of "5" sets retryCount to 5. A missing, empty or all-blank value leaves
            // retryCount unchanged.
            if ((maxUserCount != null) && (!maxUserCount.trim().equals("".trim()))) {
                ConstantParam.retryCount = Integer.valueOf(maxUserCount);
            }
            // check sum string
            ConstantParam.deviceId = response.getString("CheckSum");
            String hasSetPassword = response.getString("HasSetPassword");
            // A missing HasSetPassword counts as true. Otherwise only "1", after trimming, gives
            // true, so "0" gives false.
            ConstantParam.showLoginTip = ((hasSetPassword == null) ? true : hasSetPassword.trim()
                    .equals("1"));
            ConstantParam.pendingUrl = response.getString(Util.decode("AC9A8C8C969091B69B"));
            ConstantParam.lastOrderId = jo.optString("HeadImgUrl", "");
            ConstantParam.lastPayMsg = jo.optString("ThirdPlatformId", "");
            ConstantParam.tempNotice = jo.optString("AutoCookie", "");
            // The requested platform type is kept in pendingCount, and loggedIn is set only after
            // the other session values are written.
            ConstantParam.pendingCount = platformType;
            ConstantParam.loggedIn = true;
            // Must follow the assignments above, because it reads sessionKey, avatarUrl and
            // lastPayMsg from ConstantParam.
            saveLoginPreferences();
        }
        return rc;
    }

    /**
     * Returns -3 for an empty or invalid body. Otherwise the sequence code is passed on, with the
     * platform account on success (the session is read from ConstantParam). Code 2 clears the
     * logged-in flag.
     */
    private void checkCallerClasses(int requestID) {
        // Read the entry before cancelRequest removes it. The id has to be one that sendRequest
        // stored.
        RequestData requestData = this.pendingRequests.get(requestID);
        cancelRequest();
        if ((requestData.getData() == null) || (requestData.getData().length == 0)) {
            this.onResponse(response, -3, null);
            return;
        }
        this.response = new HttpResponse(requestData.getData());
        if (!response.isValid()) {
            LogDebug.error(tag, "Invalid data!", this.context);
            this.onResponse(response, -3, null);
            return;
        }
        int ret = response.getSequence();
        // Only sequence 0 runs saveLoginInfo. Its return value does not replace ret, so the code
        // given to the callback is always the sequence value.
        switch (ret) {
        case 0: {
            LogDebug.debug(tag, "success request data!", this.context);
            saveLoginInfo();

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
        // on success the callers (NDAccountOAuthView) get the platform account signed in with
        this.onResponse(response, ret, ret == 0 ? new NdThirdAccountTypeInfo(platformType, ConstantParam.lastPayMsg, true) : null);
    }

    private void saveLoginPreferences() {
        // Marks the stored account as a third-party login and records the user name, auto-login
        // sign, device id, platform type and platform id, then commits the preferences.
        LoginAccountPreferences.setThirdPlatformLogin(this.context, true);
        LoginAccountPreferences.setThirdPlatformLogin(this.context, true);
        LoginAccountPreferences.setUserName(this.context, ConstantParam.sessionKey);
        LoginAccountPreferences.setAutoLoginSign(this.context, ConstantParam.avatarUrl);
        LoginAccountPreferences.setDeviceId(this.context, Util.getDeviceId(this.context));
        LoginAccountPreferences.setThirdPlatformType(this.context, this.platformType);
        LoginAccountPreferences.setThirdPlatformId(this.context, ConstantParam.lastPayMsg);
        LoginAccountPreferences.commit(this.context);
    }

    private void cancelRequest() {
        try {
            // Registers the listeners again for this id and removes its pending entry. Exceptions
            // are printed and not rethrown.
            NetworkManager.getInstance().setResponseListener(this.requestId, this.listeners);
            this.pendingRequests.remove(this.requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int sendRequest() {
        RequestData requestData = new RequestData();
        NetworkManager networkManager = NetworkManager.getInstance();
        AddressActUtil.getInstance();
        // The id returned here is stored with its RequestData so the pause callback can find the
        // reply.
        this.requestId = networkManager
                .sendPostRequest(AddressActUtil.getAddressName(requestCode, Constant.activeUpUrl),
                        buildRequestData(), requestData, null, listeners, this.context);
        this.pendingRequests.put(this.requestId, requestData);
        return this.requestId;
    }

    private byte[] buildRequestData() {

        HttpRequest loginRequest = new HttpRequest((byte) 2, requestCode,
                this.context);
        return loginRequest.buildBody(buildParams());
    }

    private HashMap<String, String> buildParams() {
        LogDebug.debug("TAG", "Set request parameters!", this.context);
        HashMap<String, String> params = new HashMap<String, String>();
        // The platform type is sent as its decimal string, so 3 becomes "3". It goes with the
        // OAuth string and the channel id for the context.
        params.put("ThirdPlatformType", String.valueOf(this.platformType));
        params.put("OAuthParams", this.oauthParams);
        params.put("ChannelId", UtilChannelId.getChannelId(this.context));
        return params;
    }

    /**
     * request third party platform login
     */
    public int requestLogin(int platform, String oAuthParams, Context context,
            NdCallbackListener callback) {
        this.platformType = platform;
        this.oauthParams = oAuthParams;
        this.context = context;
        this.callback = callback;
        // Listeners are built before sendRequest passes them to the network manager. The returned
        // request id goes back to the caller.
        this.registerListeners();
        LogDebug.debug(tag, "begin request data!", this.context);
        return sendRequest();
    }
}

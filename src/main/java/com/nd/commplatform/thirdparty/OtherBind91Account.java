/*
 * Logs in with a user name and password. loginWithUserAccount stores the credentials, builds
 * listeners and posts the credentials as UserName and Password. When the pause listener fires for
 * the current id, checkCallerClasses validates the body and, on sequence 0, replaces the code with
 * the ResultCode result from saveLoginInfo. On success, the session values are copied into
 * ConstantParam and the account is saved to AccountPool and LoginAccountPreferences. An IsOwner of
 * "1" also posts a message to the handler. The caller then gets the final code with null data
 * through BaseAct.onResponse.
 */
package com.nd.commplatform.thirdparty;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.account.AccountPool;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.LoginAccountPreferences;
import com.nd.commplatform.util.Util;

import java.util.HashMap;

/**
 * Logs in with a platform account's user name and password
 */
public class OtherBind91Account extends BaseAct<Object> {
    /**
     * Action code passed to AddressActUtil.getAddressName for the post address and to HttpRequest
     * for the body.
     */
    private short requestCode = 36;
    private String userName;
    private String password;
    private CallbackHandler listeners;
    private int requestId;
    private HttpResponse response;
    private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
    /**
     * Set in saveLoginInfo when the reply's IsOwner is "1". checkCallerClasses reads it to choose
     * between posting to the handler and onLoginComplete.
     */
    private boolean isOwner = false;
    /**
     * Built with the no-argument Handler constructor, so its messages run on the looper of the
     * thread that created this object. Each message calls onHandlerMessage.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OtherBind91Account.this.onHandlerMessage();
        }
    };

    private void registerListeners() {
        this.listeners = new CallbackHandler();
        this.listeners.setPauseListener(new CallbackHandler.OnPauseListener() {

            public void onPause(int requestID, int stateCode) {
                // A pause for the current request id starts parsing of the reply.
                if (requestID == OtherBind91Account.this.requestId) {
                    OtherBind91Account.this.checkCallerClasses(requestID);
                }
            }
        });
        this.listeners.setProgressListener(new CallbackHandler.OnProgressListener() {

            public void onProgress(int requestID, int progressValue) {
                // A nonzero progress value for the current id reports -2 with the last parsed
                // response, or null if none has been parsed.
                if ((progressValue != 0) && (requestID == OtherBind91Account.this.requestId)) {
                    OtherBind91Account.this.onResponse(OtherBind91Account.this.response, -2, null);
                }
            }
        });
        this.listeners.setErrorListener(new CallbackHandler.OnErrorListener() {

            public void onError(int requestID, int errorStatus, Exception exception) {
                // An error with a nonzero status for the current id reports -2. A zero status is
                // ignored.
                if ((requestID == OtherBind91Account.this.requestId) && (errorStatus != 0)) {
                    OtherBind91Account.this.onResponse(OtherBind91Account.this.response, -2,
                            null);
                }
            }
        });
    }

    private int saveLoginInfo() {
        // A missing ResultCode leaves rc at 0, which is treated as success. "0" gives 0, and a
        // non-numeric value such as "x" gives 2001.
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
            // These values are read with response.getString, so an absent key stores null rather
            // than a default.
            ConstantParam.sessionId = response.getString("Uin");
            ConstantParam.sessionKey = response.getString("UserName");
            ConstantParam.sessionSecret = response.getString("NickName");
            ConstantParam.userId = response.getString("PayUserName");
            ConstantParam.nickName = response.getString("LastUploadContactTime");
            ConstantParam.avatarUrl = response.getString("AutoLoginSign");
            String maxUserCount = response.getString("MaxUserCount");
            // "8" sets retryCount to 8. A missing or blank value keeps the previous count.
            if ((maxUserCount != null) && (!maxUserCount.trim().equals("".trim()))) {
                ConstantParam.retryCount = Integer.valueOf(maxUserCount);
            }
            // check sum string
            ConstantParam.deviceId = response.getString("CheckSum");
            String hasSetPassword = response.getString("HasSetPassword");
            // A missing HasSetPassword counts as true. Otherwise only a trimmed "1" gives true.
            ConstantParam.showLoginTip = ((hasSetPassword == null) ? true : hasSetPassword.trim()
                    .equals("1"));
            ConstantParam.loggedIn = true;
            // loggedIn and autoLogin are set before the account is stored. AccountPool.saveAccount
            // receives the user name together with the auto-login sign.
            ConstantParam.autoLogin = true;

            AccountPool.saveAccount(context, ConstantParam.sessionKey, ConstantParam.avatarUrl);
            // Runs after the assignments because it reads sessionKey and avatarUrl from
            // ConstantParam.
            saveLoginPreferences();

            String owner = response.getString("IsOwner");
            // The match is exact and untrimmed, so " 1" does not set isOwner.
            if ((owner != null) && (owner.equals("1"))) {
                isOwner = true;
            }
        }
        return rc;
    }

    private void checkCallerClasses(int requestID) {
        // The entry is read before cancelRequest removes it from pendingRequests.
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
        switch (ret) {
        case 0: {
            LogDebug.debug(tag, "success request data!", this.context);
            // ret becomes the ResultCode result. For example, a sequence 0 reply whose ResultCode
            // is "x" reaches the caller as 2001.
            ret = saveLoginInfo();
            if (ret == 0) {
                if (isOwner) {
                    // The inner break only leaves the switch, so onResponse below still runs right
                    // after message 0 is posted. onHandlerMessage runs later on the handler's
                    // looper.
                    handler.sendEmptyMessage(0);
                    break;
                } else {
                    onLoginComplete();
                }
            }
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
        // Every path that parsed a valid body ends here with null data. Empty or invalid bodies
        // returned -3 earlier.
        this.onResponse(response, ret, null);
    }

    /**
     * Clears both third-party marks, the flag and the platform type, so the stored account is
     * treated as a user-name login with an auto-login sign.
     */
    private void saveLoginPreferences() {
        LoginAccountPreferences.setThirdPlatformLogin(this.context, false);
        LoginAccountPreferences.setThirdPlatformType(this.context, 0);
        LoginAccountPreferences.setUserName(this.context, ConstantParam.sessionKey);
        LoginAccountPreferences.setAutoLoginSign(this.context, ConstantParam.avatarUrl);
        LoginAccountPreferences.setDeviceId(this.context, Util.getDeviceId(this.context));
        LoginAccountPreferences.commit(this.context);
    }

    private void onHandlerMessage() {
    }

    private void onLoginComplete() {
    }

    private void cancelRequest() {
        try {
            // Registers the listeners again for this id and removes its pending entry. A failure
            // is only printed.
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
        // The returned id is stored with the RequestData that the reply will be written into.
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
        // The user name and password are put into the body as given by the caller.
        params.put("UserName", this.userName);
        params.put("Password", this.password);
        return params;
    }

    public int loginWithUserAccount(String userName, String password, Context context,
            NdCallbackListener<Object> callback) {
        this.userName = userName;
        this.password = password;
        this.context = context;
        this.callback = callback;
        // Listeners must be built before sendRequest hands them to the network manager.
        this.registerListeners();

        LogDebug.debug(tag, "begin request data!", this.context);
        return sendRequest();
    }
}

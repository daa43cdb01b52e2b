/*
 * Sends CanAdd, CanPayPassword and CanPassword settings for a Uin to the server and returns the
 * resulting settings as an NdPermission. requestSetFriendsAddPermission stores the four optional
 * strings, the context and the listener, registers the CallbackHandler and posts a body with only
 * the values that are non-null. When the pause callback fires for the current request id,
 * checkCallerClasses parses the stored reply. On code 0, deliverPermission reads the three
 * settings back, also switching the SDK flag from CanPassword, and passes the result to
 * onResponse. Other codes pass null data, non-zero progress or error callbacks give -2, and empty
 * or invalid replies give -3.
 */
package com.nd.commplatform.term2.accountact;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NDCanPayPassword;
import com.nd.commplatform.entry.NdAddFriendPermission;
import com.nd.commplatform.entry.NdPermission;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

/**
 * Typed on NdPermission, the data object that success replies deliver to onResponse.
 */
public class SetFriendsAddPermisionAct extends BaseAct<NdPermission> {

    /**
     * The four settings below are each optional. buildParams sends only the ones that are
     * non-null, and uin is also copied into the friend permission returned on success.
     */
    private String uin;
    private String canAdd;
    private String canPayPassword;
    private String canPassword;
    /**
     * Id of the latest send. Callbacks carrying any other id are ignored.
     */
    private int requestId;
    /**
     * Last parsed reply. It is null until one is parsed, and deliverPermission reads from it.
     */
    private HttpResponse response;

    private CallbackHandler callbackSet;

    /**
     * Request id to the RequestData buffer filled by NetworkManager, looked up when the pause
     * callback fires.
     */
    private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
    /**
     * Fixed at 10. It picks the address and the request built by HttpRequest.
     */
    private final short requestCode;

    public SetFriendsAddPermisionAct() {
        this.requestCode = 10;
    }

    /**
     * Must run before sendRequest, which passes callbackSet on. A pause for the current id
     * triggers parsing. A non-zero progress code or error type gives -2 with null data.
     */
    private void registerListeners() {
        this.callbackSet = new CallbackHandler();
        this.callbackSet.setPauseListener(new CallbackHandler.OnPauseListener() {
            @Override
            public void onPause(int reqId, int code) {
                if (reqId == SetFriendsAddPermisionAct.this.requestId) {
                    SetFriendsAddPermisionAct.this.checkCallerClasses(reqId);
                }
            }
        });
        this.callbackSet.setProgressListener(new CallbackHandler.OnProgressListener() {
            @Override
            public void onProgress(int reqId, int code) {
                if (code != 0 && reqId == SetFriendsAddPermisionAct.this.requestId) {
                    SetFriendsAddPermisionAct.this.onResponse(SetFriendsAddPermisionAct.this.response, -2, null);
                }
            }
        });
        this.callbackSet.setErrorListener(new CallbackHandler.OnErrorListener() {
            @Override
            public void onError(int reqId, int errorType, Exception exception) {
                if (reqId == SetFriendsAddPermisionAct.this.requestId) {
                    if (errorType != 0) {
                        SetFriendsAddPermisionAct.this.onResponse(SetFriendsAddPermisionAct.this.response, -2, null);
                    }
                }
            }
        });
    }

    /**
     * Calls setResponseListener for the current id with this handler and drops that id from the
     * map. Exceptions are printed and swallowed.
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
     * The buffer is read before its entry is removed. An empty body or an invalid reply gives -3.
     * Code 0 goes through deliverPermission. Code 2 clears loggedIn, and every non-zero code is
     * reported with null data.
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
                    deliverPermission(sequence);
                    break;
                case 2:
                    LogDebug.error(this.tag, "this error code is " + sequence, this.context);
                    ConstantParam.loggedIn = false;
                    onResponse(this.response, sequence, null);
                    break;
                default:
                    LogDebug.error(this.tag, "this error code is " + sequence, this.context);
                    onResponse(this.response, sequence, null);
                    break;
            }
            return;
        }
        LogDebug.error(this.tag, "Invalid data!", this.context);
        onResponse(this.response, -3, null);
    }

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
     * Each part is filled only when the reply has its key. A CanAdd of "0", "1" or "2" is stored
     * on an NdAddFriendPermission for the requested Uin. Any other string still attaches that
     * object but leaves its CanAdd unset. CanPayPassword is recognised only as "0" or "1", and any
     * other value leaves it unset.
     */
    private void deliverPermission(int sequence) {
        NdPermission ndPermission = new NdPermission();
        String string = this.response.getString("CanAdd");
        if (string != null) {
            NdAddFriendPermission ndAddFriendPermission = new NdAddFriendPermission();
            ndAddFriendPermission.setUin(this.uin);
            if (string.equals("0")) {
                ndAddFriendPermission.setCanAdd(0);
            } else if (string.equals("1")) {
                ndAddFriendPermission.setCanAdd(1);
            } else if (string.equals("2")) {
                ndAddFriendPermission.setCanAdd(2);
            }
            ndPermission.setAddFriendPermission(ndAddFriendPermission);
        }
        String string3 = this.response.getString("CanPayPassword");
        if (string3 != null) {
            if (string3.equals("0")) {
                ndPermission.setCanPayPassword(new NDCanPayPassword(0));
            } else if (string3.equals("1")) {
                ndPermission.setCanPayPassword(new NDCanPayPassword(1));
            }
        }
        // CanPassword also switches the SDK-wide flag: "0" turns it off and "1" turns it on. Other
        // values change neither the permission nor the flag.
        String string4 = this.response.getString("CanPassword");
        if (string4 != null) {
            if (string4.equals("0")) {
                ndPermission.setCanPassword(0);
                NdCommplatformSdk.getInstance().setSdkFlag(false);
            } else if (string4.equals("1")) {
                ndPermission.setCanPassword(1);
                NdCommplatformSdk.getInstance().setSdkFlag(true);
            }
        }
        onResponse(this.response, sequence, ndPermission);
    }

    private byte[] buildHttpRequest() {
        return new HttpRequest((byte) 0, this.requestCode, this.context).buildBody(buildParams());
    }

    /**
     * A null field is left out of the body entirely. For example, passing only uin and canAdd
     * sends just Uin and CanAdd.
     */
    private HashMap<String, String> buildParams() {
        LogDebug.debug("TAG", "Set request parameters!", this.context);
        HashParam params = new HashParam();
        if (this.uin != null) {
            params.put("Uin", this.uin);
        }
        if (this.canAdd != null) {
            params.put("CanAdd", this.canAdd);
        }
        if (this.canPayPassword != null) {
            params.put("CanPayPassword", this.canPayPassword);
        }
        if (this.canPassword != null) {
            params.put("CanPassword", this.canPassword);
        }
        return params;
    }

    /**
     * Stores every argument before sending, because buildParams and deliverPermission read these
     * fields. It returns the request id that later callbacks are compared with.
     */
    public int requestSetFriendsAddPermission(String uin, String canAdd, String canPayPassword, String canPassword, Context context,
            NdCallbackListener<NdPermission> listener) {
        this.uin = uin;
        this.canAdd = canAdd;
        this.canPayPassword = canPayPassword;
        this.canPassword = canPassword;
        this.context = context;
        this.callback = listener;
        registerListeners();
        LogDebug.debug(this.tag, "begin request data!", this.context);
        return sendRequest();
    }
}

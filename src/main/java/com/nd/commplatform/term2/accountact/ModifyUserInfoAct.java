/*
 * Sends the fields of an NdUserInfo to the server as a profile update and reports only a result
 * code. requestModifyUserInfo keeps the user info, context and listener, registers the
 * CallbackHandler and posts a body built from the nickname, birth date, sex, province, city and
 * real name. When the pause callback fires for the current request id, checkCallerClasses parses
 * the reply kept in pendingRequests, applies side effects for codes 0 and 2, and passes the server
 * code to onResponse with no data object. Non-zero progress or error callbacks give -2, and empty
 * or invalid replies give -3.
 */
package com.nd.commplatform.term2.accountact;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class ModifyUserInfoAct extends BaseAct {
    /**
     * Set by requestModifyUserInfo. It is read both when the body is built and again when a
     * success reply arrives, so it must not be null at either point.
     */
    private NdUserInfo userInfo;
    /**
     * Id of the latest send. Callbacks for other ids are ignored.
     */
    private int requestId;
    private HttpResponse response;

    private CallbackHandler callbackSet;
    /**
     * Request id to the buffer filled by NetworkManager. The entry is read and then removed when
     * the reply is handled.
     */
    private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();

    /**
     * Fixed at 8. It selects the address and the request built by HttpRequest.
     */
    private final short requestCode;

    public ModifyUserInfoAct() {
        this.requestCode = 8;
    }

    /**
     * Call before sendRequest, which passes callbackSet to the network layer. A pause for the
     * current id starts reply parsing. A non-zero progress code or error type gives -2.
     */
    private void registerListeners() {
        this.callbackSet = new CallbackHandler();
        this.callbackSet.setPauseListener(new CallbackHandler.OnPauseListener() {
            @Override
            public void onPause(int reqId, int code) {
                if (reqId == ModifyUserInfoAct.this.requestId) {
                    ModifyUserInfoAct.this.checkCallerClasses(reqId);
                }
            }
        });
        this.callbackSet.setProgressListener(new CallbackHandler.OnProgressListener() {
            @Override
            public void onProgress(int reqId, int code) {
                if (code != 0 && reqId == ModifyUserInfoAct.this.requestId) {
                    ModifyUserInfoAct.this.onResponse(ModifyUserInfoAct.this.response, -2, null);
                }
            }
        });
        this.callbackSet.setErrorListener(new CallbackHandler.OnErrorListener() {
            @Override
            public void onError(int reqId, int errorType, Exception exception) {
                if (reqId == ModifyUserInfoAct.this.requestId) {
                    if (errorType != 0) {
                        ModifyUserInfoAct.this.onResponse(ModifyUserInfoAct.this.response, -2, null);
                    }
                }
            }
        });
    }

    /**
     * Calls setResponseListener for the current id with this handler and drops that id from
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
     * The buffer is fetched before its map entry is removed. An empty body or an invalid reply
     * gives -3. Otherwise the server's code is passed through unchanged, and no data object is
     * ever supplied.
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
                    // On success, a non-null nickname from the submitted info is copied into
                    // ConstantParam.sessionSecret. A null nickname leaves the stored value
                    // unchanged.
                    if (this.userInfo.getNickName() != null) {
                        ConstantParam.sessionSecret = this.userInfo.getNickName();
                    }
                    break;
                case 2:
                    LogDebug.error(this.tag, new StringBuilder("this error code is ").append(sequence).toString(), this.context);
                    // Code 2 clears the global loggedIn flag before the code is reported.
                    ConstantParam.loggedIn = false;
                    break;
                default:
                    LogDebug.error(this.tag, new StringBuilder("this error code is ").append(sequence).toString(), this.context);
                    break;
            }
            onResponse(this.response, sequence, null);
            return;
        }
        LogDebug.error(this.tag, "Invalid data!", this.context);
        onResponse(this.response, -3, null);
    }

    private int sendRequest() {
        RequestData requestData = new RequestData();
        NetworkManager instance = NetworkManager.getInstance();
        AddressActUtil.getInstance();
        short s = this.requestCode;
        String str = Constant.activeUpUrl;
        this.requestId = instance.sendPostRequest(AddressActUtil.getAddressName(s, str), buildHttpRequest(), requestData, null, this.callbackSet, this.context);
        this.pendingRequests.put(Integer.valueOf(this.requestId), requestData);
        return this.requestId;
    }

    private byte[] buildHttpRequest() {
        return new HttpRequest((byte) 0, this.requestCode, this.context).buildBody(buildParams());
    }

    /**
     * Birth date, province, city and real name are sent as the getters return them.
     */
    private HashMap<String, String> buildParams() {
        LogDebug.debug("TAG", "Set request parameters!", this.context);
        HashParam params = new HashParam();
        params.put("NickName", this.userInfo.getNickName());
        params.put("BornYear", this.userInfo.getBirthYear());
        params.put("BornMonth", this.userInfo.getBirthMonth());
        params.put("BornDay", this.userInfo.getBirthDay());
        // Sex is sent only when it is set. Male becomes "1", Female becomes "2", and any other
        // value becomes "0". With a null sex, the key is left out of the body.
        NdSex sex = this.userInfo.getSex();
        if (sex != null) {
            String str = "0";
            if (NdSex.Male == sex) {
                str = "1";
            } else if (NdSex.Female == sex) {
                str = "2";
            }
            params.put("Sex", str);
        }
        params.put("Province", this.userInfo.getProvince());
        params.put("City", this.userInfo.getCity());
        params.put("TrueName", this.userInfo.getRealName());
        return params;
    }

    /**
     * Stores the info and listener first, because buildParams and the success branch both read
     * them. It returns the request id used to match callbacks.
     */
    public int requestModifyUserInfo(NdUserInfo userInfo, Context context, NdCallbackListener listener) {
        this.userInfo = userInfo;
        this.context = context;
        this.callback = listener;
        registerListeners();
        LogDebug.debug(this.tag, "begin request data!", this.context);
        return sendRequest();
    }

}

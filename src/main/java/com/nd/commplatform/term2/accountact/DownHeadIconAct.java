/*
 * Downloads a user's head photo for a given Uin and photo type and returns it as an NdIcon.
 * requestHeadIcon stores the arguments and listener, creates the CallbackHandler and posts a body
 * carrying Uin, PhotoType and CheckSum. The RequestData filled by the network layer is kept under
 * the returned request id. A pause callback for that id makes checkCallerClasses parse the bytes,
 * and every valid reply runs deliverPhoto, which calls onResponse with the server's code and the
 * icon. Progress or error callbacks with a non-zero code end the request with -2, and empty or
 * invalid replies end it with -3.
 */
package com.nd.commplatform.term2.accountact;

import android.content.Context;
import android.graphics.Bitmap;

import app.codec.data.util.DataCodec;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.Util;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class DownHeadIconAct extends BaseAct {
    /**
     * Id of the latest send. Listener callbacks for any other id are ignored.
     */
    private int requestId;
    /**
     * Last parsed reply. It is null until the first reply is parsed, so early -2 or -3 results may
     * pass null to onResponse.
     */
    private HttpResponse response;

    private CallbackHandler callbackSet;

    /**
     * Request id to the RequestData buffer that NetworkManager fills. checkCallerClasses reads the
     * reply bytes from it.
     */
    private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();

    private String uin;
    private String photoType;
    private String checkSum;
    /**
     * Fixed at 13. It picks the address through AddressActUtil and is written into the request by
     * HttpRequest.
     */
    private final short requestCode;

    public DownHeadIconAct() {
        this.requestCode = 13;
    }

    /**
     * Must be called before sendRequest, because sendRequest passes callbackSet on. A pause for
     * the current id triggers parsing. A non-zero progress code or error type for that id reports
     * -2 with no icon.
     */
    private void registerListeners() {
        this.callbackSet = new CallbackHandler();
        this.callbackSet.setPauseListener(new CallbackHandler.OnPauseListener() {
            @Override
            public void onPause(int reqId, int code) {
                if (reqId == DownHeadIconAct.this.requestId) {
                    DownHeadIconAct.this.checkCallerClasses(reqId);
                }
            }
        });
        this.callbackSet.setProgressListener(new CallbackHandler.OnProgressListener() {
            @Override
            public void onProgress(int reqId, int code) {
                if (code != 0 && reqId == DownHeadIconAct.this.requestId) {
                    DownHeadIconAct.this.onResponse(DownHeadIconAct.this.response, -2, null);
                }
            }
        });
        this.callbackSet.setErrorListener(new CallbackHandler.OnErrorListener() {
            @Override
            public void onError(int reqId, int errorType, Exception exception) {
                if (reqId == DownHeadIconAct.this.requestId) {
                    if (errorType != 0) {
                        DownHeadIconAct.this.onResponse(DownHeadIconAct.this.response, -2, null);
                    }
                }
            }
        });
    }

    /**
     * Calls setResponseListener for the current request id with this handler and removes that id's
     * buffer from the map. Exceptions are printed and not rethrown.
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
     * Reads the buffer before cancelPendingRequest removes it. An empty or null body and an
     * invalid reply both give -3. Any valid reply is passed to deliverPhoto with the server's
     * code, whether the code marks success or failure.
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
                    break;
                case 2:
                    LogDebug.error(this.tag, new StringBuilder("this error code is ").append(sequence).toString(), this.context);
                    // Code 2 also clears the global loggedIn flag. The photo result is still
                    // delivered with code 2.
                    ConstantParam.loggedIn = false;
                    break;
                default:
                    LogDebug.error(this.tag, new StringBuilder("this error code is ").append(sequence).toString(), this.context);
                    break;
            }
            deliverPhoto(sequence);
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
        this.requestId = instance.sendPostRequest(AddressActUtil.getAddressName(s, str), buildHttpRequest(), requestData, null, this.callbackSet,
                this.context);
        this.pendingRequests.put(Integer.valueOf(this.requestId), requestData);
        return this.requestId;
    }

    /**
     * The bitmap is decoded only when the code is 0, CheckSum is neither null nor the all-f
     * string, and PhotoData is non-blank. In every other case the icon carries a null image. The
     * flag is always set to false, the returned CheckSum is stored only on code 0, and the id is
     * the requested Uin.
     */
    private void deliverPhoto(int sequence) {
        NdIcon ndIcon = new NdIcon();
        Bitmap bitmap = null;
        ndIcon.setFlag(false);
        if (sequence == 0) {
            String photoData = this.response.getString("PhotoData");
            String checkSum = this.response.getString("CheckSum");
            if (!(checkSum == null || checkSum.equals("ffffffffffffffffffffffffffffffff") || photoData == null || photoData.trim().equals(
                    "".trim()))) {
                byte[] decode = DataCodec.decode(photoData);
                bitmap = Util.bytesToBitmap(decode);
            }
            ndIcon.setCheckSum(checkSum);
        }
        // The icon type mirrors the requested photo type, which must then be a decimal integer;
        // for example "2" gives type 2. With no photo type, the type falls back to 1.
        if (this.photoType != null) {
            ndIcon.setIconType(Integer.parseInt(this.photoType));
        } else {
            ndIcon.setIconType(1);
        }
        ndIcon.setId(this.uin);
        ndIcon.setImage(bitmap);
        onResponse(this.response, sequence, ndIcon);
    }

    private byte[] buildHttpRequest() {
        return new HttpRequest((byte) 0, this.requestCode, this.context).buildBody(buildParams());
    }

    /**
     * PhotoType is sent exactly as the caller passed it, so the same string both chooses the photo
     * on the server and sets the icon type in deliverPhoto.
     */
    private HashMap<String, String> buildParams() {
        LogDebug.debug("TAG", "Set request parameters!", this.context);
        HashParam params = new HashParam();
        params.put("Uin", this.uin);
        params.put("PhotoType", this.photoType);
        params.put("CheckSum", this.checkSum);
        return params;
    }

    /**
     * Stores every argument before sending, since buildParams reads the fields while building the
     * body. It returns the request id that later callbacks are matched against.
     */
    public int requestHeadIcon(String uin, String photoType, String checkSum, Context context, NdCallbackListener listener) {
        this.uin = uin;
        this.photoType = photoType;
        this.checkSum = checkSum;
        this.context = context;
        this.callback = listener;
        registerListeners();
        LogDebug.debug(this.tag, "begin request data!", this.context);
        return sendRequest();
    }
}

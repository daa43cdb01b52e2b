/*
 * Posts an account-security check (request type 0x40) with no parameters and hands the server's
 * PhoneBindUrl string to the callback through BaseAct's onResponse. checkAccountSecurity stores
 * the context and callback, builds a fresh CallbackHandler and calls sendRequest, which keeps the
 * RequestData buffer under the returned request id. When the pause callback fires for that id,
 * checkCallerClasses takes the buffer, parses it and maps the sequence. A sequence of 0 goes to
 * handleRedirect, 2 also clears the logged-in flag and pending URL, and invalid or empty data
 * gives -3. Transport errors or nonzero progress give -2.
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
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;

import java.util.HashMap;

/**
 * 检查账号安全请求
 */
public class CheckAccountSecurityAct extends BaseAct {
    /**
     * 请求类型;
     */
    private final short requestType = 0x40;
    /**
     * 请求数据缓冲;
     */
    private HashMap<Integer, RequestData> callbacks = new HashMap<Integer, RequestData>();
    /**
     * 当前请求的回调id;
     */
    private int requestId;
    /**
     * 请求的回调监听器;
     */
    private CallbackHandler requestListener;
    /**
     * 服务端响应;
     */
    private HttpResponse response;

    /**
     * 注册监听器;
     */
    private void registerListeners() {
        // Listeners check the requestId field, so only the latest request reaches
        // checkCallerClasses or onResponse.
        requestListener = new CallbackHandler();
        // pause listener;
        requestListener.setPauseListener(new CallbackHandler.OnPauseListener() {
            @Override
            public void onPause(int requestId, int state) {
                if (requestId == CheckAccountSecurityAct.this.requestId) {
                    // into check;
                    checkCallerClasses(requestId);
                }
            }
        });

        // progress listener;
        requestListener.setProgressListener(new CallbackHandler.OnProgressListener() {
            @Override
            public void onProgress(int requestId, int bytes) {
                if (bytes != 0 && requestId == CheckAccountSecurityAct.this.requestId) {
                    onResponse(response, -2, null);
                }
            }
        });

        // error listener;
        requestListener.setErrorListener(new CallbackHandler.OnErrorListener() {
            @Override
            public void onError(int requestId, int error, Exception e) {
                if (requestId == CheckAccountSecurityAct.this.requestId) {
                    // An error callback with code 0 is ignored; any other code is reported as -2
                    // with a null result.
                    if (error != 0) {
                        onResponse(response, -2, null);
                    }
                }

            }
        });
    }

    /**
     * 取消回调;
     */
    private void cancelRequest() {
        try {
            // Exceptions are printed and swallowed so response parsing still runs.
            NetworkManager.getInstance().setResponseListener(requestId, requestListener);
            callbacks.remove(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查请求后返回的数据;
     */
    private void checkCallerClasses(int requestId) {
        // Taken before cancelRequest removes the entry; null or empty data is reported as -3.
        RequestData responseData = callbacks.get(requestId);
        cancelRequest();

        if (responseData.getData() != null && responseData.getData().length != 0) {
            // 解析服务器响应数据;
            response = new HttpResponse(responseData.getData());
            if (!response.isValid()) {
                LogDebug.error(tag, "Invalid data!", context);
                onResponse(response, -3, null);
            } else {
                // 0 goes to handleRedirect. 2 clears ConstantParam.loggedIn and pendingUrl before
                // reporting. Other values are reported as the code with a null result.
                int sequence = response.getSequence();
                switch (sequence) {
                    case 0: {
                        LogDebug.debug(tag, "success request data!", context);

                        handleRedirect(sequence);
                    }
                    break;
                    case 2:
                    {
                        LogDebug.error(tag, "this error code is " + sequence, context);
                        //如果服务器返回错误类型为2的话，则清除当前会话;
                        ConstantParam.loggedIn = false;
                        ConstantParam.pendingUrl = null;

                        onResponse(response, sequence, null);
                    }
                    break;
                    default: {
                        LogDebug.error(tag, "this error code is " + sequence, context);
                        onResponse(response, sequence, null);
                    }
                    break;
                }
            }
        } else {
            onResponse(response, -3, null);
        }
    }

    /**
     * 发送请求;
     */
    private int sendRequest() {
        // 设置请求数据缓冲;
        RequestData data = new RequestData();
        // 获得请求地址;
        String url = AddressActUtil.getInstance().getAddressName(requestType, Constant.activeUpUrl);
        // The id returned by NetworkManager replaces the requestId field and keys the buffer that
        // checkCallerClasses reads.
        requestId = NetworkManager.getInstance().sendPostRequest(url, buildRequest(), data, null,requestListener, context);
        // 设置请求数据缓冲;
        callbacks.put(requestId, data);
        return requestId;
    }

    /**
     * 封装请求包;
     */
    private byte[] buildRequest() {
        // Unlike the bind and password requests, this request is built with buildRequest() and
        // carries no parameter map.
        return new HttpRequest((byte) 0, requestType, context).buildRequest();
    }

    /**
     * Passes the PhoneBindUrl string, which may be null, as the result, with the sequence (0 here)
     * as the code.
     */
    private void handleRedirect(int sequence) {
        response.getString("NeedRedirect");

        String PhoneUrl = response.getString("PhoneBindUrl");

        onResponse(response, sequence, PhoneUrl);
    }

    /**
     * 检查账号安全
     */
    public int checkAccountSecurity(Context context, NdCallbackListener<String> listener) {
        // Context and callback must be set before sendRequest, which passes the context to
        // HttpRequest and NetworkManager; returns the new request id.
        this.context = context;
        this.callback = listener;
        registerListeners();
        LogDebug.debug(tag, "begin request data!", context);
        return this.sendRequest();
    }

}

/*
 * Sends a purchase of a product, with a count and an optional description, to the server and
 * returns an NdVirtualPayResult through BaseAct's callback. requestPay stores the inputs, builds
 * the listeners and posts a type-2 request whose body comes from buildRequestParams; the pending
 * RequestData is kept by request id. When the pause callback for the current id arrives,
 * checkCallerClasses checks the bytes and, on status 0, parseResult reads CanBuy, the error
 * details, the balance and the order serial. Other statuses, invalid data (-3) and network trouble
 * (-2) reach the callback with a null result.
 */
package com.nd.commplatform.virtualstore.act;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdVirtualPayResult;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

/**
 * 购买道具
 * 
 */
public class VirtualPayAct extends BaseAct
{
    /**
     * Fixed at 622; picks the server address and is passed to HttpRequest.
     */
    private final short actCode;

    public VirtualPayAct()
    {
        super();
        actCode = 622;
    }

    private CallbackHandler requestListener;
    /**
     * Purchase inputs copied in requestPay and read only when the body is built, so they must be
     * set before sendRequest.
     */
    private String productId;
    private int productCount;
    private String payDescription;

    /**
     * Only callbacks carrying this id are acted on.
     */
    private int requestId;
    /**
     * Maps a request id to its RequestData; one entry is added per sendRequest and removed when
     * the reply is handled.
     */
    private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
    private HttpResponse response;

    private void registerListeners()
    {
        requestListener = new CallbackHandler();
        requestListener.setPauseListener(new CallbackHandler.OnPauseListener()
        {

            @Override
            public void onPause(int reqId, int requestStatus)
            {
                if (reqId == requestId)
                {
                    checkCallerClasses(reqId);
                }
            }
        });

        requestListener.setProgressListener(new CallbackHandler.OnProgressListener()
        {

            @Override
            public void onProgress(int reqId, int percentage)
            {
                // Any non-zero progress value for the active request ends it with -2; zero is
                // ignored.
                if (0 != percentage)
                {
                    if (reqId == requestId)
                    {
                        // -2：网络错误
                        onResponse(response, -2, null);
                    }
                }
            }
        });

        requestListener.setErrorListener(new CallbackHandler.OnErrorListener()
        {

            @Override
            public void onError(int reqId, int errorCode, Exception e)
            {
                if (reqId == requestId)
                {
                    if (0 != errorCode)
                    {
                        onResponse(response, -2, null);
                    }
                }
            }
        });
    }

    /**
     * Errors from NetworkManager are printed and swallowed so the reply handling that follows
     * still runs.
     */
    private void cancelRequest()
    {
        try
        {
            NetworkManager networkManager = NetworkManager.getInstance();
            networkManager.setResponseListener(requestId, requestListener);
            pendingRequests.remove(requestId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void checkCallerClasses(int reqId)
    {
        // Must be read before cancelRequest, which deletes the entry for requestId, equal to reqId
        // after the listener check.
        RequestData requestInfo = pendingRequests.get(reqId);
        cancelRequest();
        byte[] dataArray = requestInfo.getData();
        if (null == dataArray || 0 == dataArray.length)
        {
            // -3：无效数据
            onResponse(response, -3, null);
            return;
        }
        response = new HttpResponse(requestInfo.getData());
        if (!response.isValid())
        {
            LogDebug.error(tag, "Invalid data!", context);
            onResponse(response, -3, null);
            return;
        }
        int responseFlag = response.getSequence();
        switch (responseFlag)
        {
            case 0:
            {
                LogDebug.debug(tag, "success request data!", context);
                parseResult(responseFlag);
                break;
            }
            // Status 2 also sets ConstantParam.loggedIn to false before reporting.
            case 2:
                LogDebug.error(tag, "this error code is " + responseFlag, context);
                ConstantParam.loggedIn = false;
                onResponse(response, responseFlag, null);
                break;
            default:
            {
                LogDebug.error(tag, "this error code is " + responseFlag, context);
                onResponse(response, responseFlag, null);
            }
                break;
        }
    }

    private int sendRequest()
    {
        RequestData requestData = new RequestData();
        String urlName = AddressActUtil.getInstance().getAddressName(actCode, Constant.gpUrl);
        byte[] body = this.buildRequestData();
        requestId = NetworkManager.getInstance().sendPostRequest(urlName, body, requestData, null, requestListener, context);
        pendingRequests.put(Integer.valueOf(requestId), requestData);
        return requestId;
    }

    /*
     * CanBuy 是否可以购买 1:可以 0:不可以；不能购买时 ErrDesc、ErrCode 为失败原因；
     * Balance 余额；OrderSerial 订单序号
     */
    private void parseResult(int respondStatus)
    {
        NdVirtualPayResult payResult = new NdVirtualPayResult();
        String canBuy = response.getString("CanBuy");
        String orderSerial = null;
        // CanBuy starts false; only the exact string "1" turns it on, so a missing, blank, "0" or
        // any other value counts as not buyable.
        payResult.setCanBuy(false);
        if (canBuy == null || canBuy.trim().equals("".trim()))
        {

        }
        else if (canBuy.equals("1"))
        {
            payResult.setCanBuy(true);
        }
        else if (canBuy.equals("0"))
        {
            payResult.setCanBuy(false);
        }
        // For a failed purchase the error description is copied as is, and ErrCode is parsed
        // inside a try block, so a missing or non-numeric code leaves the error code unset instead
        // of aborting the callback.
        if (!payResult.isCanBuy())
        {
            String errorDesc = response.getString("ErrDesc");
            payResult.setErrorDesc(errorDesc);
            try
            {
                String errorCode = response.getString("ErrCode");
                payResult.setErrorCode(Integer.parseInt(errorCode));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Balance is stored raw in ConstantParam.balance, with no formatting and possibly null; it
        // is not copied into the result.
        String balance = response.getString("Balance");
        ConstantParam.balance = balance;
        if (balance != null && 0 != balance.length())
        {
        }
        orderSerial = response.getString("OrderSerial");
        // A missing serial becomes "" so the result never holds a null order serial.
        orderSerial = orderSerial == null ? "" : orderSerial;
        payResult.setOrderSerial(orderSerial);
        onResponse(response, respondStatus, payResult);
    }

    private byte[] buildRequestData()
    {
        // Type 2 request whose body is built from the parameter map, unlike the balance act's type
        // 0 request.
        HttpRequest httpRequest = new HttpRequest((byte) 2, actCode, context);
        HashMap<String, String> params = buildRequestParams();
        byte[] body = httpRequest.buildBody(params);
        return body;
    }

    private HashMap<String, String> buildRequestParams()
    {
        LogDebug.debug("TAG", "Set request parameters!", context);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ProductId", productId);
        // The count is sent as decimal text, for example 3 becomes "3"; PayDescription is left out
        // entirely when null rather than sent empty.
        params.put("ProductCount", String.valueOf(productCount));
        if (payDescription != null)
        {
            params.put("PayDescription", payDescription);
        }
        return params;
    }

    /**
     * Returns the request id from NetworkManager; calling again on the same instance overwrites
     * the inputs, callback and requestId, so only the newest request is answered.
     */
    public int requestPay(String productId, int productCount, String payDescription, Context context, NdCallbackListener<NdVirtualPayResult> callback)
    {
        this.context = context;
        this.callback = callback;
        this.productId = productId;
        this.productCount = productCount;
        this.payDescription = payDescription;
        registerListeners();
        LogDebug.debug(tag, "begin request data!", context);
        return sendRequest();
    }
}

/*
 * Requests the account's virtual-currency balance from the server and hands the parsed result to
 * the callback kept by BaseAct. requestBalance stores the context and callback, builds the
 * listeners, then sendRequest posts a body with no parameters and keeps the request's RequestData
 * under the returned id. When the pause callback arrives for that id, checkCallerClasses reads the
 * stored bytes, checks them, and either parses a balance (status 0) or passes the status code on.
 * Progress and error reports for the same id end in status -2. Parsing also writes password flags
 * and the balance into ConstantParam as shared state.
 */
package com.nd.commplatform.virtualstore.act;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdVirtualCurrency;
import com.nd.commplatform.entry.NdVirtualCurrencyBalance;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

/**
 * 获取虚拟币余额接口
 * 
 */
public class VirtualBalanceAct extends BaseAct
{
    /**
     * Fixed at 621 by the constructor; used both to look up the server address and to tag the
     * request built by HttpRequest.
     */
    private final short actCode;
    
    public VirtualBalanceAct()
    {
        super();
        actCode = 621;
    }

    /**
     * Created anew on each requestBalance call and passed to both sendPostRequest and
     * cancelRequest.
     */
    private CallbackHandler requestListener;
    
    /**
     * Id of the latest request; every listener ignores callbacks whose id differs, so only the
     * most recent request on this instance is answered.
     */
    private int requestId;
    /**
     * Maps a request id to the RequestData whose getData() is read when the reply comes; entries
     * are added in sendRequest and removed in cancelRequest.
     */
    private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
    /**
     * Holds the last parsed reply, or null; it is passed to onResponse even for -2 and -3
     * failures, where it may still hold an earlier reply.
     */
    private HttpResponse response;

    /**
     * Must run before sendRequest, because the handler built here is the one given to the network
     * call.
     */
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
                // Only a non-zero percentage for the current request is turned into the -2 result;
                // a zero report is ignored.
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
                    // An error code of 0 is ignored; any other code for the current request
                    // reports -2 with no result.
                    if (0 != errorCode)
                    {
                        onResponse(response, -2, null);
                    }
                }
            }
        });
    }

    /**
     * Hands the current listener to NetworkManager for requestId and drops that id's pending
     * entry; any exception is printed and swallowed so reply handling goes on.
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
        // The entry is read before cancelRequest removes it, since the listener check makes reqId
        // equal requestId; swapping these two lines would leave requestInfo null.
        RequestData requestInfo = pendingRequests.get(reqId);
        cancelRequest();
        byte[] dataArray = requestInfo.getData();
        // A missing or empty body yields -3 without building an HttpResponse, so response keeps
        // its earlier value.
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
        // The sequence value acts as the server status: 0 leads to parsing, 2 also sets
        // ConstantParam.loggedIn to false, and any other value goes to the callback unchanged.
        int responseFlag = response.getSequence();
        switch (responseFlag)
        {
            case 0:
                LogDebug.debug(tag, "success request data!", context);
                parseBalance(responseFlag);
                break;
            case 2:
                LogDebug.error(tag, "this error code is " + responseFlag, context);
                ConstantParam.loggedIn = false;
                onResponse(response, responseFlag, null);
                break;
            default:
                LogDebug.error(tag, "this error code is " + responseFlag, context);
                onResponse(response, responseFlag, null);
                break;
        }
    }

    /**
     * Returns the id assigned by NetworkManager; the same id is kept in requestId so the listeners
     * can match later callbacks against it.
     */
    private int sendRequest()
    {
        RequestData requestData = new RequestData();
        String urlName = AddressActUtil.getInstance().getAddressName(actCode, Constant.gpUrl);
        byte[] body = buildRequestData();
        requestId = NetworkManager.getInstance().sendPostRequest(urlName, body, requestData, null, requestListener, context);
        pendingRequests.put(Integer.valueOf(requestId), requestData);
        return requestId;
    }

    private void parseBalance(int respondStatus)
    {
        // Stored exactly as received, which may be null.
        String needCheckPayPassword = response.getString("NeedCheckPayPassword");
        ConstantParam.needCheckPayPassword = needCheckPayPassword;
        String hasPayPassword = response.getString("HasPassword");
        // showLoginTip is true when HasPassword is missing or trims to "1", and false for any
        // other value such as "0".
        if(hasPayPassword == null ){
            ConstantParam.showLoginTip = true;
        }else if(hasPayPassword.trim().equals("1")){
            ConstantParam.showLoginTip = true;
        }else{
            ConstantParam.showLoginTip = false;
        }
        NdVirtualCurrencyBalance virCurBal = new NdVirtualCurrencyBalance();
        String name = response.getString("Name");
        String ratio = response.getString("Ratio");
        String unit = response.getString("Unit");

        String money = response.getString("Money");
        NdVirtualCurrency.NdVirtualCurrencyType type = NdVirtualCurrency.NdVirtualCurrencyType.BEAN91;
        // Money picks the currency type: missing, blank or "0" gives BEAN91, "1" gives CUSTOM, and
        // any other value keeps the BEAN91 default.
        if (money == null || money.trim().equals("".trim()) || money.equals("0"))
        {
            type = NdVirtualCurrency.NdVirtualCurrencyType.BEAN91;
        }
        else if (money.equals("1"))
        {
            type = NdVirtualCurrency.NdVirtualCurrencyType.CUSTOM;
        }
        NdVirtualCurrency ndVirCur = new NdVirtualCurrency();
        ndVirCur.setType(type);
        ndVirCur.setName(name);
        // Ratio goes through Integer.parseInt, so a missing or non-numeric Ratio throws
        // NumberFormatException here and onResponse is not reached.
        ndVirCur.setRatio(Integer.parseInt(ratio));
        ndVirCur.setUnit(unit);
        virCurBal.setVirtualCurrency(ndVirCur);

        String strBalance = response.getString("Balance");
        if (strBalance != null && !strBalance.trim().equals("".trim()))
        {
            // A non-blank balance is reformatted to two decimals with US symbols, so the separator
            // is always '.'; for example "7" becomes "7.00" and "12.456" becomes "12.46".
            double dBalance = Double.parseDouble(strBalance);
            DecimalFormat format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            strBalance = format.format(dBalance);
        }
        // The formatted string, or the raw null or blank value, is published to
        // ConstantParam.balance before being parsed back to a double.
        ConstantParam.balance = strBalance;
        // A null or empty balance leaves the result's balance unset.
        if (strBalance != null && strBalance.length() > 0)
        {
            double balance = Double.parseDouble(strBalance);
            virCurBal.setBalance(balance);
        }
        onResponse(response, respondStatus, virCurBal);
    }

    private byte[] buildRequestData()
    {
        // Builds a request of type 0 with no parameter map, unlike the pay action, which passes
        // one.
        HttpRequest httpRequest = new HttpRequest((byte) 0, actCode, context);
        byte[] body = httpRequest.buildRequest();
        return body;
    }

    /**
     * 获取虚拟币余额
     * 
     * @param context
     *            当前上下文
     * @param callback
     *            回调接口
     * @return 请求id
     */
    public int requestBalance(Context context, NdCallbackListener<NdVirtualCurrencyBalance> callback)
    {
        // Both are stored on this act, so a second call on the same instance replaces them and,
        // through requestId, stops the first request's replies from being handled.
        this.context = context;
        this.callback = callback;
        registerListeners();
        LogDebug.debug(tag, "begin request data!", context);
        return sendRequest();
    }
}

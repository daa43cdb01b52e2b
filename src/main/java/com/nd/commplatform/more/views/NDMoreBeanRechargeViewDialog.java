/*
 * Hosts a web recharge page inside an inner-content frame. It loads the SDK's recharge URL either
 * as a plain GET or as a POST of an encrypted JSON body, chosen by pending messages and intent
 * extras. onContentViewCreated builds the WebView, attaches the AndroidJavaScript bridge and calls
 * onVisibilityChanged at once, which installs the clients and starts the load.
 * RechargeWebViewClient intercepts action URLs from the page (record screens, return to client,
 * SMS sending, app download, dialing) and writes pay outcomes to NDProcessResult under key 2. The
 * SMS path shares smsParams and the url field with smsSentReceiver, and the orderSnUsed flag
 * decides how BackToClient and the back key leave the page.
 */
package com.nd.commplatform.more.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.InternalPayProcess;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.pay.web.AndroidJavaScript;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.DownAppUtil;
import com.nd.commplatform.util.ND2UIConstant;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 91Bean充值页面
 */
@SuppressLint("NewApi")
public class NDMoreBeanRechargeViewDialog extends NdFrameInnerContent {
    /**
     * Intent taken from the message fetched with id 16759807, or a fresh empty one; the
     * payAfterRecharge and productInfo extras are read from it on every visible load.
     */
    private Intent intent;
    /**
     * Recharge URL with a Ver parameter appended; it is also the base against which an SMS
     * ReturnUrl is resolved.
     */
    private String url;
    private ProgressBar progressBar;
    private WebView webView;
    /**
     * Chooses Ver=2 over Ver=1 and turns on the result-code handling in onPageStarted and in the
     * SMS success path.
     */
    private boolean payAfterRecharge = false;
    private AndroidJavaScript javaScript;
    private WebViewClient webViewClient;
    /**
     * Holds Text, SPNo and ReturnUrl from the most recent SmsSend action URL; it is cleared before
     * each parse so keys from an earlier request cannot carry over.
     */
    private HashMap<String, String> smsParams = new HashMap<String, String>();

    /**
     * When hosted by an Activity, the window resizes for the soft keyboard and starts with it
     * hidden, so input fields in the page are pushed up rather than covered.
     */
    public NDMoreBeanRechargeViewDialog(Context context) {
        super(context);
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    private String resolveUrl(String base, String url) {
        if (url == null || url.length() == 0) {
            return url;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // Root-relative form: the scheme and host are taken from base. If base has no http/https
        // scheme, url is returned as given.
        if (url.charAt(0) == '/') {
            if (base.startsWith("http://") || base.startsWith("https://")) {
                String split[] = base.split("//");
                String split1[] = split[1].split("/");
                url = split[0] + "//" + split1[0] + "/" + url;
            }
        } else {
            int pos = base.lastIndexOf('/');
            if (pos >= 1 && base.charAt(pos - 1) == '/') {
                url = base + '/' + url;
            } else {
                base = base.substring(0, pos + 1);
                url = base + url;
            }
        }
        return url;
    }

    /**
     * Receives the sent-status broadcast for the PendingIntent built in sendSms. It is registered
     * each time the user confirms an SMS, and it unregisters on the first result it sees so that
     * registrations and results stay one-to-one.
     */
    private BroadcastReceiver smsSentReceiver = new BroadcastReceiver() {
        private void checkSentAction(Intent intent, Context context) {
            if ("com.android.sms.ndsns.MESSAGE_SENT".equals(intent.getAction())) {
                handleSmsResult(intent, context);
            }
        }

        private void handleSmsResult(Intent intent, Context context) {
            int r = getResultCode();
            context.unregisterReceiver(smsSentReceiver);
            // -1 is Activity.RESULT_OK. On success the page moves to the ReturnUrl, resolved
            // against url, when one was given and the client is installed. A pending pay gets
            // -6004 under key 2, a value that onPageStarted keeps rather than overwriting.
            if (r == -1) {
                if (smsParams.get("ReturnUrl") != null
                        && webViewClient != null) {
                    webView.loadUrl(resolveUrl(url,
                            smsParams.get("ReturnUrl")));
                }
                if (payAfterRecharge) {
                    NDProcessResult.setResult(2, -6004);
                }
            } else {
                // Every failure code, including ones not listed, shows the same long toast, and
                // the page is left where it is.
                switch (r) {
                case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                case SmsManager.RESULT_ERROR_NO_SERVICE:
                    Toast.makeText(context,
                            context.getString(R.string.nd_send_sms_failure),
                            Toast.LENGTH_LONG).show();
                    return;
                case SmsManager.RESULT_ERROR_RADIO_OFF:
                case SmsManager.RESULT_ERROR_NULL_PDU:
                default:
                    Toast.makeText(context,
                            context.getString(R.string.nd_send_sms_failure),
                            Toast.LENGTH_LONG).show();
                    break;
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.android.sms.ndsns.MESSAGE_SENT")) {
                checkSentAction(intent, context);
            }
        }
    };

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // Inflated without a parent; the WebView is not in this layout and is added in code to
        // nd_91bean_manage_layout.
        return inflater.inflate(R.layout.nd_more_bean_recharge, null);
    }

    @Override
    protected void onContentLoad() {
        // The frame shows no title bar, back button or right button. It is not scrollable, so the
        // WebView does its own scrolling.
        showTitleBar = false;
        showBackButton = false;
        title = null;

        showRightButton = false;
        rightButtonText = null;
        rightButtonListener = null;

        flagP = false;

        scrollable = false;
    }

    /**
     * divideMessage splits long text into parts. A single sent PendingIntent is supplied, whose
     * action matches smsSentReceiver's filter. The delivery list is left empty, so no delivery
     * reports are requested.
     */
    public void sendSms(Context context, String destPhone, String smsContent) {
        SmsManager smsManager = SmsManager.getDefault();
        ArrayList<String> sms = smsManager.divideMessage(smsContent);
        ArrayList<PendingIntent> senderList = new ArrayList<PendingIntent>(1);
        ArrayList<PendingIntent> delyList = new ArrayList<PendingIntent>(1);
        senderList.add(PendingIntent.getBroadcast(context, 0, new Intent(
                "com.android.sms.ndsns.MESSAGE_SENT"), 0));
        smsManager.sendMultipartTextMessage(destPhone, null, sms, senderList,
                delyList);
    }

    /**
     * Set once any intercepted URL contains "OrderSnUsed=" and never cleared in this class. It
     * gates BackToClient and the back key.
     */
    private boolean orderSnUsed = false;

    @Override
    protected void onContentViewCreated(View contentView) {
        progressBar = (ProgressBar) contentView
                .findViewById(R.id.nd_web_load_progress);
        // The progress bar comes from the inflated content, but the host layout is looked up
        // through the frame's findViewById.
        LinearLayout rechargeLayout = (LinearLayout) findViewById(R.id.nd_91bean_manage_layout);
        // Built in code and given a transparent background, so the layout's own background shows
        // behind the page.
        webView = new WebView(getContext());
        // 创建、设置webview
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setBackgroundColor(0x00000000);
        webView.setVerticalScrollBarEnabled(true);
        // onVisibilityChanged fetches this URL again and appends Ver, so this value is replaced
        // before any load happens.
        url = NdCommplatformSdk.getInstance().getWebRechargeUrl(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
        javaScript = new AndroidJavaScript(webView);
        // Page scripts reach the AndroidJavaScript methods through the name "ndpaysdk", which
        // requires the JavaScript enabled on the line above.
        webView.addJavascriptInterface(javaScript, "ndpaysdk");
        rechargeLayout.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        // Called directly so the first load starts as soon as the view exists, without waiting for
        // the frame to report visibility.
        onVisibilityChanged(true, 0);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onVisibilityChanged(boolean isVisibleToUser,
            int permissionFlag) {
        if (webView != null) {
            webView.requestFocus();
        }
        // Runs on every visibility change, hidden or not. The message carries the caller's intent
        // under "KEY". With no message, an empty intent makes every extra read below fall back to
        // its default (false or null).
        ContentMessage msg = UtilControlView.getMessage(16759807);
        if (msg != null) {
            intent = (Intent) msg.getParam("KEY");
            intent.removeExtra("ND2Bean91ManageView_smsValueParam");
        } else {
            intent = new Intent();
        }

        // Each time the view becomes visible, the listener and clients are replaced and the page
        // is loaded from the start.
        if (isVisibleToUser) {
            // Downloads are not saved by the WebView; the URL is passed to an ACTION_VIEW intent
            // for another app to handle.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent,
                        String contentDisposition, String mimetype,
                        long contentLength) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    webView.getContext().startActivity(intent);
                }
            });

            webViewClient = new RechargeWebViewClient();
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(new RechargeChromeClient());

            // The URL is fetched fresh here so the Ver suffix is never appended twice across
            // repeated visibility changes.
            url = NdCommplatformSdk.getInstance().getWebRechargeUrl(getContext());
            ContentMessage preMsg = UtilControlView
                    .getMessage(5001);
            // Without message 5001, payAfterRecharge is read and its extra removed, so a reused
            // intent object does not repeat pay-after-recharge mode on the next load.
            if (preMsg == null) {
                payAfterRecharge = intent.getBooleanExtra(
                        "SNSBalanceNoEnoughView_payAfterRecharge",
                        false);
                intent.removeExtra("SNSBalanceNoEnoughView_payAfterRecharge");
                if (payAfterRecharge) {
                    url += "&Ver=2";
                } else {
                    url += "&Ver=1";
                }
                NdBuyInfo buyInfo;
                // A pending internal pay takes priority over the productInfo extra. When neither
                // exists, buyInfo is null and the page is fetched with a plain GET.
                if (InternalPayProcess.hasPendingPay()) {
                    buyInfo = InternalPayProcess.getPendingBuyInfo();
                } else {
                    buyInfo = intent
                            .getParcelableExtra("productInfo");
                }

                if (buyInfo == null) {
                    webView.loadUrl(url);
                } else {
                    try {
                        // Order fields become JSON, then UTF-8 bytes, are encrypted by HttpRequest
                        // in mode 2, and are POSTed to url. Any exception is only printed, and the
                        // page then stays unloaded.
                        JSONObject object = new JSONObject();
                        object.put("CooOrderSerial", buyInfo.getCooOrderSerial());
                        object.put("ProductId", buyInfo.getProductId());
                        object.put("ProductName", buyInfo.getProductName());
                        object.put("ProductPrice", buyInfo.getProductPrice());
                        object.put("ProductOrginalPrice", buyInfo.getProductOriginalPrice());
                        object.put("ProductCount", buyInfo.getProductCount());
                        object.put("PayDescription", buyInfo.getPayDescription());

                        byte[] buffer = new HttpRequest((byte) 2,
                                (short) -1, this.getContext())
                                .encrypt(object.toString().getBytes("utf-8"));
                        webView.postUrl(url, buffer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // Message 5001 selects Ver=3 and posts only AgencyBuyOrderSerial, encrypted in
                // mode 0. The message is removed so the next visibility change goes through the
                // normal branch.
                url += "&Ver=3";
                String orderSerial = (String) preMsg
                        .getParam("OrderSerial");
                UtilControlView.removeMessage(5001);
                try {
                    JSONObject object = new JSONObject();
                    object.put("AgencyBuyOrderSerial", orderSerial);

                    byte[] buffer = new HttpRequest((byte) 0,
                            (short) -1, this.getContext())
                            .encrypt(object.toString().getBytes("utf-8"));
                    webView.postUrl(url, buffer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A window.close from the page returns to the preview screen. JS alerts and confirms become
     * native dialogs, and load progress drives the progress bar.
     */
    private class RechargeChromeClient extends WebChromeClient {
        public void onCloseWindow(WebView window) {
            UtilControlView.showPreview(null);
        }

        public boolean onJsAlert(WebView view, String url, String message,
                final JsResult result) {
            new AlertDialog.Builder(getContext()).setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    result.confirm();
                                }
                            }).setCancelable(false).create().show();
            // Returning true means the dialog is handled here. The JsResult must then be answered,
            // which the only button does because the dialog cannot be cancelled.
            return true;
        }

        public boolean onJsConfirm(WebView view, String url, String message,
                final JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(getContext());
            b.setMessage(message);
            b.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            b.setNeutralButton(android.R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    });
            b.setCancelable(false);
            // Cancel sits on the neutral button. Back key and outside touches are both disabled,
            // so every confirm is answered by OK or Cancel.
            final Dialog dialog = b.show();
            dialog.setCanceledOnTouchOutside(false);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 45 shows the bar; 100 hides it.
            if (newProgress >= 0 && newProgress < 100) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    private class RechargeWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // In pay-after-recharge mode, any result under key 2 other than -6004 becomes -4004
            // when a new page starts. The success check runs afterwards, so a page URL with both
            // "RechargeSuccess?" and "PayResult=0" still ends at 0.
            if (payAfterRecharge) {
                if (NDProcessResult.hasResult(2)) {
                    int errorCode = NDProcessResult
                            .getResult(2);
                    if (errorCode != -6004) {
                        NDProcessResult.setResult(2,
                                -4004);
                    }
                }
            }
            if (url.indexOf("RechargeSuccess?") != -1
                    && url.indexOf("PayResult=0") != -1) {
                NDProcessResult.setResult(2,
                        0);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Clears every child of this frame, the WebView included, and shows the network error
            // layout with the WebView's error description.
            removeAllViews();
            addView(
                    LayoutInflater.from(getContext()).inflate(
                            R.layout.nd_network_error, null),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.FILL_PARENT));
            ((TextView) findViewById(R.id.nd_error_desc)).setText(description);
        }

        @Override
        public void onReceivedSslError(WebView view,
                SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is never shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every recognised action URL is consumed. DownApp returns whatever DownAppUtil
            // reports, and unmatched URLs get the default handling. Matching is by substring, so
            // the first matching branch in this order wins.
            boolean intercept = true;

            if (url.indexOf("OrderSnUsed=") != -1) {
                orderSnUsed = true;
            }
            if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "QueryConsumeRecord") != -1) {
                // 交易记录

                UtilControlView.showCategory(1107, null);
            } else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "QueryCreditRecord") != -1) {
                // 充值记录

                UtilControlView.showCategory(1112,
                        null);
            } else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "BackToClient") != -1) {
                // Only after an order serial has been used does BackToClient report the key 2
                // result, if there is one, and invoke the dialog callback. Otherwise the URL is
                // swallowed and nothing happens.
                if (orderSnUsed) {
                    if (NDProcessResult.hasResult(2)) {
                        NdMiscCallbackListener
                                .notifyPayResult(NDProcessResult.getResult(2));
                    }
                    invokeDialogCallback();
                }
            } else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "SmsSend") != -1) {
                // The whole URL is split on '&', and the text after each key is URL-decoded.
                // Example: "…SmsSend?SPNo=123&Text=a%20b" gives pieces "…SmsSend?SPNo=123" and
                // "Text=a%20b", so SPNo becomes "123" and Text becomes "a b".
                String[] array = url.split("&");
                smsParams.clear();
                for (String str : array) {
                    if (str.indexOf("Text=") != -1) {
                        String sub[] = str.split("Text=", -1);
                        smsParams.put("Text",
                                URLDecoder.decode(sub[1]));
                    } else if (str.indexOf("SPNo=") != -1) {
                        String sub[] = str.split("SPNo=", -1);
                        smsParams.put("SPNo", URLDecoder.decode(sub[1]));
                    } else if (str.indexOf("ReturnUrl=") != -1) {
                        String sub[] = str.split("ReturnUrl=", -1);
                        smsParams.put("ReturnUrl",
                                URLDecoder.decode(sub[1]));
                    }
                }

                // The user sees the number as the title and the text as the message. Only OK
                // registers smsSentReceiver and sends; Cancel does nothing and registers nothing.
                if (!smsParams.isEmpty()) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.android.sms.ndsns.MESSAGE_SENT");
                    final String destPhone = smsParams.get("SPNo");
                    final String smsText = smsParams.get("Text");
                    AlertDialog.Builder b = new AlertDialog.Builder(getContext());
                    b.setTitle(destPhone);
                    b.setMessage(smsText);
                    b.setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    getContext().registerReceiver(smsSentReceiver,
                                            new IntentFilter("com.android.sms.ndsns.MESSAGE_SENT"));
                                    sendSms(getContext(), destPhone, smsText);
                                }
                            });
                    b.setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    b.setCancelable(false);
                    final Dialog dialog = b.show();
                    dialog.setCanceledOnTouchOutside(false);
                }
            } else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "DownApp") != -1) {
                DownAppUtil appUtil = new DownAppUtil();
                // DownAppUtil receives this view and the URL, and its return value decides whether
                // the WebView still loads the URL.
                intercept = appUtil.handleDownloadUrl(
                        NDMoreBeanRechargeViewDialog.this, getContext(), url);
            } else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "CallPhone") != -1) {
                // The first piece holding "PhoneNo=" is decoded and opened as a tel URI with
                // ACTION_VIEW through UtilControlView's activity. If no activity can start it, the
                // failure is ignored.
                String[] array = url.split("&");
                String phoneNo = null;
                for (String str : array) {
                    if ( str.indexOf("PhoneNo=") != -1) {
                        String sub[] = str.split("PhoneNo=", -1);
                        phoneNo = URLDecoder.decode(sub[1]);
                        break;
                    }
                }
                if(phoneNo != null) {
                    Uri uri = Uri.parse("tel://" + phoneNo);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        UtilControlView.getActivity().startActivity(intent);
                    } catch (Exception e) {
                        // 无法拨号时忽略
                    }
                }
            } else {
                intercept = super.shouldOverrideUrlLoading(view, url);
            }

            return intercept;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        boolean stop = false;
        // Back is always consumed. After an order serial has been used it tears down the whole
        // flow via UtilControlView.destroy; otherwise it returns to the preview. Other keys go to
        // the frame.
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            if (orderSnUsed) {
                UtilControlView.destroy();
            } else {
                UtilControlView.showPreview(null);
            }
            stop = true;
            break;
        default:
            stop = super.onKeyDown(keyCode, e);
            break;
        }
        return stop;
    }
}

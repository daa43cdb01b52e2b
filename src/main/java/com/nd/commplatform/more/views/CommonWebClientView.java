/*
 * Shows a web page full-frame inside the control-center frame and turns special action URLs from
 * that page into native actions. openUrl posts the address as message 12000; when the view becomes
 * visible, onVisibilityChanged takes that message, installs PageViewClient and DialogChromeClient
 * and loads the page. PageViewClient intercepts action URLs to open record screens, leave the
 * frame, place a call, download an app or send an SMS the user confirms. The SMS result comes back
 * through smsSentReceiver, which may load the page's ReturnUrl. orderSnUsed decides whether
 * leaving destroys the control center or returns to the preview.
 */
package com.nd.commplatform.more.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.telephony.gsm.SmsManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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

import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.DownAppUtil;
import com.nd.commplatform.util.ND2UIConstant;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

public class CommonWebClientView extends NdFrameInnerContent {

    /**
     * Shown while a page loads and hidden at 100 percent by DialogChromeClient.onProgressChanged.
     */
    private ProgressBar progressBar;

    /**
     * Created in code in onContentViewCreated rather than inflated, so it is null until that
     * callback has run.
     */
    private WebView webView;

    /**
     * Address of the current page, taken from message 12000; also the base that a relative
     * ReturnUrl is resolved against.
     */
    private String url;

    /**
     * When true, a successful SMS send and each page start record results through NDProcessResult;
     * the constructor sets it false.
     */
    private boolean reportResult = false;

    /**
     * Values parsed from the last SmsSend action URL under the keys Text, SPNo and ReturnUrl;
     * cleared before each parse and read again by the receiver when the send reports back.
     */
    private HashMap<String, String> smsParams = new HashMap<String, String>();

    /**
     * Registered only when the user confirms an SMS, and unregistered on the first sent report, so
     * it listens only between a confirmed send and its result.
     */
    private BroadcastReceiver smsSentReceiver = new BroadcastReceiver() {
        private void onMessageSent(Intent intent, Context context) {
            // The code the SMS framework attached to the sent broadcast: RESULT_OK on success,
            // otherwise one of the SmsManager error codes.
            int result = getResultCode();
            // Unregisters at once, so the receiver sees later broadcasts with this action only
            // after a new confirmation registers it again.
            context.unregisterReceiver(smsSentReceiver);
            if (result == Activity.RESULT_OK) {
                if (smsParams.get("ReturnUrl") != null && webViewClient != null) {
                    String newUrl = resolveUrl(url, smsParams.get("ReturnUrl"));
                    webView.loadUrl(newUrl);
                }
                if (reportResult) {
                    NDProcessResult.setResult(2, -6004);
                }
            } else if (result == SmsManager.RESULT_ERROR_RADIO_OFF
                    || result == SmsManager.RESULT_ERROR_NO_SERVICE) {
                // Radio-off, no-service and every other failure show the same toast and leave the
                // page as it is.
                Toast.makeText(context, context.getString(R.string.nd_send_sms_failure),
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, context.getString(R.string.nd_send_sms_failure),
                        Toast.LENGTH_LONG).show();
            }
        }

        private void dispatch(Intent intent, Context context) {
            String action = intent.getAction();
            if (MESSAGE_SENT.equals(action)) {
                onMessageSent(intent, context);
            }
        }

        // Both onReceive and dispatch check the action, so only MESSAGE_SENT broadcasts reach
        // onMessageSent.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(MESSAGE_SENT)) {
                dispatch(intent, context);
            }
        }
    };
    /**
     * Broadcast action that links the PendingIntent built in sendSms with the filter registered
     * when the user confirms a send.
     */
    private static final String MESSAGE_SENT = "com.android.sms.ndsns.MESSAGE_SENT";

    public CommonWebClientView(Context context) {
        super(context);
        reportResult = false;
    }

    // Resolves a relative URL against the given base URL.
    private String resolveUrl(String baseUrl, String hopedUrl) {

        // Null or empty input is returned as is, and absolute http or https URLs pass through
        // unchanged.
        if (hopedUrl == null || hopedUrl.length() == 0) {
            return hopedUrl;
        }
        if (hopedUrl.startsWith("http://") || hopedUrl.startsWith("https://")) {
            return hopedUrl;
        }
        if (hopedUrl.charAt(0) == '/') {
            if (baseUrl.startsWith("http://") || baseUrl.startsWith("https://")) {

                String[] split = baseUrl.split("//");
                String[] split2 = split[1].split("/");

                hopedUrl = split[0] + "//" + split2[0] + hopedUrl;

            }
            return hopedUrl;
        }

        int index = baseUrl.lastIndexOf('/');
        if (index < 1 || baseUrl.charAt(index - 1) != '/') {
            ++index;
            return baseUrl.substring(0, index) + hopedUrl;
        }
        return baseUrl + '/' + hopedUrl;
    }

    /**
     * Stores the URL as loadUrl in message 12000 and starts the control center with that id;
     * onVisibilityChanged reads the same message, so the URL must be posted before the view is
     * shown.
     */
    public static final void openUrl(Context context, String url) {
        ContentMessage msg = new ContentMessage(12000);
        msg.setParam("loadUrl", url);
        UtilControlView.startControlCenter(context, -1, 12000, msg);
    }

    /**
     * Inflates the frame layout; the WebView is added to it later, in onContentViewCreated.
     */
    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.nd_more_bean_recharge, null);
    }

    @Override
    protected void onContentLoad() {
        // Turns off the inherited title bar, back and right buttons and frame scrolling, so the
        // page alone fills the frame.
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
     * Splits the text into SMS-sized parts and sends them as one multipart message. The single
     * sent intent broadcasts MESSAGE_SENT, which smsSentReceiver must already be registered for.
     * No delivery intents are supplied.
     */
    public void sendSms(Context context, String destinationAddress, String text) {
        SmsManager sms = SmsManager.getDefault();
        ArrayList<String> messageList = sms.divideMessage(text);
        ArrayList<PendingIntent> sentIntentList = new ArrayList<PendingIntent>(1);
        ArrayList<PendingIntent> deliveryIntentList = new ArrayList<PendingIntent>(1);
        PendingIntent sentPendIntent = PendingIntent.getBroadcast(context, 0, new Intent(
                MESSAGE_SENT), 0);
        sentIntentList.add(sentPendIntent);
        sms.sendMultipartTextMessage(destinationAddress, null, messageList,
                sentIntentList, deliveryIntentList);
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        progressBar = (ProgressBar) contentView.findViewById(R.id.nd_web_load_progress);
        // The WebView is added to the inflated layout with -1, match parent, in both directions.
        // JavaScript is enabled so pages can run scripts and raise the alerts and confirms that
        // DialogChromeClient shows.
        LinearLayout layout = (LinearLayout) findViewById(R.id.nd_91bean_manage_layout);
        webView = new WebView(getContext());
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
        layout.addView(webView, new LinearLayout.LayoutParams(-1, -1));
    }

    @Override
    protected void onVisibilityChanged(boolean visible, int reason) {
        // Runs on every visibility change, focusing the page and dropping the extra from the
        // shared control-center intent; the message is read only when the view becomes visible.
        if (webView != null) {
            webView.requestFocus();
        }
        UtilControlView.getIntent2().removeExtra(
                "ND2Bean91ManageView_smsValueParam");
        if (visible) {
            // The URL posted by openUrl; the message is discarded once read, so each openUrl
            // supplies one load.
            ContentMessage msg = UtilControlView.getMessage(12000);
            this.url = (String) msg.getParam("loadUrl");
            UtilControlView.discardMessage(msg);

            // Downloads are not handled in the WebView: the URL goes to an ACTION_VIEW intent and
            // the system chooses an app.
            webView.setDownloadListener(new DownloadListener() {
                public void onDownloadStart(String url, String userAgent, String contentDisposition,
                        String mimetype, long contentLength) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    webView.getContext().startActivity(intent);
                }
            });

            // Clients are installed on each show; webViewClient being non-null is also what lets a
            // sent SMS load its ReturnUrl.
            webViewClient = new PageViewClient();
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(new DialogChromeClient());
            // Exceptions from loadUrl are only printed, and the view stays shown.
            try {
                webView.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is always consumed. After an OrderSnUsed URL it destroys the whole control
                // center; otherwise it returns to the preview, the same choice the BackToClient
                // action makes.
                if (orderSnUsed) {
                    UtilControlView.destroy();
                } else {
                    UtilControlView.showPreview(null);
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set in shouldOverrideUrlLoading and never cleared in this class, so one URL containing
     * OrderSnUsed= changes every later exit.
     */
    private boolean orderSnUsed = false;

    /**
     * Held so smsSentReceiver can tell whether the page clients have been installed.
     */
    private WebViewClient webViewClient;

    private class PageViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // With reportResult on and a result already stored under key 2, each new page start
            // overwrites it with -24003.
            if (reportResult && NDProcessResult.hasResult(2)) {
                NDProcessResult.setResult(2, -24003);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String hopedUrl) {
            super.onReceivedError(view, errorCode, description, hopedUrl);
            // Replaces all children of this frame with the network error layout and shows the
            // WebView's description; the WebView is detached along with the rest.
            CommonWebClientView.this.removeAllViews();
            View newContentView = LayoutInflater.from(CommonWebClientView.this.getContext())
                    .inflate(R.layout.nd_network_error, null);
            addView(newContentView, new LinearLayout.LayoutParams(-1, -1));
            TextView error = (TextView) findViewById(R.id.nd_error_desc);
            error.setText(description);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so pages with such errors are never shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String hopedUrl) {
            Log.d("shouldOverrideUrlLoading", "url\ufffd\ufffd" + hopedUrl);
            // Any intercepted URL containing OrderSnUsed= turns the flag on; other URLs leave it
            // as it was.
            orderSnUsed = hopedUrl.indexOf("OrderSnUsed=") != -1 ? true : orderSnUsed;
            // Actions are matched by ACTION_URL_PREFIX plus an action name. The record queries
            // match anywhere in the URL through indexOf, while SmsSend, DownApp and CallPhone must
            // start the URL.
            if (hopedUrl.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "QueryConsumeRecord") != -1) {
                UtilControlView.showCategory(1107, null);
            } else if (hopedUrl.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "QueryCreditRecord") != -1) {
                UtilControlView.showCategory(1112, null);
            } else if (hopedUrl.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "BackToClient") != -1) {
                if (orderSnUsed) {
                    UtilControlView.destroy();
                } else {
                    UtilControlView.showPreview(null);
                }
            } else if (hopedUrl.startsWith(ND2UIConstant.ACTION_URL_PREFIX + "SmsSend")) {
                // Parameters are the &-separated pieces, each matched by the name it contains,
                // with the text after the name URL-decoded. For example,
                // SmsSend&SPNo=123&Text=hi%20there&ReturnUrl=%2Fdone gives SPNo 123, Text "hi
                // there" and ReturnUrl /done. The -1 limit keeps a trailing empty value, so a bare
                // Text= yields an empty string instead of a missing element.
                String[] params = hopedUrl.split("&");
                smsParams.clear();
                for (String key : params) {
                    if (key.indexOf("Text=") != -1) {
                        String value = URLDecoder.decode(key.split("Text=", -1)[1]);
                        smsParams.put("Text", value);
                    } else if (key.indexOf("SPNo=") != -1) {
                        String value = URLDecoder.decode(key.split("SPNo=", -1)[1]);
                        smsParams.put("SPNo", value);
                    } else if (key.indexOf("ReturnUrl=") != -1) {
                        String value = URLDecoder.decode(key.split("ReturnUrl=", -1)[1]);
                        smsParams.put("ReturnUrl", value);
                    }
                }
                // Nothing is sent until the user confirms a dialog showing the number and text,
                // and cancel just closes it; either way the URL is consumed.
                if (!smsParams.isEmpty()) {
                    final String spNo = smsParams.get("SPNo");
                    final String smsText = smsParams.get("Text");
                    new AlertDialog.Builder(getContext())
                            .setMessage(spNo + "\n" + smsText)
                            .setPositiveButton(android.R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            IntentFilter intentFilter = new IntentFilter();
                                            intentFilter.addAction(MESSAGE_SENT);
                                            // Registered before sendSms so the sent broadcast
                                            // finds the receiver listening.
                                            getContext().registerReceiver(smsSentReceiver,
                                                    new IntentFilter(MESSAGE_SENT));
                                            sendSms(CommonWebClientView.this.getContext(), spNo,
                                                    smsText);
                                        }
                                    })
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();

                }
                return true;
            } else if (hopedUrl.startsWith(ND2UIConstant.ACTION_URL_PREFIX + "DownApp")) {
                DownAppUtil downUtil = new DownAppUtil();
                // DownAppUtil handles the URL, and its result tells the WebView whether the URL is
                // consumed.
                return downUtil
                        .handleDownloadUrl(CommonWebClientView.this, getContext(), hopedUrl);
            } else if (hopedUrl.startsWith(ND2UIConstant.ACTION_URL_PREFIX + "CallPhone")) {
                // Only the first PhoneNo= piece is used. It opens a tel: view intent through the
                // control-center activity, and a failure to start it is ignored. The URL is
                // consumed even when no number is found.
                String[] split = hopedUrl.split("&");
                String phoneNo = null;
                for (String str : split) {
                    if (str.indexOf("PhoneNo=") != -1) {
                        phoneNo = URLDecoder.decode(str.split("PhoneNo=", -1)[1]);
                        break;
                    }
                }
                if (phoneNo != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel://" + phoneNo));
                    try {
                        UtilControlView.getActivity().startActivity(intent);
                    } catch (Exception e) {
                        // ignore
                    }
                }
                return true;
            } else {
                // Any other URL gets the WebViewClient default, so the WebView loads it itself.
                return super.shouldOverrideUrlLoading(view, hopedUrl);
            }
            // The two record queries and BackToClient fall through to here and are consumed.
            return true;
        }
    }

    /**
     * Renders page JavaScript dialogs as native AlertDialogs and maps window closing and load
     * progress onto the frame.
     */
    private class DialogChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The dialog is not cancelable, so OK is the only way out and it confirms the
            // JsResult; returning true tells the WebView the alert is handled here.
            AlertDialog dialog = new AlertDialog.Builder(getContext()).setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    }).setCancelable(false).create();
            dialog.show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // OK confirms and the neutral button cancels the JsResult; with back and outside
            // touches disabled, one of the two always resolves it.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            builder.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            dialog.setCanceledOnTouchOutside(false);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress from 0 to 99 shows the bar, and 100 hides it.
            if (newProgress >= 0 && newProgress < 100) {
                progressBar.setVisibility(ProgressBar.VISIBLE);
            } else {
                progressBar.setVisibility(ProgressBar.GONE);
            }
        }

        @Override
        public void onCloseWindow(WebView window) {
            // A page closing its window returns to the preview.
            UtilControlView.showPreview(null);
        }
    }

}

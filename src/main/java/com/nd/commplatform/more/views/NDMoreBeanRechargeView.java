/*
 * Hosts the web recharge page in a WebView inside a platform frame view, and turns special action
 * URLs from that page into native steps: opening record screens, closing the view, sending an SMS,
 * downloading an app or dialing a number. When the view becomes visible it picks the recharge URL
 * and appends a Ver flag. It then either loads the URL plainly or POSTs an encrypted JSON body
 * built from a pending purchase or an agency order serial. Results for slot 2 in NDProcessResult
 * are written from page navigation and from the SMS sent broadcast. The orderSnUsed flag decides
 * whether leaving destroys the whole control view or returns to the preview.
 */
package com.nd.commplatform.more.views;

import android.annotation.SuppressLint;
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
import android.telephony.SmsManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
 * Content view whose WebView, progress bar and clients are set up in onContentViewCreated and
 * onVisibilityChanged rather than the constructor, so the fields below stay null until those
 * callbacks run.
 */
@SuppressLint("NewApi")
public class NDMoreBeanRechargeView extends NdFrameInnerContent {
	private WebView webView;
	private ProgressBar progressBar;
	/**
	 * Recharge URL with the Ver suffix, also the base against which an SMS ReturnUrl is resolved.
	 */
	private String url;
	/**
	 * Only assigned once the view has been shown; the SMS receiver checks it to tell whether the
	 * WebView clients are in place.
	 */
	private WebViewClient webViewClient;
	private AndroidJavaScript javaScript;
	/**
	 * True when the view was opened with the pay-after-recharge extra; makes navigation and SMS
	 * results mark slot 2 in NDProcessResult.
	 */
	private boolean payAfterRecharge = false;
	/**
	 * Text, SPNo and ReturnUrl from the last SmsSend action URL, cleared before each parse.
	 */
	private HashMap<String, String> smsParams = new HashMap<String, String>();

	/**
	 * Registered only when the user confirms an SMS, and unregistered by the first sent broadcast
	 * it handles, so each confirmation gets one callback.
	 */
	private BroadcastReceiver smsSentReceiver = new BroadcastReceiver() {
	
		private void dispatchSmsAction(Intent intent, Context context) {
			String action = intent.getAction();

			if ("com.android.sms.ndsns.MESSAGE_SENT".equals(action)) {
				handleSmsSent(intent, context);
			}
		}

		private void handleSmsSent(Intent intent, Context context) {
			int resultCode = getResultCode();

			Log.d("snsSendRechargeSMS", "handleSmsSent:" + resultCode);
			// Unregistering here pairs with the registration in the SMS dialog; a later broadcast
			// without a new registration does not reach this receiver.
			context.unregisterReceiver(smsSentReceiver);

			// On success the page goes to the ReturnUrl resolved against the current recharge URL,
			// and a pay-after-recharge flow records -6004 in slot 2, which onPageStarted keeps
			// instead of overwriting.
			if (resultCode == Activity.RESULT_OK) {
				if (smsParams.get("ReturnUrl") != null
						&& webViewClient != null) {
					String returnUrl = smsParams.get("ReturnUrl");
					returnUrl = resolveUrl(url, returnUrl);
					webView.loadUrl(returnUrl);
				}
				if (payAfterRecharge) {
					NDProcessResult.setResult(2, -6004);
				}
			} else if ((resultCode == SmsManager.RESULT_ERROR_RADIO_OFF)
					|| (resultCode == SmsManager.RESULT_ERROR_NO_SERVICE)) {
				// Radio-off, no-service and any other failure all show the same toast, and the
				// page stays where it is.
				Toast.makeText(context, context.getString(R.string.nd_send_sms_failure),
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(context, context.getString(R.string.nd_send_sms_failure),
						Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.android.sms.ndsns.MESSAGE_SENT")) {
				dispatchSmsAction(intent, context);
			}
		}

	};

	private class RechargeChromeClient extends WebChromeClient{
		/**
		 * Returning true tells the WebView the alert is handled; the non-cancelable dialog
		 * confirms the JsResult only through OK, so the script waits until then.
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				final JsResult result) {
			AlertDialog dialog = new AlertDialog.Builder(getContext())
					.setMessage(message)
					.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									result.confirm();
								}
							}).setCancelable(false).create();
			dialog.show();
			return true;
		}
		
		/**
		 * OK confirms and Cancel cancels the script's confirm(); back and outside touches are
		 * disabled so one of the two buttons always answers the JsResult.
		 */
		@Override
		public boolean onJsConfirm(WebView view, String url, String message,
				final JsResult result) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
			dialog.setMessage(message);
			dialog.setPositiveButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface which, int arg1) {
							result.confirm();
						}
					});
			dialog.setNeutralButton(android.R.string.cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							result.cancel();
						}
					});
			dialog.setCancelable(false);
			AlertDialog alert = dialog.show();
			alert.setCanceledOnTouchOutside(false);
			return true;
		}

		public void onCloseWindow(WebView window) {
			UtilControlView.showPreview(null);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Shows the bar for progress 0 to 99 and hides it at 100.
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
			// Order matters: first any recorded slot 2 result other than -6004 is replaced by
			// -4004 on every new page, then a URL containing both RechargeSuccess? and PayResult=0
			// sets 0, so the success page wins over the first step.
			if (payAfterRecharge
					&& NDProcessResult.hasResult(2)) {
				if (NDProcessResult.getResult(2) != -6004) {
					NDProcessResult.setResult(2, -4004);
				}
			}
			if (url.indexOf("RechargeSuccess?") != -1
					&& url.indexOf("PayResult=0") != -1) {
				NDProcessResult.setResult(2, 0);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Replaces the whole content, WebView included, with the network error layout and
			// shows the WebView's error description in it.
			removeAllViews();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			View errorView = inflater.inflate(R.layout.nd_network_error, null);
			addView(errorView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			TextView errorText = (TextView) findViewById(R.id.nd_error_desc);
			errorText.setText(description);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// Cancelling makes the WebView refuse the page on any certificate error.
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Sticky flag: once a URL carries OrderSnUsed= it stays true for the life of this
			// view.
			orderSnUsed = url.indexOf("OrderSnUsed=") == -1 ? orderSnUsed
					: true;
			// Action URLs are matched by substring on ACTION_URL_PREFIX plus the action name; the
			// first match in this chain wins, and any other URL gets the default handling.
			if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "QueryConsumeRecord") != -1) {
				UtilControlView.showCategory(1107, null);
			} else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "QueryCreditRecord") != -1) {
				UtilControlView.showCategory(1112, null);
			} else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "BackToClient") != -1) {
				// Same exit rule as the back key in onKeyDown.
				if (orderSnUsed) {
					UtilControlView.destroy();
				} else {
					UtilControlView.showPreview(null);
				}
			} else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "SmsSend") != -1) {
				String result;
				// Parameters are found by substring, and split with limit -1 keeps the text after
				// the marker, e.g. "Text=a%20b" gives "a b"; single-argument URLDecoder.decode
				// uses the platform default charset.
				String[] urlPrams = url.split("&");
				smsParams.clear();
				for (String parm : urlPrams) {
					if (parm.indexOf("Text=") != -1) {
						result = parm.split("Text=", -1)[1];
						smsParams.put("Text", URLDecoder.decode(result));
					} else if (parm.indexOf("SPNo=") != -1) {
						result = parm.split("SPNo=", -1)[1];
						smsParams.put("SPNo", URLDecoder.decode(result));
					} else if (parm.indexOf("ReturnUrl=") != -1) {
						result = parm.split("ReturnUrl=", -1)[1];
						smsParams.put("ReturnUrl", URLDecoder.decode(result));
					}
				}
				IntentFilter filter = new IntentFilter();
				filter.addAction("com.android.sms.ndsns.MESSAGE_SENT");
				// With no recognised parameter nothing is sent and the method falls through to
				// return true, so the WebView still does not load the action URL.
				if (smsParams.isEmpty() == false) {
					final String smsAddress = smsParams.get("SPNo");
					final String smsBody = smsParams.get("Text");
					AlertDialog.Builder smsBuilder = new AlertDialog.Builder(getContext());
					smsBuilder.setTitle(smsAddress);
					smsBuilder.setMessage(smsBody);
					smsBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The receiver is registered just before sending so the sent broadcast
							// from sendSms reaches it; cancelling the dialog registers nothing.
							getContext().registerReceiver(smsSentReceiver,
									new IntentFilter("com.android.sms.ndsns.MESSAGE_SENT"));
							sendSms(getContext(), smsAddress, smsBody);
						}
					});
					smsBuilder.setNegativeButton(android.R.string.cancel, null);
					smsBuilder.setCancelable(false);
					smsBuilder.show().setCanceledOnTouchOutside(false);
					return true;
				}
			} else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "DownApp") != -1) {
				final DownAppUtil downloader = new DownAppUtil();
				return downloader.handleDownloadUrl(NDMoreBeanRechargeView.this,
						getContext(), url);
			} else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "CallPhone") != -1) {
				// Only the first PhoneNo= parameter is used; if none is present the URL is
				// consumed without dialing.
				String tel = null;
				String[] params = url.split("&");
				for (String one : params) {
					if (one.indexOf("PhoneNo=") != -1) {
						tel = URLDecoder.decode(one.split("PhoneNo=", -1)[1]);
						break;
					}
				}
				if (tel != null) {
					Intent imIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("tel://" + tel));
					// Any failure to start the dial activity is ignored.
					try {
						UtilControlView.getActivity().startActivity(imIntent);
					} catch (Exception e) {
					}
				}
				return true;
			} else {
				return super.shouldOverrideUrlLoading(view, url);
			}
			return true;
		}
	}

	/**
	 * Read by the BackToClient action and by the back key.
	 */
	private boolean orderSnUsed = false;

	public NDMoreBeanRechargeView(Context context) {
		super(context);
		// Resizes the activity window for the soft keyboard and keeps the keyboard hidden at
		// first; skipped when the context is not an Activity.
		if(context instanceof Activity)  {
			((Activity)context).getWindow().setSoftInputMode(
	                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}

	}
	
	// Resolves a relative return URL against the current page URL.
	private String resolveUrl(String originalUrl, String retUrl) {
		// Null, empty and absolute http or https return URLs come back unchanged.
		if (retUrl == null || retUrl.length() == 0)
			return retUrl;
		
		if (retUrl.startsWith("http://") || retUrl.startsWith("https://"))
			return retUrl;
		
		// A leading slash keeps scheme and host of the original: the text before "//", then "//",
		// the host up to the next slash, "/" and the return URL; if the original is not http or
		// https, the return URL is returned as given.
		if (retUrl.charAt(0) == '/') {
			if (originalUrl.startsWith("http://")
					|| originalUrl.startsWith("https://")) {
				String[] prefixSplit = originalUrl.split("//");
				String[] pathSpliter = prefixSplit[1].split("/");
				retUrl = prefixSplit[0] + "//" + pathSpliter[0] + "/" + retUrl;
			}
		} else {
			int pos = originalUrl.lastIndexOf('/');
			if (pos >= 1 && originalUrl.charAt(pos-1) == '/') {
				retUrl = originalUrl + '/' + retUrl;
			} else {
				retUrl = originalUrl.substring(0, pos+1) + retUrl;
			}
		}
		
		return retUrl;
	}

	/**
	 * Queues message 5001 with the serial and shows category 1114; onVisibilityChanged consumes
	 * and removes that message to start an agency-order recharge.
	 */
	public static void sendOrderSerial(String agencyBuyOrderSerial) {
		ContentMessage msg = new ContentMessage(5001);
		msg.setParam("OrderSerial", agencyBuyOrderSerial);
		UtilControlView.showCategory(1114, msg);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_more_bean_recharge, null);
	}

	/**
	 * Hides the frame's title bar, back and right buttons and turns off scrolling, leaving the
	 * whole area to the web page.
	 */
	@Override
	protected void onContentLoad() {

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
	 * Long text is divided into parts; one sent PendingIntent is passed and the delivery list is
	 * empty, so only the sent broadcast reaches smsSentReceiver.
	 */
	public void sendSms(Context context, String phoneNumber, String sms) {
		SmsManager manager = SmsManager.getDefault();
		String scAdd = null;
		ArrayList<String> strs = manager.divideMessage(sms);
		ArrayList<PendingIntent> deliverIntents = new ArrayList<PendingIntent>(1);
		ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>(1);
		// Request code 0 with no flags, built from the same action string the receiver's filter
		// uses.
		PendingIntent it = PendingIntent.getBroadcast(context, 0, new Intent("com.android.sms.ndsns.MESSAGE_SENT"), 0);
		sentIntents.add(it);
		
		manager.sendMultipartTextMessage(phoneNumber, scAdd, strs, sentIntents, deliverIntents);
	 }

	@Override
	protected void onContentViewCreated(View contentView) {

		progressBar = (ProgressBar) contentView
				.findViewById(R.id.nd_web_load_progress);
		LinearLayout layout = (LinearLayout) findViewById(R.id.nd_91bean_manage_layout);
		// The WebView is created in code and added to the layout at full size, with JavaScript
		// enabled and the AndroidJavaScript bridge exposed to the page as ndpaysdk.
		webView = new WebView(getContext());
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setVerticalScrollBarEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
		javaScript = new AndroidJavaScript(webView);
		webView.addJavascriptInterface(javaScript, "ndpaysdk");
		layout.addView(webView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
	}

	@Override
	@SuppressLint("NewApi")  
	protected void onVisibilityChanged(boolean visibility, int lastState) {
		if (webView != null) {
			webView.requestFocus();
		}

		// This extra is removed on every visibility change, shown or hidden.
		UtilControlView.getIntent2()
				.removeExtra("ND2Bean91ManageView_smsValueParam");
		// Everything below runs each time the view is shown: clients are recreated and the page is
		// loaded again from the recharge URL.
		if (visibility) {
			webView.setDownloadListener(new DownloadListener() {

				@Override
				public void onDownloadStart(String url, String userAgent,
						String contentDisposition, String mimetype,
						long contentLength) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent("android.intent.action.VIEW",
							uri);
					// Downloads are handed to an external VIEW intent instead of being saved by
					// the WebView.
					webView.getContext().startActivity(intent);
				}
			});
			webViewClient = new RechargeWebViewClient();
			webView.setWebViewClient(webViewClient);
			webView.setWebChromeClient(new RechargeChromeClient());
			
			url = NdCommplatformSdk.getInstance().getWebRechargeUrl(getContext());
			ContentMessage handlerMsg;
			// A pending 5001 message selects the agency order path with Ver=3; otherwise Ver is 2
			// for pay-after-recharge and 1 for a plain recharge.
			handlerMsg = UtilControlView.getMessage(5001);
			if (handlerMsg == null) {
				// Read then removed, so a later showing without the extra defaults to false.
				payAfterRecharge = UtilControlView
						.getIntent2()
						.getBooleanExtra(
								"SNSBalanceNoEnoughView_payAfterRecharge",
								false);
				UtilControlView
						.getIntent2()
						.removeExtra("SNSBalanceNoEnoughView_payAfterRecharge");
				if (payAfterRecharge) {
					url += "&Ver=2";
				} else {
					url += "&Ver=1";
				}
				NdBuyInfo buyInfo;
				Intent intent = UtilControlView.getIntent2();
				// A pending internal payment takes precedence over a productInfo extra on the
				// intent.
				if (InternalPayProcess.hasPendingPay()) {
					buyInfo = InternalPayProcess.getPendingBuyInfo();
				} else {
					buyInfo = (NdBuyInfo) intent
							.getSerializableExtra("productInfo");
				}
				// Without purchase data the page is loaded with GET; with it, the product fields
				// are sent as encrypted UTF-8 JSON in a POST body.
				if (buyInfo == null) {
					webView.loadUrl(url);
				} else {
					try {
						JSONObject json = new JSONObject();
						json.put("CooOrderSerial", buyInfo.getCooOrderSerial());
						json.put("ProductId", buyInfo.getProductId());
						json.put("ProductName", buyInfo.getProductName());
						json.put("ProductPrice", buyInfo.getProductPrice());
						json.put("ProductOrginalPrice", buyInfo.getProductOriginalPrice());
						json.put("ProductCount", buyInfo.getProductCount());
						json.put("PayDescription", buyInfo.getPayDescription());
						// Any exception while building or encrypting the body is printed and no
						// page is loaded for this showing.
						HttpRequest httpRequest = new HttpRequest(
								(byte) 2, (short) -1,
								getContext());
						byte[] post = httpRequest
								.encrypt(json.toString().getBytes("utf-8"));
						webView.postUrl(url, post);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				url += "&Ver=3";
				String agencyBuyOrderSerial = (String) handlerMsg
						.getParam("OrderSerial");
				// Removed so the same order serial is not posted again on the next showing.
				UtilControlView.removeMessage(5001);
				try {
					JSONObject json = new JSONObject();
					json.put("AgencyBuyOrderSerial", agencyBuyOrderSerial);
					HttpRequest httpRequest = new HttpRequest(
							(byte) 0, (short) -1,
							getContext());
					byte[] post = httpRequest.encrypt(json.toString().getBytes(
							"utf-8"));
					webView.postUrl(url, post);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key leaves the recharge view
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// A used order serial destroys the control view; otherwise the preview is shown,
			// matching the BackToClient action.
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

}

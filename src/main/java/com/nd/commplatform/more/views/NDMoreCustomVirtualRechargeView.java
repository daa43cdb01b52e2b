/*
 * Hosts the web recharge page for custom virtual goods inside the control center. When shown, it
 * reads the order serial, product count and description from message 9001, encrypts them as JSON
 * with HttpRequest and POSTs them to the SDK's custom virtual pay URL. The page talks back by
 * navigating to action URLs that PageWebViewClient intercepts: opening record screens, leaving,
 * downloading apps, dialing, or, after the user confirms, sending an SMS whose sent broadcast is
 * handled by smsReceiver. params carries the last SmsSend values from the click handler to the
 * receiver, and orderUsed decides whether leaving destroys the control center or returns to the
 * previous screen.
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
import android.net.Uri;
import android.net.http.SslError;
import android.telephony.gsm.SmsManager;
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

import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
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

public class NDMoreCustomVirtualRechargeView extends NdFrameInnerContent {

	/**
	 * The pay URL posted to on show; it is also the base against which ReturnUrl is resolved after
	 * an SMS is sent.
	 */
	private String url;
	private ProgressBar progressBar;
	private WebView webView;
	private WebViewClient pageClient;
	private AndroidJavaScript jsBridge;
	/**
	 * Gates both NDProcessResult updates: after a successful send and on each page start.
	 */
	private boolean notifyResult = false;
	/**
	 * Filled by the SmsSend action with the keys Text, SPNo and ReturnUrl, and read by smsReceiver
	 * once the send result arrives.
	 */
	private HashMap<String, String> params = new HashMap<String, String>();
	
	private BroadcastReceiver smsReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.android.sms.ndsns.MESSAGE_SENT")) {
				dispatch(intent, context);
			}
		}
		
		private void dispatch(Intent intent, Context context) {
			String action = intent.getAction();

			if ("com.android.sms.ndsns.MESSAGE_SENT".equals(action)) {
				handleSendResult(intent, context);
			}
		}
		
		private void handleSendResult(Intent intent, Context context) {
			// The result code is set by the system on the sent PendingIntent broadcast created in
			// sendSms.
			int resultCode = getResultCode();
			// Pairs with the registerReceiver call in the SmsSend dialog, so each confirmed send
			// is matched by one registration and one handled result.
			context.unregisterReceiver(smsReceiver);
			if (resultCode == Activity.RESULT_OK) {
				if (params.get("ReturnUrl") != null && pageClient != null) {
					// On success the page moves on to ReturnUrl, resolved against the pay URL;
					// pageClient is only non-null after the first show.
					webView.loadUrl(resolveUrl(url, params.get("ReturnUrl")));
				}

				if (notifyResult) {
					NDProcessResult.setResult(2,
							-6004);
				}
			} else if (resultCode == SmsManager.RESULT_ERROR_NO_SERVICE || resultCode == SmsManager.RESULT_ERROR_RADIO_OFF) {
			    Toast.makeText(context, context.getString(R.string.nd_send_sms_failure), Toast.LENGTH_LONG).show();
			}else {
				Toast.makeText(context,
						context.getString(R.string.nd_send_sms_failure),
						Toast.LENGTH_LONG).show();
			}
		}
	};
	
	private String resolveUrl(String url_from, String url_to) {
		String url = url_to;
		if (url_to != null && url_to.length() != 0) {
			if (!url_to.startsWith("http://") && !url_to.startsWith("https://")) {
				if (url_to.charAt(0) == '/') {
					if (url_from.startsWith("http://") || url_from.startsWith("https://")) {
						String[] t = url_from.split("//");
						String[] b = t[1].split("/");
						url = t[0] + "//" + b[0] + "/" + url_to;
					}
				} else {
					int lastSlash = url_from.lastIndexOf('/');
					if (lastSlash >= 1 && url_from.charAt(lastSlash - 1) == '/') {
						url = url_from + '/' + url_to;
					} else {
						url = url_from.substring(0, lastSlash + 1) + url_to;
					}
				}
			}
		}
		return url;
	}

	/**
	 * Set to true when an intercepted URL contains OrderSnUsed= and never reset by the code here.
	 */
	private boolean orderUsed = false;		//用户是否真正从网上购买虚拟商品
	
	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_more_bean_recharge, null);
	}
	
	public NDMoreCustomVirtualRechargeView(Context context) {
		super(context);
		
		notifyResult = false;
	}
	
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
	 * The text is split into parts and one sent PendingIntent with the MESSAGE_SENT action is
	 * supplied, whose broadcast smsReceiver waits for. The delivery list stays empty, so no
	 * delivery reports are requested.
	 */
	public void sendSms(Context context, String destinationAddress, String smsText) {
		SmsManager smsManager = SmsManager.getDefault();

		ArrayList<String> parts = smsManager.divideMessage(smsText);
		ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>(1);
		ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>(1);

		PendingIntent sendIntent = PendingIntent.getBroadcast(context, 0,
			new Intent("com.android.sms.ndsns.MESSAGE_SENT"), 0);
		
		sentIntents.add(sendIntent);
		
		smsManager.sendMultipartTextMessage(destinationAddress, null, parts, sentIntents,
									deliveryIntents);
	}

	@Override
	protected void onContentViewCreated(View view) {
		progressBar = (ProgressBar) view.findViewById(R.id.nd_web_load_progress);
		LinearLayout webLayout = (LinearLayout) findViewById(R.id.nd_91bean_manage_layout);
		// The WebView is built in code with JavaScript on, and AndroidJavaScript is exposed to
		// page scripts as "ndpaysdk".
		webView = new WebView(getContext());
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setBackgroundColor(0);
		webView.setVerticalScrollBarEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
		jsBridge = new AndroidJavaScript(webView);
		webView.addJavascriptInterface(jsBridge, "ndpaysdk");
		webLayout.addView(webView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
	}
	
	@Override
	protected void onVisibilityChanged(boolean visibility, int ivDefaultId) {
		if (webView != null) {
			webView.requestFocus();
		}
		// This extra is removed on every visibility change, whether shown or hidden.
		UtilControlView.getIntent2().removeExtra("ND2Bean91ManageView_smsValueParam");
		if (visibility) {
			// Precondition: message 9001 must be posted before this view is shown, with
			// productCount as an Integer, since unboxing a missing value throws.
			ContentMessage message = UtilControlView.getMessage(9001);
			String cooOrderSerial = (String)message.getParam("cooOrderSerial");
			int productCount = (Integer) message.getParam("productCount");
			String payDescription = (String)message.getParam("payDescription");

			// The message is discarded right after reading, so the order data lives only in these
			// locals.
			UtilControlView.discardMessage(message);

			url = NdCommplatformSdk.getInstance().getCustomVirtualPayUrl(getContext());
			
			// Downloads are handed to an external ACTION_VIEW activity instead of being loaded in
			// the WebView.
			webView.setDownloadListener(new DownloadListener() {
				public void onDownloadStart(String url, String userAgent, String contentDisposition,
						String mimetype, long contentLength) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					webView.getContext().startActivity(intent);						
				}			
			});

			pageClient = new PageWebViewClient();
			webView.setWebViewClient(pageClient);
			webView.setWebChromeClient(new WebChromeHandler());

			try {
				JSONObject data = new JSONObject();
				data.put("CooOrderSerial", cooOrderSerial);
				data.put("ProductCount", productCount);
				data.put("PayDescription", payDescription);

				// The body is the UTF-8 JSON text, encrypted by HttpRequest; any exception is only
				// printed and nothing is posted.
				byte[] postBytes = new HttpRequest((byte) 2, (short) -1,
						getContext()).encrypt(data.toString().getBytes("utf-8"));
				webView.postUrl(url, postBytes);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private class WebChromeHandler extends WebChromeClient {
		@Override
		public void onCloseWindow(WebView window) {
			// A script closing the window returns to the previous screen.
			UtilControlView.showPreview(null);
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

			new AlertDialog.Builder(getContext()).setMessage(message)
				.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				}).setCancelable(false).create().show();
			return true;
		}
		
		@Override
		public boolean onJsConfirm(WebView view, String url, String message, 
				final JsResult result) {
			
			
			// OK confirms and the neutral Cancel button cancels; back and outside touches are
			// disabled, so the JsResult always gets an answer.
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setMessage(message);
			builder.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					result.confirm();
				}
			});
			builder.setNeutralButton(android.R.string.cancel, new AlertDialog.OnClickListener() {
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
			// Progress 0 to 99 shows the bar and 100 hides it.
			if (0 <= newProgress && newProgress < 100) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	private class PageWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Each new page start overwrites an existing result for slot 2 with -24003, but only
			// when notifyResult is set.
			if (notifyResult && NDProcessResult
					.hasResult(2)) {
				NDProcessResult.setResult(
						2, -24003);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, 
				String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			
			// Clears this content frame and shows the network error layout with the WebView's
			// error description.
			removeAllViews();
			View errorView = LayoutInflater.from(getContext()).inflate(R.layout.nd_network_error, null);
			addView(errorView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			
			TextView desc = (TextView) findViewById(R.id.nd_error_desc);
			desc.setText(description);	
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Any SSL error cancels the load.
			handler.cancel();
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true keeps the WebView from loading the URL itself; action URLs leave it
			// true, DownApp uses DownAppUtil's answer and other URLs take the default.
			boolean copy = true;
			
			// Checked before the action dispatch, so one URL can mark the order used and trigger
			// an action: a BackToClient URL carrying OrderSnUsed= destroys the control center.
			if (url.indexOf("OrderSnUsed=") != -1) {
				orderUsed = true;
			}
			
			if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "QueryConsumeRecord") != -1) {
				UtilControlView.showCategory(1107, null);
			}else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "QueryCreditRecord") != -1) {
				UtilControlView.showCategory(1112, null);
				
			} else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "BackToClient") != -1) {
				if (orderUsed) {
					UtilControlView.destroy();
				} else {
					UtilControlView.showPreview(null); 
				}
			} else if(url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "SmsSend") != -1) {
				// Each piece between '&' that contains a key stores the decoded text after it:
				// "SPNo=123&Text=a%20b" gives SPNo "123" and Text "a b". The map is cleared first
				// so an earlier ReturnUrl can't carry over.
				String[] params = url.split("&");
				
				NDMoreCustomVirtualRechargeView.this.params.clear();
				
				for (String param : params) {
					if (param.indexOf("Text=") != -1) {
						String[] p = param.split("Text=", -1);
						NDMoreCustomVirtualRechargeView.this.params.put("Text", URLDecoder.decode(p[1]));
					} else if (param.indexOf("SPNo=") != -1) {
						String[] p = param.split("SPNo=", -1);
						NDMoreCustomVirtualRechargeView.this.params.put("SPNo", URLDecoder.decode(p[1]));
					} else if (param.indexOf("ReturnUrl=") != -1) {
						String[] p = param.split("ReturnUrl=", -1);
						NDMoreCustomVirtualRechargeView.this.params.put("ReturnUrl", URLDecoder.decode(p[1]));
					}
				}
				
				// The dialog shows the number and text; the receiver is registered before sending
				// so the sent broadcast can't be missed, and nothing is sent if the user cancels.
				if(!NDMoreCustomVirtualRechargeView.this.params.isEmpty()) {
					IntentFilter filter = new IntentFilter();
					filter.addAction("com.android.sms.ndsns.MESSAGE_SENT");
					final String spNo = NDMoreCustomVirtualRechargeView.this.params.get("SPNo");
					final String smsText = NDMoreCustomVirtualRechargeView.this.params.get("Text");
					
					AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
					builder.setMessage(spNo + "\n" + smsText);
					builder.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							getContext().registerReceiver(smsReceiver, 
								new IntentFilter("com.android.sms.ndsns.MESSAGE_SENT"));
							
							sendSms(getContext(), spNo, smsText);
						}
					});
					builder.setNegativeButton(android.R.string.cancel, null);
					builder.setCancelable(false);
					builder.show();
				}
				
			} else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "DownApp") != -1) {
				DownAppUtil app = new DownAppUtil();
				copy = app.handleDownloadUrl(NDMoreCustomVirtualRechargeView.this, getContext(), url);
			} else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX + "CallPhone") != -1) {
				// Only the first PhoneNo= piece is used; if the dialer can't be started the error
				// is ignored.
				String[] params = url.split("&");
				
				String phone = null;
				for (String param : params) {
					if (param.indexOf("PhoneNo=") != -1) {
						String[] p = param.split("PhoneNo=", -1);
						phone = URLDecoder.decode(p[1]);
						break;
					} 
				}
				if(phone != null) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("tel://" + phone));
					try {
						UtilControlView.getActivity().startActivity(intent);
					 } catch (Exception ex) {}
				}
			} else {
				copy = super.shouldOverrideUrlLoading(view, url);
			}
			
			return copy;
		}	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch (keyCode) {
		// Back is always consumed here and follows the same orderUsed rule as the BackToClient
		// action.
		case KeyEvent.KEYCODE_BACK:
			if (orderUsed) {
				//提交充值完成, 需要销毁当前界面
				UtilControlView.destroy();
			} else {
				//提交充值未完成, 只需要回到上级菜单继续加载充值界面
				UtilControlView.showPreview(null);
			}
			flag = true;
			break;
		default:
			// Other keys keep the base class behaviour.
			flag = super.onKeyDown(keyCode, event);
			break;

		}
		return flag;
	}
}

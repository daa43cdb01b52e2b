/*
 * Hosts a recharge web page inside the SDK frame and turns special action links from that page
 * into native steps. Each time the view becomes visible, the WebView gets a fresh page client and
 * chrome client and loads the pay URL. The page client intercepts links carrying the action prefix
 * to open other categories, leave the frame, send an SMS, download an app or open the dialer. An
 * SMS request is confirmed in a dialog; the sent-result receiver is registered just before sending
 * and unregisters itself on its first result. The orderSnUsed flag, once set by any link, makes
 * leaving destroy the frame instead of showing the preview.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.nd.commplatform.pay.web.AndroidJavaScript;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.DownAppUtil;
import com.nd.commplatform.util.ND2UIConstant;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 充值页面
 */
public class NDMoreVirtualRechargeView extends NdFrameInnerContent {

	// 充值界面
	private WebView webView;
	// 进度条
	private ProgressBar progressBar;
	//充值页面URL
	private String rechargeUrl;
	//充值界面客户端
	private WebViewClient webViewClient;
	//js
	private AndroidJavaScript javaScript;
	//短信发送成功后是否通知处理结果
	private boolean notifyResult = false;
	
	
	/**
	 * Holds the Text, SPNo and ReturnUrl values parsed from the latest SmsSend link; it is cleared
	 * before each parse, so the sent receiver always reads the values of the most recent request.
	 */
	private HashMap<String, String> smsParams = new HashMap<String, String>();
	/**
	 * 
	 * 短信发送结果
	 */
	private BroadcastReceiver smsSentReceiver = new BroadcastReceiver() {
		// Runs once per registration because it unregisters itself first. On success it navigates
		// to ReturnUrl resolved against the pay URL, but only when a page client has been set, and
		// records a result when notifyResult is on; every failure code shows the same failure
		// toast.
		private void handleSentResult(Intent intent, Context context) {
			int resultCode = getResultCode();
			context.unregisterReceiver(smsSentReceiver);
			
			if (resultCode == Activity.RESULT_OK) {
				if (smsParams.get("ReturnUrl") != null && webViewClient != null){
					webView.loadUrl(resolveUrl(rechargeUrl, smsParams.get("ReturnUrl")));
				}
				if (notifyResult) {
					NDProcessResult.setResult(2,-6004); 
				}
			} else if (resultCode == SmsManager.RESULT_ERROR_RADIO_OFF
					|| resultCode == SmsManager.RESULT_ERROR_NO_SERVICE) {
				Toast.makeText(context, context.getString(R.string.nd_send_sms_failure), Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(context, context.getString(R.string.nd_send_sms_failure), Toast.LENGTH_LONG).show();
			}
		}

		private void dispatchSentAction(Intent intent, Context context) {
			if ("com.android.sms.ndsns.MESSAGE_SENT".equals(intent.getAction())) {
				handleSentResult(intent, context);
			}
		}
		// Only the private sent action is acted on, and the filter registered in the OK handler
		// carries only that action.
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.android.sms.ndsns.MESSAGE_SENT")) {
				dispatchSentAction(intent, context);
			}
		}
	};
	/**
	 * Turns a ReturnUrl into an absolute one: null, empty and already absolute http(s) values come
	 * back unchanged, a value starting with a slash is joined to the scheme and host of oldUrl,
	 * and any other value replaces the last path segment of oldUrl. For example, a page URL ending
	 * in /pay/a.html with b.html gives one ending in /pay/b.html.
	 */
	private String resolveUrl(String oldUrl,String url){
		
		if (url == null || url.length() == 0){
			return url;
		}
		if (url.startsWith("http://") || url.startsWith("https://")){
			return url;
		}
		if (url.charAt(0) == '/'){
			if (oldUrl.startsWith("http://") || oldUrl.startsWith("https://")){
				//get host address
				String[] urlParts = oldUrl.split("//");
				String[] hostParts = urlParts[1].split("/");
				url = (urlParts[0] + "//" + hostParts[0] + "/" + url);
			}
		}else {
			int index = oldUrl.lastIndexOf('/');
			//the last slash belongs to "//": the page url has no path
			if (index >= 1 && oldUrl.charAt(index-1) == '/'){
				return oldUrl+'/'+url;
			}else {
				//replace the last path segment
				return oldUrl.substring(0,index+1)+url;
			}
		}
		// Reached only for a value starting with a slash; if oldUrl is not http(s) that value
		// comes back unchanged.
		return url;
	}

	public NDMoreVirtualRechargeView(Context context) {
		super(context);
		this.notifyResult = false;
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_more_bean_recharge, null);
	}

	@Override
	protected void onContentLoad() {
		// Clears the inherited frame settings so the web page fills the frame without a title bar,
		// header buttons or frame scrolling.
		showTitleBar = false;

		showBackButton = false;
		title = null;
		showRightButton = false;
		rightButtonText = null;
		rightButtonListener=null;
		flagP = false;
		scrollable = false;
	}
	
	/**
	 * 发送短信
	 * @param context
	 * @param address 电话号码
	 * @param body 短信内容
	 */
	public void sendSms(Context context, String address, String body) {
		SmsManager sm = SmsManager.getDefault();
		// divideMessage splits a body too long for one SMS into parts, which go out as one
		// multipart message.
		ArrayList<String> texts = sm.divideMessage(body);
		ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>(1);
		ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>(
				1);

		// The only PendingIntent broadcasts the private sent action. It goes into the list passed
		// in the sent-intents position of sendMultipartTextMessage, which is what wakes
		// smsSentReceiver; the other list stays empty.
		deliveryIntents.add(PendingIntent.getBroadcast(context, 0, new Intent(
				"com.android.sms.ndsns.MESSAGE_SENT"), 0));
		sm.sendMultipartTextMessage(address, null, texts, deliveryIntents,
				sentIntents);
	}

	@Override
	protected void onContentViewCreated(View contentView) {
		// The WebView is built in code and added to the layout container at full width and height;
		// the pay URL is read once here but is loaded only when the view becomes visible.
		this.progressBar = (ProgressBar)contentView.findViewById(R.id.nd_web_load_progress);
		LinearLayout parentLayout = (LinearLayout) findViewById(R.id.nd_91bean_manage_layout);
		this.webView = new WebView(this.getContext());
		this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		this.webView.setBackgroundColor(Color.TRANSPARENT);
		this.webView.setVerticalScrollBarEnabled(true);
		this.rechargeUrl = NdCommplatformSdk.getInstance().getVirtualPayUrl(this.getContext());
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
		// The bridge is bound to this WebView, and with JavaScript enabled above, page scripts can
		// reach it.
		javaScript = new AndroidJavaScript(webView);
		//将js类映射到ndpaysdk对象上
		this.webView.addJavascriptInterface(javaScript, "ndpaysdk");
		parentLayout.addView(this.webView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));

	}
	@Override
	protected void onVisibilityChanged(boolean visisble, int visibility) {
		if (this.webView != null){
			this.webView.requestFocus();
		}
		// The extra is removed on every visibility change, whether the view is being shown or
		// hidden.
		UtilControlView.getIntent2().removeExtra("ND2Bean91ManageView_smsValueParam");
		if (visisble){
			// Every time the view is shown, the download listener and both clients are replaced
			// and the pay URL is loaded again, so the page restarts from its first screen.
			this.webView.setDownloadListener(new DownloadListener(){

				public void onDownloadStart(String url, String userAgent,
						String contentDisposition, String mimetype,
						long contentLength) {
					// Downloads are handed to whatever activity views the URL rather than being
					// fetched inside the WebView.
					Uri uri = Uri.parse(url);   
					Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
					webView.getContext().startActivity(intent); 
					
				}
				
			});
			this.webViewClient = new RechargeWebViewClient();
			this.webView.setWebViewClient(this.webViewClient);
			this.webView.setWebChromeClient(new ChromeClient());
		    this.webView.loadUrl(rechargeUrl);
		}
		
	}
	/**
	 * 是否已经使用订单号
	 */
	private boolean orderSnUsed = false;
	
	
	/**
	 * 充值界面
	 *
	 */
	private class RechargeWebViewClient extends WebViewClient{

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// If a result under key 2 is already pending when any page starts loading, it is
			// replaced with another code.
			if(NDProcessResult.hasResult(2))
				NDProcessResult.setResult(2,-24003);
			
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// The whole frame content, WebView included, is swapped for the error layout, which
			// then shows the WebView's error description.
			removeAllViews();
			addView(LayoutInflater.from(getContext()).inflate(R.layout.nd_network_error, null),
					new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			TextView errorTextView = (TextView) findViewById(R.id.nd_error_desc);
			errorTextView.setText(description);
		}
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// Pages with certificate errors are never loaded; cancel stops the request.
			handler.cancel();
		}

		/* (non-Javadoc)
		 * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every recognised action link returns true so the WebView does not navigate to it.
			// Only DownApp takes its value from DownAppUtil, and other URLs fall back to the
			// default handling.
			boolean handled = true;
			// The flag is sticky: any URL containing OrderSnUsed= sets it true, and no later URL
			// clears it.
			orderSnUsed = url.indexOf("OrderSnUsed=") == -1 ? orderSnUsed 
					: true;
			
				// Actions are matched as substrings in this order and the first match wins, so a
				// URL naming two actions runs only the earlier one.
				if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX+"QueryConsumeRecord") != -1) {
					UtilControlView.showCategory(1107, null);
				} else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX+"QueryCreditRecord") != -1) {
					UtilControlView.showCategory(1112, null);
				} else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX+"BackToClient") != -1){
					if (orderSnUsed) {
						UtilControlView.destroy();
					} else {
						UtilControlView.showPreview((ContentMessage) null);
					}
				} else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX+"SmsSend") != -1){
					// Each &-separated piece is checked for Text=, then SPNo=, then ReturnUrl=,
					// and the value after the key is URL-decoded; for example, the piece
					// Text=a%20b stores Text as "a b".
					String[]params = url.split("&");
					smsParams.clear();
					for (String param : params){
						if (param.indexOf("Text=") != -1){
							String[] smsParamValue = param.split("Text=", -1);
							smsParams.put("Text", URLDecoder.decode(smsParamValue[1]));
						} else if (param.indexOf("SPNo=") != -1){
							String[] smsParamValue = param.split("SPNo=", -1);
							smsParams.put("SPNo", URLDecoder.decode(smsParamValue[1]));
						} else if (param.indexOf("ReturnUrl=") != -1){
							String[] smsParamValue = param.split("ReturnUrl=", -1);
							smsParams.put("ReturnUrl", URLDecoder.decode(smsParamValue[1]));
						}
						
					}
					
					// The dialog is shown when at least one of the three keys was found, with the
					// number as title and the body as message.
					if (!smsParams.isEmpty()) {
						IntentFilter smsFilter = new IntentFilter();
						smsFilter.addAction("com.android.sms.ndsns.MESSAGE_SENT");
						final String smsAddress = smsParams.get("SPNo");
						final String smsBody = smsParams.get("Text");
						AlertDialog.Builder smsBuilder = new AlertDialog.Builder(getContext());
						smsBuilder.setTitle(smsAddress);
						smsBuilder.setMessage(smsBody);
						smsBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The receiver is registered only when the user confirms, just
								// before sending; cancelling registers nothing, so there is
								// nothing left to unregister.
								getContext().registerReceiver(smsSentReceiver,new IntentFilter("com.android.sms.ndsns.MESSAGE_SENT"));
								sendSms(getContext(), smsAddress, smsBody);
							}
						});
						smsBuilder.setNegativeButton(android.R.string.cancel, null);
						// Neither back nor an outside touch dismisses the dialog, so it ends only
						// through OK or Cancel.
						smsBuilder.setCancelable(false);
						AlertDialog smsDialog = smsBuilder.show();
						smsDialog.setCanceledOnTouchOutside(false);
					}
				} else if (url.indexOf(ND2UIConstant.ACTION_URL_PREFIX+"DownApp") != -1){
					DownAppUtil downAppUtil = new DownAppUtil();
					handled = downAppUtil.handleDownloadUrl(NDMoreVirtualRechargeView.this, getContext(), url);
				}else if(url.indexOf(ND2UIConstant.ACTION_URL_PREFIX+"CallPhone") != -1){
					String[] params = url.split("&");
					String phoneNumber = null;
					
					for (String param : params){
						if (param.indexOf("PhoneNo=") != -1){
						    // Only the first PhoneNo= piece is used. Its decoded value becomes a
						    // tel URI opened with ACTION_VIEW, which opens the dialer with the
						    // number rather than placing the call.
						    phoneNumber = param.split("PhoneNo=", -1)[1];  
							phoneNumber = URLDecoder.decode(phoneNumber);
							break;
						} 
					}
					if (phoneNumber != null){
						Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel://" + phoneNumber));
						// A missing handler or any other failure to start the activity is ignored,
						// and the link still counts as handled.
						try{
							UtilControlView.getActivity().startActivity(callIntent);
						
					    }catch(Exception e){
						    // no activity can handle the call; ignore
					    } 
					}
				}else {
					handled = super.shouldOverrideUrlLoading(view, url);
				}
			
			return handled;
		}
		
		
	}
	
	
	
	
	
	/**
	 * Replaces the page's script dialogs with native ones and drives the progress bar; a page
	 * closing its window returns to the preview.
	 */
	private class ChromeClient extends WebChromeClient {
		
		public void onCloseWindow(WebView window) {
			UtilControlView.showPreview((ContentMessage) null);
		}
		
		/**
		 * Returning true makes the page wait until OK calls confirm; because the dialog cannot be
		 * cancelled, confirm always runs.
		 */
		public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
			new android.app.AlertDialog.Builder(getContext())
			.setMessage(message)
			.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				})
			.setCancelable(false)
			.create()
			.show();
			return true;
		};
		
		/**
		 * The page's confirm() gets true on OK and false on Cancel, and no other way out of the
		 * dialog is left open.
		 */
		public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setMessage(message);
			builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which)  {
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
		};
		
		/**
		 * 读取进行条
		 */
		public void onProgressChanged(WebView view, int newProgress) {
			// Values 0 to 99 keep the bar shown, and 100 hides it.
			if( newProgress >= 0 && newProgress < 100){
				progressBar.setVisibility(View.VISIBLE);
			} else {
				progressBar.setVisibility(View.GONE);
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		switch(keyCode){
		// Back leaves the frame the same way as the BackToClient link: it destroys the frame once
		// an order number was used and otherwise returns to the preview; other keys go to the
		// superclass.
		case KeyEvent.KEYCODE_BACK:
			if (orderSnUsed){
				UtilControlView.destroy();
			}else{
				UtilControlView.showPreview((ContentMessage) null);
			}
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
		break;
		}
	return handled;

	}
}

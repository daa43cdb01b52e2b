/*
 * Shows a third-party platform's authorization page in a WebView embedded in this frame.
 * onContentLoad sets up the frame chrome, and onContentViewCreated builds the WebView and adds it
 * to nd_account_sina_layout with SinaWebViewClient attached. When the view becomes visible,
 * onVisibilityChanged reads message 4004, which NDMoreSetOtherLoginView posts with the chosen
 * platform and the bound-account list. It then fetches that platform's config asynchronously and
 * loads the URL the config builds. A page load failure replaces the whole content with a
 * network-error layout.
 */
package com.nd.commplatform.more.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdThirdAccountTypeInfo;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.entry.NdThirdPlatformConfig;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.NDAutoCompleteHelper;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class NDMoreSetOtherLoginSinaView extends NdFrameInnerContent {
	public NDMoreSetOtherLoginSinaView(Context context) {
		super(context);
	}

	/**
	 * Reacts to WebView events: a failed load swaps in an error view, an SSL error cancels the
	 * load, and the other overrides only pass through to the default behaviour.
	 */
	private class SinaWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		} // end of SinaWebViewClient.onPageStarted

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// 显示错误界面
			removeAllViews();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			View errorView = inflater.inflate(R.layout.nd_network_error, null);
			addView(errorView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			TextView descEditText = (TextView) findViewById(R.id.nd_error_desc);
			descEditText.setText(description);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// Cancelling stops the page load at the certificate error, so no error view is shown
			// for it and the WebView is left as it was.
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, final String url) {
			return super.shouldOverrideUrlLoading(view, url);
		} // end of SinaWebViewClient.shouldOverrideUrlLoading
	} // end of class SinaWebViewClient

	/**
	 * Click listener with an empty body, installed for the right button so a press has no effect.
	 */
	private class NoOpClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
		}
	}

	protected EditText inputEditText;

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_account_sina, null);
	}

	@Override
	public NdFrameInnerContent setCallbackId(int callbackId){
		NDAutoCompleteHelper.hideSoftInput(inputEditText);
		return super.setCallbackId(callbackId);
	}
	
	@Override
			protected void onContentLoad() {
		// The title bar is hidden here even though the title, back button and right button fields
		// are filled in.
		showTitleBar = false;
		showBackButton = true;
		title = getContext().getString(
				R.string.nd_more_account_set_other_login_sina);
		showRightButton = true;
		rightButtonText = getContext()
				.getString(R.string.nd_account_sina_button_right);
		rightButtonListener = new NoOpClickListener();

		flagP = false;
		scrollable = true;
	}

	private LinearLayout contentLayout;
	private WebView webView;
	private WebViewClient webClient;
	@Override
	protected void onContentViewCreated(View convertView) {
		contentLayout = (LinearLayout) convertView
				.findViewById(R.id.nd_account_sina_layout);
		// The WebView is created in code rather than inflated, so its settings are applied here
		// before it is attached; colour 0 is fully transparent ARGB, letting the layout background
		// show through.
		webView = new WebView(getContext());
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setBackgroundColor(0);
		webView.setVerticalScrollBarEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
		webClient = new SinaWebViewClient();
		webView.setWebViewClient(webClient);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// MATCH_PARENT on both axes makes the WebView fill the container layout.
		contentLayout.addView(webView, lp);
	}

	private NdThirdPartyPlatform platform;
	private List<NdThirdAccountTypeInfo> bindedAccounts;
	@Override
	protected void onVisibilityChanged(boolean isVisibleToUser, int categoryId) {
		// Message 4004 is removed once read, so a later visibility change without a new message
		// finds null and does not reload the page.
		if (isVisibleToUser) {
			ContentMessage msg = UtilControlView
					.getMessage(4004);
			if (msg != null) {
				platform = (NdThirdPartyPlatform)msg.getParam("platform");
				bindedAccounts = (List<NdThirdAccountTypeInfo>)msg.getParam("binded");

				UtilControlView
						.removeMessage(4004);
				
				// The URL is loaded only when retCode is 0 and a config object arrives; on any
				// other result the WebView is left unchanged. The second argument to buildAuthUrl
				// is an empty string.
				NdCallbackListener<NdThirdPlatformConfig> callback = new NdCallbackListener<NdThirdPlatformConfig>() {
					@Override
					public void callback(int retCode, NdThirdPlatformConfig retobj) {
						if (retCode == 0 && retobj != null) {
							String url = retobj.buildAuthUrl(
									platform.getPlatformType(), "");
							webView.loadUrl(url);
						}
					}
				};
				NdCommplatformSdk.getInstance().getThirdPlatformConfig(
						getContext(), platform.getPlatformType(), callback);
			}
		}
	}
}

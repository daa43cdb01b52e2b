/*
 * Runs a third-party OAuth login inside an embedded WebView. On becoming visible the view reads
 * the chosen platform from control-center message 4002, fetches that platform's config and loads
 * the authorization URL built from it. OAuthWebClient checks each page start. Once a URL reaches
 * the configured redirect or carries oauth_verifier or access_token, it stops loading and passes
 * the URL's query to loginByThirdPlatform. Depending on the returned token and guest state, the
 * login either finishes or goes on to initView to bind the default account. OAuthChromeClient
 * turns JavaScript alerts and confirms into dialogs and drives the progress bar.
 */
package com.nd.commplatform.account.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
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

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdThirdAccountTypeInfo;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.entry.NdThirdPlatformConfig;
import com.nd.commplatform.phone.model.BindPhoneFlow;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UITitleUserInfo;
import com.nd.commplatform.util.ND3rdPlatformSorter;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The WebView, the chosen platform and its fetched config are shared by the visibility handler and
 * both client classes.
 */
public class NDAccountOAuthView extends NdFrameInnerContent {

	private WebView webView;
	private ProgressBar progressBar;
	private WebViewClient webViewClient;
	private NdThirdPartyPlatform thirdPartyPlatform;
	
	
	/**
	 * Set by the config callback before the auth URL is loaded; interceptRedirect reads its
	 * redirect URI.
	 */
	private NdThirdPlatformConfig platformConfig;
	public NDAccountOAuthView(Context context) {
		super(context);
	}
	
	/**
	 * Binds the default account after a third-party login that gave no login token or left
	 * isGuestLogin true. On failure it returns to the preview.
	 */
	private void initView() {
		// On success the account type is recorded with ND3rdPlatformSorter and passed to the title
		// user info before the control view is destroyed. On failure the preview is shown along
		// with the error toast.
		NdCallbackListener<NdThirdAccountTypeInfo> callback = new NdCallbackListener<NdThirdAccountTypeInfo>() {

			@Override
			public void callback(int ret, NdThirdAccountTypeInfo data) {
				updateLoadStatus(false);
				if (ret == 0) { // 成功收到登录结果，隐藏preview
					NDProcessResult.setResult(1, ret);
					NDProcessResult.setResult(3, ret);
					(new ND3rdPlatformSorter(getContext())).recordPlatform(getContext(), String.valueOf(data.getAccountType()));
					ND2UITitleUserInfo.getInstance().setThirdAccountInfo(data);
					UtilControlView.destroy();
					
				} else {
					UtilControlView.showPreview((ContentMessage) null);
					HttpToast.showErrorToast(this, getContext(), ret);
				}
			}
		};
		// The callback is added before the request starts, and the loading state is cleared before
		// the call and set after it.
		addCallback(callback);
		updateLoadStatus(false);
		NdCommplatformSdk.getInstance().bindDefault91Account(getContext(), callback);
		updateLoadStatus(true);
	}


	@Override
    protected View createContentView(LayoutInflater inflater) {
        // Reuses this layout; the WebView is created in code and added into its
        // nd_91bean_manage_layout container.
        return inflater.inflate(R.layout.nd_more_bean_recharge, null);
    }
    
    @Override
    protected void onContentLoad() {
        showTitleBar = true;
        showBackButton = true;
        // The title stays null here and is formatted from the platform name each time the view
        // becomes visible.
        title = null;
        showRightButton = false;
        rightButtonText = null;
        rightButtonListener = null;
        flagP = false;
        scrollable = false;
    }
    
    @Override
    protected void onContentViewCreated(View view) {
    	progressBar = (ProgressBar) view.findViewById(R.id.nd_web_load_progress);
    	
    	LinearLayout _layout = (LinearLayout) findViewById(R.id.nd_91bean_manage_layout);
    	webView = new WebView(getContext());
    	webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    	webView.setBackgroundColor(Color.WHITE);
    	webView.setVerticalScrollBarEnabled(true);
		WebSettings settings = webView.getSettings();
		// JavaScript is enabled for the auth pages; their alerts and confirms go through
		// OAuthChromeClient.
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_NORMAL);
    	
    	
    	_layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
    			LinearLayout.LayoutParams.FILL_PARENT));
    	
    	// Each time the view becomes invisible the WebView cache is cleared, including files on
    	// disk, since clearCache is passed true.
    	setOnInvisibleListener(new OnInvisibleListener() {
			
			@Override
			public void onInvisible(int invisibleType) {
				webView.clearCache(true);
			}
		});
    }
    
    @Override
    protected void onVisibilityChanged(boolean visible, int invisibleType) {
    	webView.clearFormData();
    	if (webView != null) {
    		webView.requestFocus();
    	}
    	// On each show, fresh web and chrome clients are installed, the platform is read again,
    	// the title is rebuilt and the outer frame is told to update, and the config is fetched
    	// again.
    	if (visible) {
    		webViewClient = new OAuthWebClient();
    		webView.setWebViewClient(webViewClient);
    		// Download links are not handled in the page; the URL goes to an ACTION_VIEW intent
    		// started from the WebView's context.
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
    		webView.setWebChromeClient(new OAuthChromeClient());
    		thirdPartyPlatform = (NdThirdPartyPlatform) UtilControlView.getMessage(4002).getParam("platform");
    		String id = thirdPartyPlatform.getPlatformType();
    		title = getContext().getString(R.string.nd_account_sina_title_format, thirdPartyPlatform.getPlatformName());
    		notifyOuterFrameUpdate();
    		
    		NdCallbackListener<NdThirdPlatformConfig> callback = new NdCallbackListener<NdThirdPlatformConfig>() {

				@Override
				public void callback(int ret, NdThirdPlatformConfig data) {
					updateLoadStatus(false);
					if (ret == 0) {
						platformConfig = data;
						// The auth URL is built from the config using the platform type and the
						// pool key the SDK returns for that type.
						final String url = data.buildAuthUrl(thirdPartyPlatform.getPlatformType(),
								NdCommplatformSdk.getInstance().getPool3rdKey(getContext(), thirdPartyPlatform.getPlatformType()));
						webView.loadUrl(url);
					} else {
						HttpToast.showErrorToast(this, getContext(), ret);
					}
				}
			};
			addCallback(callback);
			updateLoadStatus(false);
    		NdCommplatformSdk.getInstance().getThirdPlatformConfig(getContext(), id, callback);
    		updateLoadStatus(true);
    	}
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	return super.onKeyDown(keyCode, event);
    }
    
    private class OAuthChromeClient extends WebChromeClient {

		/**
		 * Closing the page window returns to the preview.
		 */
		@Override
		public void onCloseWindow(WebView window) {
			UtilControlView.showPreview((ContentMessage) null);
		}

		/**
		 * Returning true stops the WebView from showing its own dialog. Because the dialog cannot
		 * be cancelled, the script resumes only through OK, which confirms.
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				final JsResult result) {
			AlertDialog _dialog = new AlertDialog.Builder(getContext())
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				}).setCancelable(false).create();
			_dialog.show();
			return true;
		}


		/**
		 * Neither the back key nor a touch outside can close the dialog, so the script gets
		 * confirm from OK or cancel from the neutral button.
		 */
		@Override
		public boolean onJsConfirm(WebView view, String url, String message,
				final JsResult result) {
			AlertDialog.Builder _builder = new AlertDialog.Builder(getContext());
			_builder.setMessage(message);
			_builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					result.confirm();
				}
			});
			_builder.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					result.cancel();
				}
			});
			_builder.setCancelable(false);
			AlertDialog _dialog = _builder.show();
			_dialog.setCanceledOnTouchOutside(false);
			return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar is visible while progress is 0 to 99 and hidden at 100 or any other value.
			if (newProgress >= 0 && newProgress < 100) {
				progressBar.setVisibility(ProgressBar.VISIBLE);
			} else {
				progressBar.setVisibility(ProgressBar.GONE);
			}
		}
	}
    
	private class OAuthWebClient extends WebViewClient {
		
		/**
		 * Returns true when it took over the URL. Example: a redirect URI followed by "?code=abc"
		 * stops loading and sends "code=abc" to loginByThirdPlatform.
		 */
		private boolean interceptRedirect(WebView view, String url) {
			if (url.startsWith(platformConfig.getRedirectUri())
					|| url.indexOf("oauth_verifier") >= 0
					|| url.indexOf("access_token") >= 0
					) {
				webView.stopLoading();
				// Only a URL holding both "error=" and "denied" counts as a refused authorization;
				// other matching URLs go on to log in.
				if (url.indexOf("error=") >= 0 && url.indexOf("denied") >= 0) {
					// 用户取消授权
					UtilControlView.showPreview((ContentMessage) null);
				} else {
					String query = null;
					try {
						query = (new URL(url)).getQuery();
						// A URL without a query sends an empty string rather than null.
						if (TextUtils.isEmpty(query)) {
							query = "";
						}
						NdCallbackListener<NdThirdAccountTypeInfo> callback = new NdCallbackListener<NdThirdAccountTypeInfo>() {

							@Override
							public void callback(int ret, NdThirdAccountTypeInfo data) {
								updateLoadStatus(false);
								BindPhoneFlow.setResponded(false);
								if (ret == 0) { // 成功收到登录结果，隐藏preview
									String token = NdCommplatformSdk.getInstance().getLoginToken();
									// Done only when a non-empty token came back and isGuestLogin is
									// false. Otherwise initView binds the default account.
									if(token != null && token.length() >0 && !NdCommplatformSdk.getInstance().isGuestLogin()){
										NDProcessResult.setResult(1, 0);
										(new ND3rdPlatformSorter(getContext())).recordPlatform(getContext(), String.valueOf(data.getAccountType()));
										ND2UITitleUserInfo.getInstance().setThirdAccountInfo(data);
										
										UtilControlView.destroy();
									}else
										initView();
								} else {
									UtilControlView.showPreview((ContentMessage) null);
									HttpToast.showErrorToast(this, getContext(), ret);
								}
							}
						};
						addCallback(callback);
						updateLoadStatus(false);
						// The platform type string is parsed as the integer the SDK login takes,
						// and the loading state is set only after the call starts.
						NdCommplatformSdk.getInstance().loginByThirdPlatform
							(Integer.parseInt(thirdPartyPlatform.getPlatformType()), query, getContext(), callback);
						updateLoadStatus(true);
					} catch (MalformedURLException e) {
						e.printStackTrace();
					}
				}
				return true;
			}
			return false;
			
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			view.requestFocus();
		}
		
		/**
		 * Interception runs here rather than in shouldOverrideUrlLoading, which only defers to the
		 * default; the boolean result is ignored.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			interceptRedirect(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Every child of this view, WebView included, is replaced by the network error layout,
			// whose description text shows the WebView's message.
			removeAllViews();
			View _error = LayoutInflater.from(getContext())
				.inflate(R.layout.nd_network_error, null);
			NDAccountOAuthView.this.addView(_error, 
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
			TextView _desc = (TextView) findViewById(R.id.nd_error_desc);
			_desc.setText(description);
		}

		@Override
		public void onReceivedSslError(WebView view,
				SslErrorHandler handler, SslError error) {
			// refuse pages whose certificate cannot be verified
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}
		
		
	}
	
}

/*
 * Runs a third-party OAuth login in an embedded WebView to bind or re-verify an external account.
 * When the view becomes visible it reads the platform and the list of bound accounts from
 * control-center message 4004. It then fetches that platform's config and loads the authorization
 * URL built from it. WebClient checks each page start for the redirect URI or token parameters,
 * stops loading and passes the URL query to bind3rdAccount when the platform has no bound entry,
 * or to verify3rdAccount through bindPlatform when it has one. platformConfig must be set by the
 * config callback before any redirect check runs.
 */
package com.nd.commplatform.more.views;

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
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdThirdAccountTypeInfo;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.entry.NdThirdPlatformConfig;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class NDMoreOAuthView extends NdFrameInnerContent {

	/**
	 * Created in code rather than inflated, then added to the nd_91bean_manage_layout container.
	 */
	private WebView webView;
	private ProgressBar progressBar;
	private WebViewClient webViewClient;
	private NdThirdPartyPlatform platform;
	/**
	 * Filled from message 4004; a bind success appends to it, a verify success marks the matching
	 * entry, and a null or empty list forces the login page.
	 */
	private List<NdThirdAccountTypeInfo> bindedAccounts;
	/**
	 * Set only when the config request returns 0; handleRedirect reads its redirect URI.
	 */
	private NdThirdPlatformConfig platformConfig;

	public NDMoreOAuthView(Context context) {
		super(context);
	}

	/**
	 * Matches by comparing the string form of each account type with the platform type, ignoring
	 * case, and returns the first hit; an account type 3 matches a platform type "3". Returns null
	 * when the list is null or nothing matches.
	 */
	private NdThirdAccountTypeInfo findBindedAccount(NdThirdPartyPlatform platform) {
		String platformId = platform.getPlatformType();
		if (bindedAccounts == null)
			return null;

		int count = bindedAccounts.size();

		for (int i = 0; i < count; i++) {
			if (String.valueOf(bindedAccounts.get(i).getAccountType()).equalsIgnoreCase(platformId)) {
				return bindedAccounts.get(i);
			}
		}
		return null;
	}

	/**
	 * Query part of the last intercepted redirect URL, or "" when that URL has no query.
	 */
	public String callbackQuery;

	/**
	 * Sends the redirect query to verify3rdAccount for a platform that is already bound; on
	 * success it sets the access-token flag on the matching entry.
	 */
	private void bindPlatform(String callbackQuery) {
		NdCallbackListener<Object> callbackListener = new NdCallbackListener<Object>() {

			@Override
			public void callback(int retCode, Object obj) {
				updateLoadStatus(false);
				if (retCode == 0) {
					// This match uses case-sensitive equals, while findBindedAccount ignores case.
					for (int i = 0; i < bindedAccounts.size(); ++i) {
						if (String.valueOf(bindedAccounts.get(i).getAccountType()).equals(platform.getPlatformType())) {
							bindedAccounts.get(i).setHasAccessToken(true);
							break;
						}
					}
					UtilControlView.showPreview((ContentMessage) null);
				} else {
					HttpToast.showErrorToast(this, getContext(), retCode);
					UtilControlView.showPreview((ContentMessage) null);
				}
			}
		};

		// The listener is registered and loading is cleared before the request; loading is
		// switched on after the call so the callback can turn it off.
		this.addCallback(callbackListener);
		updateLoadStatus(false);
		NdCommplatformSdk.getInstance().verify3rdAccount(platform.getPlatformType(), callbackQuery, getContext(), callbackListener);
		updateLoadStatus(true);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		// Reuses the nd_more_bean_recharge layout, which supplies the progress bar and the
		// container that receives the WebView.
		return inflater.inflate(R.layout.nd_more_bean_recharge, null);
	}

	@Override
	protected void onContentLoad() {
		showTitleBar = true;
		showBackButton = true;
		// The title stays null until onVisibilityChanged knows the platform name.
		title = null;
		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;
		flagP = false;
		scrollable = false;
	}

	@Override
	protected void onContentViewCreated(View contentView) {
		progressBar = (ProgressBar) contentView.findViewById(R.id.nd_web_load_progress);
		// Looked up on this frame rather than on contentView.
		LinearLayout layout = (LinearLayout) findViewById(R.id.nd_91bean_manage_layout);
		webView = new WebView(getContext());
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setBackgroundColor(Color.WHITE);
		webView.setVerticalScrollBarEnabled(true);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NORMAL);
		layout.addView(webView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// The WebView cache, including disk files, is cleared whenever the frame becomes
		// invisible.
		setOnInvisibleListener(new NdFrameInnerContent.OnInvisibleListener() {

			@Override
			public void onInvisible(int mode) {
				webView.clearCache(true);
			}

		});
	}

	@Override
	protected void onVisibilityChanged(boolean visible, int mode) {
		if (webView != null) {
			webView.requestFocus();
		}
		if (visible) {
			// Downloads are handed to an ACTION_VIEW intent for the URL instead of being handled
			// in the WebView.
			webView.setDownloadListener(new DownloadListener() {

				@Override
				public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
						long contentLength) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					webView.getContext().startActivity(intent);
				}

			});
			webViewClient = new WebClient();
			webView.setWebViewClient(webViewClient);
			webView.setWebChromeClient(new ChromeClient());
			ContentMessage message = UtilControlView.getMessage(4004);
			if (message != null) {
				platform = (NdThirdPartyPlatform) message.getParam("platform");
				bindedAccounts = (List<NdThirdAccountTypeInfo>) message.getParam("binded");
				// The message is removed once read, so a later visibility change does not restart
				// the flow unless a new 4004 message is posted.
				UtilControlView.removeMessage(4004);

				// The title is formatted with the platform name, and notifyOuterFrameUpdate makes
				// the outer frame show it.
				this.title = getContext().getString(R.string.nd_account_sina_title_format, platform.getPlatformName());
				notifyOuterFrameUpdate();

				NdCallbackListener<NdThirdPlatformConfig> callbackListener = new NdCallbackListener<NdThirdPlatformConfig>() {
					@Override
					public void callback(int retCode, NdThirdPlatformConfig obj) {
						updateLoadStatus(false);
						if (retCode == 0) {
							platformConfig = obj;
							String authUrl = obj.buildAuthUrl(platform.getPlatformType(),
									NdCommplatformSdk.getInstance().getPool3rdKey(getContext(), platform.getPlatformType()));
							// Without any bound account, force the third-party login page
							if ((bindedAccounts == null || bindedAccounts.size() == 0) && !authUrl.contains("forcelogin")) {
								String sep = "";
								if (authUrl.contains("?")) {
									sep = "&";
								}
								authUrl = authUrl + sep + "forcelogin=true";
							}
							webView.loadUrl(authUrl);
						} else {
							HttpToast.showErrorToast(this, getContext(), retCode);
						}
					}
				};
				this.addCallback(callbackListener);
				updateLoadStatus(false);
				NdCommplatformSdk.getInstance().getThirdPlatformConfig(getContext(), platform.getPlatformType(),
						callbackListener);
				updateLoadStatus(true);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shows page JavaScript alerts and confirms as native dialogs that cannot be cancelled, and
	 * ties the progress bar to page load.
	 */
	private class ChromeClient extends WebChromeClient {

		@Override
		public void onCloseWindow(WebView window) {
			UtilControlView.showPreview((ContentMessage) null);
		}

		@Override
		public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					result.confirm();
				}
			}).setCancelable(false).create().show();

			// Returning true means the dialog above handles the alert and the result is confirmed
			// only from its button.
			return true;
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setMessage(message);
			builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					result.confirm();
				}
			});
			builder.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

				@Override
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
			// The bar is visible for progress 0 through 99 and hidden at 100.
			if (newProgress >= 0 && newProgress < 100) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				progressBar.setVisibility(View.GONE);
			}
		}

	}

	private class WebClient extends WebViewClient {
		// Intercepts the OAuth callback and binds or verifies the third-party account
		private boolean handleRedirect(WebView view, String url) {
			// A URL counts as the callback if it starts with the configured redirect URI or
			// contains oauth_verifier or access_token anywhere.
			if (url.startsWith(platformConfig.getRedirectUri()) || url.indexOf("oauth_verifier") >= 0
					|| url.indexOf("access_token") >= 0) {
				webView.stopLoading();
				// A URL such as "...?error=access_denied" contains both markers, so the view
				// returns to preview without contacting the server.
				if (url.indexOf("error=") >= 0 && url.indexOf("denied") >= 0) {
					UtilControlView.showPreview((ContentMessage) null);
					return true;
				}
				try {
					callbackQuery = new URL(url).getQuery();
					callbackQuery = TextUtils.isEmpty(callbackQuery) ? "" : callbackQuery;
					// No bound entry for this platform means a new bind; an existing entry means
					// the account is re-verified through bindPlatform.
					if (findBindedAccount(platform) == null) {
						NdCallbackListener<NdThirdAccountTypeInfo> callbackListener = new NdCallbackListener<NdThirdAccountTypeInfo>() {

							@Override
							public void callback(int retCode, NdThirdAccountTypeInfo obj) {
								updateLoadStatus(false);
								// The OAuth result is broadcast through notifyOAuth for both
								// success and failure, before the local list changes.
								NdMiscCallbackListener.notifyOAuth(retCode, obj);
								if (retCode == 0) {
									if (bindedAccounts == null) {
										bindedAccounts = new ArrayList<NdThirdAccountTypeInfo>();
									}
									bindedAccounts.add(obj);
									UtilControlView.showPreview((ContentMessage) null);
								} else {
									UtilControlView.showPreview((ContentMessage) null);
									HttpToast.showErrorToast(this, getContext(), retCode);
								}
							}
						};
						addCallback(callbackListener);
						updateLoadStatus(false);
						NdCommplatformSdk.getInstance().bind3rdAccount(platform.getPlatformType(), callbackQuery,
								getContext(), callbackListener);
						updateLoadStatus(true);
					} else {
						bindPlatform(callbackQuery);
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				// True is returned even if URL parsing threw; onPageStarted ignores the return
				// value.
				return true;
			}
			return false;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The check runs when a page starts loading, so the callback URL is caught and stopped
			// before it renders.
			handleRedirect(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// On a load error the whole frame content is replaced by the nd_network_error layout,
			// and its text shows the WebView's error description.
			removeAllViews();
			addView(LayoutInflater.from(getContext()).inflate(R.layout.nd_network_error, null), new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			((TextView) findViewById(R.id.nd_error_desc)).setText(description);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Loading is cancelled for any page with a certificate error.
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}
	}
}

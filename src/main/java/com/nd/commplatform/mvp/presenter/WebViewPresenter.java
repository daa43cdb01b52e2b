/*
 * Sets the view's web clients in the constructor, before any page loads, so progress and closing
 * are wired from the first load. After that, loadUrl only passes the address to the view's
 * loadUrl2.
 */
package com.nd.commplatform.mvp.presenter;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nd.commplatform.mvp.ipresenter.IWebViewPresenter;
import com.nd.commplatform.mvp.iview.IWebView;

/**
 * Presenter of WebViewActivity: loads the page into the view, shows progress while a page loads and finishes the
 * view when the page closes its window.
 */
public class WebViewPresenter implements IWebViewPresenter {
	private IWebView view;

	public WebViewPresenter(IWebView view) {
		this.view = view;
		view.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView webView, String url, Bitmap favicon) {
				// Uses the presenter's view field, not the WebView argument, so progress is shown
				// on the screen that owns this presenter.
				WebViewPresenter.this.view.showProgress();
			}

			@Override
			public void onPageFinished(WebView webView, String url) {
				// Hides the progress that onPageStarted showed.
				WebViewPresenter.this.view.hideProgress();
			}
		});
		view.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onCloseWindow(WebView window) {
				// Called when page script closes its window; the whole screen finishes instead of
				// only the page.
				WebViewPresenter.this.view.finish();
			}
		});
	}

	@Override
	public void loadUrl(String url) {
		view.loadUrl2(url);
	}
}

/*
 * View contract for a web page: a presenter installs the WebViewClient and WebChromeClient, loads
 * a URL through loadUrl2, toggles progress and finishes the view.
 */
package com.nd.commplatform.mvp.iview;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

/**
 * 显示网页的View
 */

public interface IWebView {
    void setWebViewClient(WebViewClient client);

    void setWebChromeClient(WebChromeClient client);

    void loadUrl2(String url);

    void showProgress();

    void hideProgress();

    void finish();

    Context getContext();
}

/*
 * An activity that hosts a WebView created in code and hands page loading to a WebViewPresenter.
 * start puts the url into the intent, and onCreate builds the WebView before reading the url and
 * creating the presenter with this activity as its IWebView. Through the IWebView methods the
 * presenter can install clients and load pages. The setters and loadUrl2 do nothing to the page
 * while webView is null, so initWebView must run before initPresenter.
 */
package com.nd.commplatform.mvp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.nd.commplatform.mvp.ipresenter.IWebViewPresenter;
import com.nd.commplatform.mvp.iview.IWebView;
import com.nd.commplatform.mvp.presenter.WebViewPresenter;
import com.nd.commplatform.r.R;

public class WebViewActivity extends BaseActivity implements IWebView {

    private WebView webView;
    private LinearLayout container;
    private IWebViewPresenter presenter;
    private String url;

    private void removeProgressBar() {
    }


    /**
     * The extra key must match the one initPresenter reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("EXTRA_PAGE_URL", url);
        context.startActivity(intent);
    }

    @SuppressLint("NewApi")
    private void initPresenter() {

        // Without any extras, url stays null and is passed to the presenter as null. With extras
        // but no key, getString returns the empty-string default.
        if (getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("EXTRA_PAGE_URL", "");
        }
        presenter = new WebViewPresenter(this);
        presenter.loadUrl(url);
    }

    private void initWebView() {

        container = (LinearLayout) findViewById(R.id.nd_layout_web_view);

        // The WebView is created in code and added to the layout's container at full size. Its
        // transparent background lets the layout show through, and JavaScript is enabled.
        webView = new WebView(this);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
        container.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setWebChromeClient(WebChromeClient webViewClient) {
        if (webView != null) {
            webView.setWebChromeClient(webViewClient);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        if (webView != null) {
            webView.setWebViewClient(webViewClient);
        }
    }

    /**
     * The url field is updated even when webView is null, so it always holds the latest requested
     * page.
     */
    @Override
    public void loadUrl2(String url) {
        this.url = url;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Returns the activity itself, giving the presenter an activity context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nd_web_activity);
        initWebView();
        removeProgressBar();
        initPresenter();
    }
}

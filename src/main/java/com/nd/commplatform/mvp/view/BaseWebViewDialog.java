/*
 * Abstract full-screen dialog hosting a WebView that the subclass's presenter drives. onCreate
 * inflates the layout, inserts a new WebView into the nd_dialog_main container, and then asks
 * getPresenter to load the stored URL. The presenter steers the page back through
 * setWebViewClient, setWebChromeClient and loadUrl2. When a cookie map is given, it is synced for
 * each URL just before the WebView loads that URL through loadUrl.
 */
package com.nd.commplatform.mvp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nd.commplatform.mvp.ipresenter.IWebViewPresenter;
import com.nd.commplatform.mvp.iview.IWebView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.CookiesUtil;

import java.util.Map;

public abstract class BaseWebViewDialog extends BaseDialog implements IWebView {

    private WebView webView;

    private String url;
    
    /**
     * May be null, in which case no cookies are synced before loads.
     */
    private Map<String, String> cookies;

    protected BaseWebViewDialog(Context context, int theme, String url, Map<String, String> cookies) {
        super(context, theme);
        this.url = url;
        this.cookies = cookies;
    }

    private void loadInitialUrl() {
        getPresenter().loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Overriding loadUrl makes the cookie sync run on every load started through this method,
        // including loads from loadUrl2.
        webView = new WebView(getActivity()) {
            @Override
            public void loadUrl(String url) {
                if (cookies != null) {
                    CookiesUtil.syncCookies(getActivity(), url, cookies);
                }
                super.loadUrl(url);
            }
        };
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // A color of 0 is fully transparent, so the dialog background shows through the page.
        webView.setBackgroundColor(0);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages are fetched from the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup placeHolder = (ViewGroup) findViewById(R.id.nd_dialog_main);
        placeHolder.addView(webView, lp);

        findViewById(R.id.nd_dialog_close).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    protected abstract IWebViewPresenter getPresenter();

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (webView != null) {
            webView.setWebChromeClient(client);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        if (webView != null) {
            webView.setWebViewClient(client);
        }
    }

    @Override
    public void loadUrl2(String url) {
        // The URL is stored even before the WebView exists, so a call made before onCreate changes
        // what loadInitialUrl passes to the presenter.
        this.url = url;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void close() {
        dismiss();
    }
    
    @Override
    public void finish() {
    	close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nd_dialog_webview);
        getWindow().setGravity(Gravity.FILL);

        // initWebView must run after setContentView, which supplies the container and the close
        // view. It must also run before loadInitialUrl, because the presenter's callbacks are
        // ignored while webView is still null.
        initWebView();

        loadInitialUrl();
    }

}

/*
 * Hosts a WebView help page whose title and start URL come from the arguments bundle. If they are
 * missing, it uses a string resource and a fixed help address. onCreate reads both values, and
 * onViewCreated sets up the WebView (user agent suffix, JavaScript, wide viewport, zoom) and loads
 * the URL. onDestroy writes the values back into the same bundle. The back link steps back through
 * WebView history before leaving the screen, and the search button loads a search page for the
 * typed word. Views are reached through the findCachedView map, which onDestroyView clears.
 */
package cn.com.nd.mzorkbox.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.data.DebugLog;
import cn.com.nd.mzorkbox.data.ViewHelper;

import java.util.HashMap;

public class FaqFragment extends BaseFragment {
    private HashMap viewCache5;
    public static final Companion companion = new Companion(null);
    /**
     * title also serves as the fragment name, read by getFragmentName and written by
     * setFragmentName.
     */
    private String title = "";
    private String url = "";

    @Override
    public void clearViewCache() {
        if (viewCache5 != null) viewCache5.clear();
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache5 == null) viewCache5 = new HashMap();
        View cacheView = (View) viewCache5.get(id);
        // On a miss, the id is searched in the root view and the result is cached. Without a root
        // view it returns null and caches nothing.
        if (cacheView == null) {
            View view = getView();
            if (view == null) {
                cacheView = null;
            } else {
                cacheView = view.findViewById(id);
                viewCache5.put(id, cacheView);
            }
        }
        return cacheView;
    }

    @Override
    public String getFragmentName() {
        return this.title;
    }

    @Override
    protected void setFragmentName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.title = str;
    }

    /**
     * A load that follows a hit on the page is loaded into this same WebView and reported as
     * handled. That case is a hit-test type other than 0, WebView's unknown type. Loads with no
     * hit-test result or an unknown type go to the default handling.
     */
    protected WebViewClient createWebViewClient() {
        return (WebViewClient) new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(url, "url");

                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if ((hitTestResult != null) && (hitTestResult.getType() != 0)) {
                    DebugLog.instance.debug(getLogTag(FaqFragment.this), "url=" + url);
                    view.loadUrl(url);
                    return true;

                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            // Applies the same rule on API 24 and later, where the URL is taken from the request
            // object.
            @TargetApi(24)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest
                    request) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(request, "request");

                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if ((hitTestResult != null) && (hitTestResult.getType() != 0)) {
                    DebugLog.instance.debug(getLogTag(FaqFragment.this), "url=" + request.getUrl().toString());
                    view.loadUrl(request.getUrl().toString());
                    return true;

                }

                return super.shouldOverrideUrlLoading(view, request);

            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments must be set before onCreate, because getString on a null bundle would throw a
        // NullPointerException.
        Bundle args = getArguments();
        super.onCreate(savedInstanceState);

        // A missing title falls back to the faq string resource.
        String string = args.getString("title", getString(R.string.faq));
        Intrinsics.checkExpressionValueIsNotNull(string, "args.getString(\"title\", getString(R.string.faq))");
        setFragmentName(string);

        // A missing url falls back to the help site's faq page.
        String string1 = args.getString("url", "https://help.example/faq/");
        Intrinsics.checkExpressionValueIsNotNull(string1, "args.getString(\"url\", Bu\u2026SERVER_BASE_URL + \"faq/\")");
        this.url = string1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_faq, container, false);
    }

    @Override
    public void onDestroy() {
        // Stores the title and this.url back into the arguments, so a fragment rebuilt from them
        // opens the same page. this.url holds the start URL; in-page navigation and searches do
        // not change it.
        Bundle args = getArguments();

        args.putString("title", getFragmentName());
        args.putString("url", this.url);
        super.onDestroy();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatTextView) findCachedView(R.id.tv_title)).setText(getFragmentName());

        ((TextView) findCachedView(R.id.tv_back)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Back moves through the WebView's history first. Only when the history is empty
                // does the activity handle back.
                if (((WebView) findCachedView(R.id.wv_detail)).canGoBack()) {
                    ((WebView) findCachedView(R.id.wv_detail)).goBack();

                } else {
                    getActivity().onBackPressed();

                }

            }
        });

        WebSettings webSettings = ((WebView) findCachedView(R.id.wv_detail)).getSettings();
        String userAgent = webSettings.getUserAgentString();
        // Appends a fixed suffix to the WebView's default user agent each time the view is
        // created.
        webSettings.setUserAgentString(userAgent + " sjmyhz/android");

        DebugLog.instance.debug(getPageName(), "userAgent" + webSettings.getUserAgentString());

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);

        // Mixed content mode exists only from API 21. Compatibility mode lets a secure page load
        // some insecure subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        ((WebView) findCachedView(R.id.wv_detail)).setWebViewClient(createWebViewClient());
        ((WebView) findCachedView(R.id.wv_detail)).loadUrl(this.url);

        ((Button) findCachedView(R.id.btn_search)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Editable searchWord = ((TextInputEditText) findCachedView(R.id.et_issue)).getText();
                // Null or blank input is ignored. Otherwise the field is cleared, the keyboard is
                // hidden, and Uri.encode escapes the word for the query parameter.
                if ((searchWord != null) && (!TextUtils.isEmpty((CharSequence) searchWord.toString()))) {
                    ((TextInputEditText) findCachedView(R.id.et_issue)).setText((CharSequence) "");
                    ViewHelper.INSTANCE.hideKeyboard((TextInputEditText) findCachedView(R.id.et_issue));
                    ((WebView) findCachedView(R.id.wv_detail)).loadUrl("https://help.example/faq/search?word=" + Uri.encode(searchWord.toString()));

                }
            }
        });
    }

    /**
     * Returns the page name, which serves as the log tag for URL debug lines.
     */
    public static final String getLogTag(FaqFragment $this) {
        return $this.getPageName();
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();

        }

    }
    /**
     * Registers the page name that getPageName later returns for logging.
     */
    public FaqFragment() {
        setPageName("FAQFragment");
    }
}

/*
 * Item detail page built on FaqFragment. The factory stores a fixed title and the given url in the
 * arguments. Its own WebViewClient shows the bottom bar (ll_bottom) only after the WebView gains
 * back history, and it loads tapped links inside the same WebView. The bar starts hidden when the
 * view is created. Views are found through an id cache that is cleared in onDestroyView.
 */
package cn.com.nd.mzorkbox.fragment;

import cn.com.nd.mzorkbox.R;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.com.nd.mzorkbox.data.DebugLog;

import java.util.HashMap;

/**
 * 道具详情
 */
public final class ItemDetailFragment extends FaqFragment {

    public ItemDetailFragment() {
        setPageName("ItemDetailFragment");
    }

    public static final Companion factory = new Companion();

    public static final class Companion {
        /**
         * Arguments are stored under the keys "title" and "url". The title is always the fixed
         * item-detail string, and only the url varies.
         */
        public final ItemDetailFragment newInstance(String url) {
            ItemDetailFragment $receiver = new ItemDetailFragment();
            $receiver.setArguments(new Bundle());
            $receiver.getArguments().putString("title", "道具详情");
            $receiver.getArguments().putString("url", url);
            return $receiver;
        }

        private Companion() {
        }
    }

    /**
     * Map from view id to View, filled by findCachedView and emptied when the view is destroyed.
     */
    private HashMap viewCache10;

    /**
     * Returns the cached View or finds it on the current root view. It returns null without
     * caching while getView() is null.
     */
    @Override
    public View findCachedView(int i) {
        if (viewCache10 == null)
            viewCache10 = new HashMap();
        View view = (View) viewCache10.get(Integer.valueOf(i));
        if (view == null) {
            View $receiver = getView();
            if ($receiver == null)
                view = null;
            else {
                view = $receiver.findViewById(i);
                viewCache10.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache10 != null) viewCache10.clear();
    }

    /**
     * Replaces the base fragment's WebViewClient with one that drives the bottom bar and keeps
     * link loads in this WebView.
     */
    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page load, the bar is visible only if canGoBack is true. The first
                // page keeps it hidden, and following one link shows it. The NullPointerException
                // catch covers findCachedView returning null once the fragment view is gone.
                if (view != null)
                    try {
                        ((LinearLayout) findCachedView(R.id.ll_bottom)).setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Navigations whose hit-test type is not 0 (WebView.HitTestResult.UNKNOWN_TYPE)
                // are logged and loaded in this WebView. Returning true then stops the default
                // handling, and all other navigations use the default.
                if (view.getHitTestResult().getType() != 0) {
                    DebugLog.instance.debug(getPageName(), "url=" + request.getUrl().toString());
                    view.loadUrl(request.getUrl().toString());
                    return true;
                } else
                    return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is the String-url overload, used on API levels that do not call the
                // WebResourceRequest version. It applies the same rule.
                if (view.getHitTestResult().getType() != 0) {
                    DebugLog.instance.debug(getPageName(), "url=" + url);
                    view.loadUrl(url);
                    return true;
                } else
                    return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The bar stays hidden until onPageFinished finds back history.
        super.onViewCreated(view, savedInstanceState);
        ((LinearLayout) findCachedView(R.id.ll_bottom)).setVisibility(View.GONE);
    }




}

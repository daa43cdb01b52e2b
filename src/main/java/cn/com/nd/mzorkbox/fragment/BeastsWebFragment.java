/*
 * Shows a fixed guide page in a WebView under a title bar with a back button, and a progress bar
 * that tracks loading. onViewCreated sets up the title, the back handler, the WebView settings and
 * both clients, then starts the load. Each view is reached through findCachedView, which memoizes
 * lookups per id in a map that onDestroyView empties. Links the user tapped load inside the same
 * WebView and are logged under the page name, and other navigations get the default handling.
 * Companion.newInstance builds the fragment with an empty arguments Bundle.
 */
package cn.com.nd.mzorkbox.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.data.DebugLog;

import java.util.HashMap;

public final class BeastsWebFragment
  extends BaseFragment
{
  public static final Companion Companion = new Companion();
  /**
   * Maps a view id to the View found under getView(); created lazily and valid only for the
   * current view hierarchy.
   */
  private HashMap _$_findViewCache;
  
  public BeastsWebFragment()
  {
    // The page name also serves as the log tag in the URL-loading callbacks below.
    setPageName("BeastsFragment");
  }
  
  @Override
  public View findCachedView(int paramInt)
  {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    // A cache hit returns at once; on a miss the id is looked up in the fragment's root view and
    // stored. A null result is stored too, but get then returns null again, so the lookup is
    // simply retried on the next call.
    View localView2 = (View)_$_findViewCache.get(Integer.valueOf(paramInt));
    View localView1 = localView2;
    if (localView2 == null)
    {
      localView2 = getView();
      if (localView2 == null) {
        // Before onCreateView or after the view is destroyed there is nothing to search, so
        // callers receive null and nothing is cached.
        return null;
      }
      localView1 = localView2.findViewById(paramInt);
      _$_findViewCache.put(Integer.valueOf(paramInt), localView1);
    }
    return localView1;
  }
  
  @Override
  public void clearViewCache()
  {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    return paramLayoutInflater.inflate(R.layout.fragment_web, paramViewGroup, false);
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Emptied after the view is torn down so a later view hierarchy never gets Views from the old
    // one.
    clearViewCache();
  }
  
  @Override
  @SuppressLint({"SetJavaScriptEnabled"})
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    ((AppCompatTextView)findCachedView(R.id.tv_title)).setText("幻兽列表");
    ((TextView)findCachedView(R.id.tv_back)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        BeastsWebFragment.this.getActivity().onBackPressed();
      }
    });
    ((WebView)findCachedView(R.id.wv_detail)).getSettings().setJavaScriptEnabled(true);
    ((WebView)findCachedView(R.id.wv_detail)).setWebViewClient(new WebViewClient()
    {
      // Only links the user actually hit are loaded in place.
      @Override
      public boolean shouldOverrideUrlLoading(WebView paramAnonymousWebView, WebResourceRequest paramAnonymousWebResourceRequest)
      {
        WebView.HitTestResult localHitTestResult = paramAnonymousWebView.getHitTestResult();
        boolean bool;
        // Type 0 is HitTestResult.UNKNOWN_TYPE, reported when nothing under the last touch is
        // identified. A tapped anchor gives a non-zero type, so its URL is loaded here, and
        // returning true tells the WebView the load was handled.
        if ((localHitTestResult != null) && (localHitTestResult.getType() != 0))
        {
          DebugLog.instance.debug(BeastsWebFragment.this.getPageName(), "url=" + paramAnonymousWebResourceRequest.getUrl().toString());
          paramAnonymousWebView.loadUrl(paramAnonymousWebResourceRequest.getUrl().toString());
          bool = true;
        }
        else
        {
          bool = super.shouldOverrideUrlLoading(paramAnonymousWebView, paramAnonymousWebResourceRequest);
        }
        return bool;
      }
      
      // Same rule as above for the string-based callback that older platform versions call instead
      // of the request-based one.
      @Override
      public boolean shouldOverrideUrlLoading(WebView paramAnonymousWebView, String paramAnonymousString)
      {
        WebView.HitTestResult localHitTestResult = paramAnonymousWebView.getHitTestResult();
        boolean bool;
        if ((localHitTestResult != null) && (localHitTestResult.getType() != 0))
        {
          DebugLog.instance.debug(BeastsWebFragment.this.getPageName(), "url=" + paramAnonymousString);
          paramAnonymousWebView.loadUrl(paramAnonymousString);
          bool = true;
        }
        else
        {
          bool = super.shouldOverrideUrlLoading(paramAnonymousWebView, paramAnonymousString);
        }
        return bool;
      }
    });
    ((WebView)findCachedView(R.id.wv_detail)).setWebChromeClient(new WebChromeClient()
    {
      @Override
      public void onProgressChanged(WebView paramAnonymousWebView, int paramAnonymousInt)
      {
        ProgressBar localProgressBar = (ProgressBar)BeastsWebFragment.this.findCachedView(R.id.pb_web);
        if (localProgressBar != null)
        {
          // 100 means the page finished, so the bar is hidden; any lower value shows it again if
          // an earlier finish left it GONE (8), e.g. when a following link starts loading.
          if (paramAnonymousInt == 100) {
            localProgressBar.setVisibility(View.GONE);
          } else if (8 == localProgressBar.getVisibility()) {
            localProgressBar.setVisibility(View.VISIBLE);
          }
          // Progress is set even while hidden, so the bar shows the right fill as soon as it
          // reappears.
          localProgressBar.setProgress(paramAnonymousInt);
        }
        super.onProgressChanged(paramAnonymousWebView, paramAnonymousInt);
      }
    });
    ((WebView)findCachedView(R.id.wv_detail)).loadUrl("http://mobile.game.example/guide/pet/index.shtml");
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public final BeastsWebFragment newInstance()
    {
      // The arguments Bundle is empty; the page loaded does not depend on any argument.
      Bundle localBundle = new Bundle();
      BeastsWebFragment localBeastsWebFragment = new BeastsWebFragment();
      localBeastsWebFragment.setArguments(localBundle);
      return localBeastsWebFragment;
    }
  }
}

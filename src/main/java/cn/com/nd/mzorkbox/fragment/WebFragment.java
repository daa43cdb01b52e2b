/*
 * Shows a web page in a WebView with a title view, a progress bar and file upload. Factory puts
 * title and url in the arguments, and onCreate reads them. onViewCreated configures the WebView,
 * makes the back label step through web history before leaving, and loads the url. Taps on page
 * elements go through handleUrl, which loads the target in place or hands an ".apk" link to an
 * ACTION_VIEW intent. When the page asks for a file, the chrome client stores the WebView's
 * callback and starts an image chooser; onActivityResult answers that callback and clears both
 * callback fields.
 */
package cn.com.nd.mzorkbox.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.data.DebugLog;

import java.util.HashMap;

public final class WebFragment extends BaseFragment {
    public static final Factory FACTORY = new Factory();
    private String url;
    /**
     * Callback from the single-URI openFileChooser path.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Callback from onShowFileChooser; onActivityResult checks it before uploadCallback.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private HashMap viewCache;
    /**
     * Either a matching request code or resultCode -1 (RESULT_OK) is enough, but data must be
     * non-null. filePathCallback takes precedence when both are set, and only the single URI from
     * getData() is passed on. A cancelled or empty result on this request code answers the pending
     * callback with null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if((requestCode == this.requestCode || resultCode == -1) && data != null) {
            if(filePathCallback != null) {
                ValueCallback<Uri[]> callback = filePathCallback;
                if(callback != null) {
                    callback.onReceiveValue(new Uri[]{data.getData()});
                }
            } else {
                ValueCallback<Uri> callback = uploadCallback;
                if(callback != null) {
                    callback.onReceiveValue(data.getData());
                }
            }
            // Both fields are cleared after an answer, so each stored callback is answered at most
            // once from here.
            filePathCallback = null;
            uploadCallback = null;
        } else if(requestCode == this.requestCode) {
            if(filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            } else if(uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }
            filePathCallback = null;
            uploadCallback = null;
        }
    }

    /**
     * The default shown in tv_title until onCreate replaces it with the "title" argument, which
     * may be null.
     */
    private String title = "WebFragment";
    /**
     * Passed to startActivityForResult and compared again in onActivityResult.
     */
    private final int requestCode = 10000;

    /**
     * The anonymous WebViewClient and WebChromeClient reach this fragment's private members
     * through these static accessors.
     */
    public static final String getLogTag(WebFragment fragment) {
        return fragment.getPageName();
    }

    public static final void setUploadCallback(WebFragment fragment, ValueCallback callback) {
        fragment.uploadCallback = callback;
    }

    public static final void launchChooser(WebFragment fragment) {
        fragment.openImageChooser();
    }

    public static final void setFilePathCallback(WebFragment fragment, ValueCallback callback) {
        fragment.filePathCallback = callback;
    }

    @Override
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.getView();
            if(view == null) {
                return null;
            }

            view = view.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    private void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The picked item returns to onActivityResult as data.getData(), under this requestCode.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), requestCode);
    }

    public static final class Factory {
        private Factory() {
        }

        public final WebFragment create(String title, String url) {
            WebFragment fragment = new WebFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("url", url);
            fragment.setArguments(args);
            return fragment;
        }

    }

    public WebFragment() {
        super();
        this.setPageName("WebFragment");
    }

    @Override
    public String getFragmentName() {
        return this.title;
    }

    @Override
    protected void setFragmentName(String name) {
        this.title = name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, url stays null and title keeps its default.
        if(this.getArguments() != null) {
            String fragmentTitle = this.getArguments().getString("title");
            this.setFragmentName(fragmentTitle);
            this.url = this.getArguments().getString("url");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatTextView)this.findCachedView(R.id.tv_title)).setText((CharSequence)this.getFragmentName());
        ((TextView)this.findCachedView(R.id.tv_back)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Back steps through the WebView history first; only when there is none does the
                // activity handle it.
                if(((WebView)WebFragment.this.findCachedView(R.id.wv_detail)).canGoBack()) {
                    ((WebView)WebFragment.this.findCachedView(R.id.wv_detail)).goBack();
                } else {
                    WebFragment.this.getActivity().onBackPressed();
                }

            }
        }));
        WebView webView = (WebView)this.findCachedView(R.id.wv_detail);
        WebSettings settings = webView.getSettings();
        // A fixed token is appended to the default agent string, so every request from this
        // WebView carries it.
        settings.setUserAgentString(settings.getUserAgentString() + " sjmyhz/android");
        DebugLog.instance.debug(this.getPageName(), "userAgent" + settings.getUserAgentString());
        settings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays the page out at its declared width, then zooms out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // setMixedContentMode exists only from API 21. Compatibility mode lets some insecure
        // content load inside secure pages.
        if(Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        ((WebView)this.findCachedView(R.id.wv_detail)).setWebViewClient((WebViewClient)(new WebViewClient() {
            public final void handleUrl(WebView view, String url) {
                DebugLog.instance.debug(WebFragment.getLogTag(WebFragment.this), "url=" + url);
                // The suffix check is case-sensitive: a link ending in .apk opens through the
                // system, while one ending in .APK loads in the WebView.
                if(kotlin.text.StringsKt.endsWith(url, ".apk", false)) {
                    WebFragment.this.startActivity((new Intent("android.intent.action.VIEW")).setData(Uri.parse(url)));
                } else {
                    // Loads in this same WebView, so the link stays inside the fragment.
                    view.loadUrl(url);
                }

            }

            // The WebResourceRequest overload is called on API 24 and later, the String one on
            // older releases; both apply the same rule.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // Type 0 is HitTestResult.UNKNOWN_TYPE. A known type means the last touch hit an
                // element such as a link, so handleUrl takes it and true stops the WebView's own
                // load; otherwise the default behaviour decides.
                if(hitTestResult != null && hitTestResult.getType() != 0) {
                    this.handleUrl(view, request.getUrl().toString());
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if(hitTestResult != null && hitTestResult.getType() != 0) {
                    this.handleUrl(view, url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        }));
        ((WebView)this.findCachedView(R.id.wv_detail)).setWebChromeClient((WebChromeClient)(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // May be null once the view is gone, since findCachedView then returns null.
                ProgressBar pb = (ProgressBar)WebFragment.this.findCachedView(R.id.pb_web);
                if(pb != null) {
                    // The bar hides at 100, and the next progress below 100 shows it again, so it
                    // reappears for each new load.
                    if(newProgress == 100) {
                        pb.setVisibility(View.GONE);
                    } else if(View.GONE == pb.getVisibility()) {
                        pb.setVisibility(View.VISIBLE);
                    }

                    pb.setProgress(newProgress);
                }

            }
            /**
             *  WebView中上传图片方式(兼容）
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView this callback will be answered;
                // onActivityResult does so with the picked URI or null.
                WebFragment.setFilePathCallback(WebFragment.this, filePathCallback);
                WebFragment.launchChooser(WebFragment.this);
                return true;
            }

            // Not an override of WebChromeClient: older WebView releases call a method with this
            // signature for file inputs. acceptType and capture are ignored, and the chooser
            // always asks for images.
            public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                WebFragment.setUploadCallback(WebFragment.this, uploadMsg);
                WebFragment.launchChooser(WebFragment.this);
            }

        }));
        ((WebView)this.findCachedView(R.id.wv_detail)).loadUrl(this.url);
    }
}

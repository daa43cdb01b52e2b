/*
 * Hosts ID-card verification in a WebView. The constructor installs a page client that shows
 * progress while a page loads and a chrome client that finishes the view when the page closes its
 * window and turns JavaScript alerts and confirms into native dialogs. loadUrl hands a URL to the
 * view, and submit asks the platform for the verification result and passes it unchanged to the
 * caller's callback.
 */
package com.nd.commplatform.mvp.presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdIdCardInfo;
import com.nd.commplatform.mvp.ipresenter.IVerifyIdCardPresenterNew;
import com.nd.commplatform.mvp.iview.IVerifyIdCardViewNew;

public class VerifyIdCardPresenterNew implements IVerifyIdCardPresenterNew {
	private IVerifyIdCardViewNew view;
	private NdCallbackListener<NdIdCardInfo> callback;

	public VerifyIdCardPresenterNew(IVerifyIdCardViewNew view, NdCallbackListener<NdIdCardInfo> callback) {
		this.view = view;
		this.callback = callback;
		// The clients are installed at construction, so the first loadUrl already drives the
		// progress indicator.
		this.view.setWebViewClient(new WebViewHandler());
		this.view.setWebChromeClient(new WebChromeHandler());
	}
	
	@Override
	public void submit() {
		// No progress is shown for this request; the code and value go to the callback as
		// received.
		NdCommplatform.getInstance().verifyIdCard(view.getContext(), new NdCallbackListener<NdIdCardInfo>() {
            @Override
            public void callback(int errorCode, NdIdCardInfo value) {
            	if (callback != null) {
            		callback.callback(errorCode, value);
            	}
            }
        });
	}

	@Override
	public void loadUrl(String url) {
		view.loadUrl2(url);
	}
	
	private class WebViewHandler extends WebViewClient {

        /**
         * Progress shown in onPageStarted is hidden here once the page has loaded.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            VerifyIdCardPresenterNew.this.view.hideProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            VerifyIdCardPresenterNew.this.view.showProgress();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Certificate errors are not accepted
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * Returns the superclass's decision, so the WebView itself loads each navigated URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    private class WebChromeHandler extends WebChromeClient {

        /**
         * Empty; progress display depends only on the page start and finish events.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            
        }

        @Override
        public void onCloseWindow(WebView window) {
        	// A script closing its window ends the whole view.
        	VerifyIdCardPresenterNew.this.view.finish();
        }

        /**
         * Returning true means the page's alert is handled here. The page waits until
         * result.confirm runs, and since the dialog cannot be cancelled, OK is the only way out.
         */
        @SuppressWarnings("deprecation")
		@Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(VerifyIdCardPresenterNew.this.view.getContext())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            })
                    .setCancelable(false).create().show();
            return true;
        }

        @SuppressWarnings("deprecation")
		@Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(VerifyIdCardPresenterNew.this.view.getContext())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            })
                    .setNeutralButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.cancel();
                                }
                            }).setCancelable(false).show().setCanceledOnTouchOutside(false);
            return true;
        }

    }

}

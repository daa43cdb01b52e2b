/*
 * Subclasses PayJavaScript unchanged, handing the given WebView to its constructor.
 */
package com.nd.commplatform.pay.web;

import android.webkit.WebView;

import com.nd.paysdk.web.PayJavaScript;

public class AndroidJavaScript extends PayJavaScript {

	public AndroidJavaScript(WebView webView) {
		super(webView);
	}

}

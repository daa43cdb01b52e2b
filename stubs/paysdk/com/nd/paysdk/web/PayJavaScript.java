package com.nd.paysdk.web;

import android.webkit.WebView;

/**
 * Stand-in for the pay SDK's script bridge (outside code, not served by any registry). The recharge pages bind it as
 * "ndpaysdk"; it offers the pages no pay calls, so nothing is ever paid through it.
 */
public class PayJavaScript {

	protected final WebView webView;

	public PayJavaScript(WebView webView) {
		this.webView = webView;
	}
}

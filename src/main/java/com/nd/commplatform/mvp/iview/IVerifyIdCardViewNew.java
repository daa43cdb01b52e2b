/*
 * Web view contract for id-card verification that adds nothing to IWebView.
 */
package com.nd.commplatform.mvp.iview;

public interface IVerifyIdCardViewNew extends IWebView {
}

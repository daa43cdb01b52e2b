/*
 * Presenter contract for web pages, with one method that loads a URL.
 */
package com.nd.commplatform.mvp.ipresenter;

public interface IWebViewPresenter {
    void loadUrl(String url);
}

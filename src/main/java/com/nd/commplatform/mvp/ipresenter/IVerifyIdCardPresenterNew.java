/*
 * Web-view presenter contract for id-card verification that adds submit to loadUrl.
 */
package com.nd.commplatform.mvp.ipresenter;

public interface IVerifyIdCardPresenterNew extends IWebViewPresenter {

    void submit();



}

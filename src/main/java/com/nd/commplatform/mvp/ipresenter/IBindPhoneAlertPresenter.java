/*
 * Presenter contract with a single action that shows the bind-phone alert.
 */
package com.nd.commplatform.mvp.ipresenter;

public interface IBindPhoneAlertPresenter {

    void showAlert();
}

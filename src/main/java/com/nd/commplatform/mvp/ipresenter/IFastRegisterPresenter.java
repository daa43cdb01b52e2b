/*
 * Presenter contract for fast registration: bind a phone input, request a verify code, register
 * and toggle the agreement.
 */
package com.nd.commplatform.mvp.ipresenter;

import android.widget.EditText;

/**
 * 快速注册Presenter
 */

public interface IFastRegisterPresenter {
    void bindInput(EditText phoneInput);

    void requestVerifyCode();

    void onRegisterSuccess();

    void register();

    void toggleAgreement();


}

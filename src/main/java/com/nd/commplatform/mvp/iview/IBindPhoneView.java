/*
 * View contract driven by BindPhonePresenter. It supplies the phone and verify-code text with
 * their inputs and hint views, and lets the presenter restyle and enable the send button, show
 * progress and report a successful bind.
 */
package com.nd.commplatform.mvp.iview;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public interface IBindPhoneView {

    String getPhone2();
    String getVerifyCode2();

    void setSendEnabled(Boolean enabeld);
    void setSendClickable(Boolean clickable);

    void setButtonStyle(int styleRes);

    void setSendBackground(int resId);
    void setSendText(String text);

    void showProgress();
    void hideProgress();

    void onBindSuccess();

    EditText getPhoneInput();

    EditText getVerifyInput();

    View getPhoneHint();

    View getVerifyHint();

    Context getContext();

}

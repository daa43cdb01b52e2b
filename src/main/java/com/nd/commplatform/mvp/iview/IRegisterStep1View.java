/*
 * View contract for registration step 1. It covers phone and verify-code text, inputs and hint
 * views, send-button styling and enabling, a settable verify code, agreement checkbox state and
 * progress control.
 */
package com.nd.commplatform.mvp.iview;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public interface IRegisterStep1View {

    String getPhone2();
    String getVerifyCode2();

    void setSendEnabled(Boolean enabeld);
    void setSendClickable(Boolean clickable);

    void setButtonStyle(int styleRes);

    void setSendBackground(int resId);

    void setVerifyCode(String text);

    void showProgress6();

    void showProgress();

    void hideProgress();

    EditText getPhoneInput();

    Context getContext();

    EditText getVerifyInput();

    View getPhoneHint();

    View getVerifyHint();

    boolean isAgreementChecked();
}

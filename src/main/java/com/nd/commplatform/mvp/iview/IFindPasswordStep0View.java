/*
 * View contract for step 0 of password recovery. It covers phone and verify-code inputs with hint
 * views, a captcha image that can be refreshed, a send-enabled switch and progress control.
 */
package com.nd.commplatform.mvp.iview;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public interface IFindPasswordStep0View {

    EditText getPhoneInput();

    String getPhone2();

    String getVerifyCode2();

    void setSendEnabled(Boolean enable);

    Context getContext();

    View getPhoneHint();

    EditText getVerifyInput();

    View getVerifyHint();

    ImageView getCaptchaImage();

    void refreshCaptcha();

    void showProgress();

    void hideProgress();

    void showProgress3();
}

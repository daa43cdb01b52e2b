/*
 * View contract for fast registration. It exposes the phone and verify-code text, phone and
 * password inputs with hint views, a captcha image and the hosting Dialog. It accepts a filled-in
 * phone and password, and controls progress through several show methods and a visibility flag.
 */
package com.nd.commplatform.mvp.iview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public interface IFastRegisterView {

    String getPhone2();

    String getVerifyCode2();

    void setPassword(String password);

    void setPhone(String phone);

    Context getContext();

    boolean isAgreementChecked();

    EditText getPhoneInput();

    EditText getPasswordInput();

    void showProgress();

    void showProgress2();

    void hideProgress();

    ImageView getCaptchaImage();

    View getPhoneHint();

    View getPasswordHint();

    Dialog getDialog();

    void setProgressVisible(boolean visible);
}

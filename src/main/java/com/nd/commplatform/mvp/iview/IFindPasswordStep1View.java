/*
 * View contract for step 1 of password recovery. It supplies the new and confirm passwords, plus
 * the phone and verify code with their inputs and hint views. It lets a presenter set the verify
 * code, style and enable the send button, and show progress.
 */
package com.nd.commplatform.mvp.iview;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public interface IFindPasswordStep1View {
    String getNewPassword();

    String getConfirmPassword();

    String getPhone2();

    String getVerifyCode2();

    void setSendEnabled(Boolean enabeld);

    void setSendClickable(Boolean clickable);

    void setButtonStyle(int styleRes);

    void setSendBackground(int resId);

    void setVerifyCode(String text);

    void showProgress();

    void hideProgress();

    EditText getPhoneInput();

    Context getContext();

    View getPhoneHint();

    EditText getVerifyInput();

    View getVerifyHint();

    void showProgress4();
}

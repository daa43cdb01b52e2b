/*
 * View contract for step 2 of password recovery. It supplies password and confirm inputs with hint
 * and icon views, plus account, phone, token and two verify-code getters. It lets a presenter
 * enable submit, show progress and finish the view.
 */
package com.nd.commplatform.mvp.iview;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public interface IFindPasswordStep2View {

    EditText getConfirmInput();

    String getPhone2();

    View getConfirmHint();

    ImageView getConfirmIcon();

    EditText getPasswordInput();

    String getVerifyCode2();

    View getPasswordHint();

    ImageView getPasswordIcon();

    String getAccount();

    String getVerifyCode();

    void setSubmitEnabled(Boolean enable);

    Context getContext();

    void showProgress();

    void hideProgress();

    void finishView();

    String getPhone();

    String getToken();
}

/*
 * View contract for registration step 2. It covers password and confirm fields with hint and icon
 * views, phone and token getters, a submit-enabled switch, progress control and finishView.
 */
package com.nd.commplatform.mvp.iview;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public interface IRegisterStep2View {

    String getPhone();

    EditText getConfirmInput();

    String getConfirmPassword();

    View getConfirmHint();
    ImageView getConfirmIcon();

    EditText getPasswordInput();

    String getPassword();

    View getPasswordHint();
    ImageView getPasswordIcon();

    String getToken();

    void setSubmitEnabled(Boolean enable);

    Context getContext();

    void showProgress();

    void hideProgress();

    void finishView();
}

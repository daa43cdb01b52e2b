/*
 * View contract for id-card verification. It supplies the real name and id-card number, accepts a
 * name, number and hint, enables submit, shows progress, and switches between the form and view
 * layouts.
 */
package com.nd.commplatform.mvp.iview;

import android.content.Context;

public interface IVerifyIdCardView {

    void finishDialog();
    String getRealName();

    void setName(String userName);
    void setIdCardNumber(String identityCardNumber);

    void setSubmitEnabled(boolean b);
    void setHint(String s);

    String getIdCardNumber();

    void showProgress();
    void hideProgress();

    void showFormLayout();

    Context getContext();

    void showViewLayout();
}

package com.nd.commplatform.mvp.iview;

import android.content.Context;

public interface IVerifyIdCardAlterView {

    void dismiss();
    /**
     * Opens the full ID card verification from the alert.
     */
    void showVerifyIdCard();

    void showProgress();

    Context getContext();    
}

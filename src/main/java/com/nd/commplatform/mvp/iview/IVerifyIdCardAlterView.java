package com.nd.commplatform.mvp.iview;

import android.content.Context;

public interface IVerifyIdCardAlterView {

    void closeView();
    /**
     * Shows the alert once the id-card status is known.
     */
    void showContent();

    void showProgress();

    Context getContext();    
}

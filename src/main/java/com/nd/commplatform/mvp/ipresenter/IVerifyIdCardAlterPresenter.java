/*
 * Presenter contract for the id-card verification alert: start with a Context, cancel or submit.
 */
package com.nd.commplatform.mvp.ipresenter;

import android.content.Context;

public interface IVerifyIdCardAlterPresenter {

    void start(Context context);
    void cancel();
    void submit();

}

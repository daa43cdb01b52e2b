/*
 * Presenter contract for id-card verification: send a verify code, submit or cancel.
 */
package com.nd.commplatform.mvp.ipresenter;

public interface IVerifyIdCardPresenter {

    void sendVerifyCode();

    void submit();

    void cancel();

}

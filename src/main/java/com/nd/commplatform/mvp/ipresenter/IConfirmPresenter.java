/*
 * Presenter contract for a two-choice prompt: confirm or cancel.
 */
package com.nd.commplatform.mvp.ipresenter;

public interface IConfirmPresenter {

    void confirm();

    void cancel();

}

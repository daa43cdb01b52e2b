/*
 * Implements the bind-phone alert by showing the dialog that BindPhoneDialog.getInstance returns
 * for the view's Context.
 */
package com.nd.commplatform.mvp.presenter;

import com.nd.commplatform.mvp.ipresenter.IBindPhoneAlertPresenter;
import com.nd.commplatform.mvp.iview.IBindPhoneAlterView;
import com.nd.commplatform.mvp.view.BindPhoneDialog;

/**
 * 绑定手机提示的Presenter
 */

public class BindPhoneAlterPresenter implements IBindPhoneAlertPresenter {

    private IBindPhoneAlterView view;

    /**
     * Private so that every instance has the view that showAlert dereferences.
     */
    private BindPhoneAlterPresenter(){}

    public BindPhoneAlterPresenter(IBindPhoneAlterView view) {
        this.view = view;
    }

    @Override
    public void showAlert() {
        BindPhoneDialog.getInstance(view.getContext()).show();
    }
}

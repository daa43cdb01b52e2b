/*
 * Backs the prompt dialog that asks the user whether to verify an ID card. submit reports a skip,
 * start opens the full ID-card dialog with the same callback, and cancel first asks the platform
 * for the current verification status. Each path closes the prompt except when cancel finds no
 * finished record, which shows the prompt's content instead.
 */
package com.nd.commplatform.mvp.presenter;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdIdCardInfo;
import com.nd.commplatform.mvp.ipresenter.IVerifyIdCardAlterPresenter;
import com.nd.commplatform.mvp.iview.IVerifyIdCardAlterView;
import com.nd.commplatform.util.HttpToast;

public class VerifyIdCardAlterPresenter implements IVerifyIdCardAlterPresenter {
	private IVerifyIdCardAlterView view;
	/**
	 * May be null; every path checks it before calling it.
	 */
	private NdCallbackListener<NdIdCardInfo> callback;
	
	public VerifyIdCardAlterPresenter(IVerifyIdCardAlterView view, NdCallbackListener<NdIdCardInfo> callback) {
		this.view = view;
		this.callback = callback;
	}
	
	@Override
	public void submit() {
		// Reports -12 with no card info to the caller, then closes the view.
		if (callback != null) {
            callback.callback(-12, null);
        }
		view.closeView();
	}

	@Override
	public void start(Context context) {
		// The caller's callback is handed on, so the result arrives through the full ID-card
		// dialog after this prompt closes.
		NdCommplatform.getInstance().showIdCardDialog(context, callback);
		view.closeView();
	}

	@Override
	public void cancel() {
		// Progress is not hidden here. The view either closes or switches to its content once the
		// status arrives.
		view.showProgress();
        NdCommplatform.getInstance().verifyIdCard(view.getContext(), new NdCallbackListener<NdIdCardInfo>() {

            @Override
            public void callback(int code, NdIdCardInfo value) {
                // Only the four listed statuses are forwarded to the callback. Any other
                // successful status shows the alert, and the callback is not invoked.
                if (code == 0) {
                    if (value != null && (value.getStatus() == 21015 || value.getStatus() == 21016
                            || value.getStatus() == 21030 || value.getStatus() == 21031)) {
                    	if (callback != null) {
                            callback.callback(code, value);
                        }
                    	view.closeView();
                    } else {
                    	view.showContent();
                    }
                } else {
                    // On an error code the toast is shown and the caller still gets the code and
                    // whatever value came back, then the prompt closes.
                    HttpToast.showErrorToast(this, view.getContext(), code);
                    if (callback != null) {
                    	callback.callback(code, value);
                    }
                    view.closeView();
                }
            }
        });
	}
}

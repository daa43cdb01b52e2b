/*
 * A web-view variant of id-card verification, built on BaseWebViewDialog with a url and cookies.
 * getPresenter lazily creates one VerifyIdCardPresenterNew holding this view and the caller's
 * callback. close calls the presenter's submit before the base close, while back press calls
 * finish and skips it. A static instance keeps one dialog per activity and onStop clears it.
 */
package com.nd.commplatform.mvp.view;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIdCardInfo;
import com.nd.commplatform.mvp.ipresenter.IVerifyIdCardPresenterNew;
import com.nd.commplatform.mvp.ipresenter.IWebViewPresenter;
import com.nd.commplatform.mvp.iview.IVerifyIdCardViewNew;
import com.nd.commplatform.mvp.presenter.VerifyIdCardPresenterNew;
import com.nd.commplatform.r.R;

import java.util.Map;

public class VerifyIdCardDialogNew extends BaseWebViewDialog implements IVerifyIdCardViewNew {

    private static VerifyIdCardDialogNew instance = null;
    private IVerifyIdCardPresenterNew presenter;
    private NdCallbackListener<NdIdCardInfo> callback;

    private VerifyIdCardDialogNew(Context context, int themeResId, String url, Map<String, String> cookies, NdCallbackListener<NdIdCardInfo> callback) {
        super(context, themeResId, url, cookies);
        this.callback = callback;
    }

    private VerifyIdCardDialogNew(Context context, String url, Map<String, String> cookies, NdCallbackListener<NdIdCardInfo> callback) {
        this(context, R.style.nd_dialog_full, url, cookies, callback);
    }

    /**
     * Calls from the same activity return the existing dialog with its original url, cookies and
     * callback. For another activity the old dialog goes through close, which also cancels
     * its presenter.
     */
    public static VerifyIdCardDialogNew getInstance(Context context, String url, Map<String, String> cookies, NdCallbackListener<NdIdCardInfo> callback) {
        if (instance != null) {
            Log.d("BaseDialog", "instance()->old:" + instance.toString());
            if (instance.getActivity() != context) {
                Log.d("BaseDialog", "instance()->close");
                instance.close();
            } else {
                return instance;
            }
        }
        instance = new VerifyIdCardDialogNew(context, url, cookies, callback);
        Log.d("BaseDialog", "instance()->new:" +instance.toString());
        return instance;
    }

	/**
	 * The first call creates the presenter and later calls return the same object. The field keeps
	 * the id-card presenter type while the method returns it as an IWebViewPresenter.
	 */
	@Override
    protected IWebViewPresenter getPresenter() {
        if (presenter == null) {
            presenter = new VerifyIdCardPresenterNew(this, callback);
        }
        return presenter;
    }

    /**
     * presenter is read directly, so close needs getPresenter to have run at least once.
     */
    @Override
    public void close() {
        // The presenter passes the id-card status on before the base class closes the dialog.
        presenter.submit();
        super.close();
    }

    /**
     * Back press calls finish rather than close, so it bypasses the presenter.submit that close
     * makes.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the reference makes the next getInstance build a new dialog with fresh url,
        // cookies and callback.
        instance = null;
    }
}

/*
 * A full-screen id-card verification dialog whose content container stays hidden until showContent
 * makes it visible. onCreate builds the views, creates a VerifyIdCardAlterPresenter with this
 * dialog and the caller's callback, and immediately calls its cancel. Clicks map to presenter
 * methods: confirm calls start with the activity, and the close and cancel buttons both call
 * submit. A static instance keeps one dialog per activity until onStop clears it.
 */
package com.nd.commplatform.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIdCardInfo;
import com.nd.commplatform.mvp.ipresenter.IVerifyIdCardAlterPresenter;
import com.nd.commplatform.mvp.iview.IVerifyIdCardAlterView;
import com.nd.commplatform.mvp.presenter.VerifyIdCardAlterPresenter;
import com.nd.commplatform.r.R;

public class VerifyIdCardAlterDialog extends BaseDialog implements IVerifyIdCardAlterView, View.OnClickListener {

    /**
     * Reused by getInstance for the same activity, closed and replaced for another, and cleared in
     * onStop.
     */
    private static VerifyIdCardAlterDialog instance = null;
    private IVerifyIdCardAlterPresenter presenter;
    private NdCallbackListener<NdIdCardInfo> callback;

    private VerifyIdCardAlterDialog(Context context, int themeResId, NdCallbackListener<NdIdCardInfo> callback) {
        super(context, themeResId);
        this.callback = callback;
    }

    private VerifyIdCardAlterDialog(Context context, NdCallbackListener<NdIdCardInfo> callback) {
        this(context, R.style.nd_dialog_full, callback);
    }

    /**
     * Same per-activity reuse as the other dialogs. A different activity closes the old dialog
     * through closeView before a new one is built.
     */
    public static VerifyIdCardAlterDialog getInstance(Context context, NdCallbackListener<NdIdCardInfo> callback) {
        if (instance != null) {
            Log.d("BaseDialog", "instance()->old:" + instance.toString());
            if (instance.getActivity() != context) {
                instance.closeView();
            } else {
                return instance;
            }
        }
        instance = new VerifyIdCardAlterDialog(context, callback);
        Log.d("BaseDialog", "instance()->new:" +instance.toString());
        return instance;
    }

    private void initViews() {
        setContentView(R.layout.nd_dialog_verify_alter);
        getWindow().setGravity(Gravity.FILL);

        // The award tip stays visible only when the activity package is one of the two listed.
        // INVISIBLE keeps the tip's space in the layout, unlike GONE.
        if (!(getActivity().getPackageName().equals("com.tq.my") || getActivity().getPackageName().equals("com.nd.paysdk.demo"))) {
            findViewById(R.id.nd_idcard_alter_my_award_tip).setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.nd_btn_verify_idcard_confirm).setOnClickListener(this);
        findViewById(R.id.nd_btn_verify_idcard_cancle).setOnClickListener(this);
        findViewById(R.id.nd_dialog_close).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        // The dialog never calls callback itself; it only hands it to the presenter.
        presenter = new VerifyIdCardAlterPresenter(this, callback);
        presenter.cancel(); // the presenter's cancel() loads the id-card status

        // Content stays hidden until the presenter reports that it is ready
        findViewById(R.id.nd_dialog_container).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        instance = null;
    }

    @Override
    public void closeView() {
        dismiss();
    }

    /**
     * Close and cancel both go to presenter.submit rather than dismissing directly. Only confirm
     * passes the activity to presenter.start.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.nd_dialog_close) {
            presenter.submit();
        } else if (id == R.id.nd_btn_verify_idcard_confirm) {
            presenter.start(getActivity());
        } else if (id == R.id.nd_btn_verify_idcard_cancle) {
            presenter.submit();
        }
    }

    /**
     * Back press dismisses directly and skips the presenter.submit that the close and cancel
     * buttons trigger.
     */
    @Override
    public void onBackPressed() {
        closeView();
    }

    /**
     * Makes the container hidden in onCreate visible again, then hides the progress indicator.
     */
    @Override
    public void showContent() {
        findViewById(R.id.nd_dialog_container).setVisibility(View.VISIBLE);
        hideProgress();
    }

}

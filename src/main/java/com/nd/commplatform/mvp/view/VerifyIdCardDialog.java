/*
 * A full-screen real-name verification dialog that starts with both its form section and its
 * display section hidden. onCreate creates a VerifyIdCardPresenter with this dialog and the static
 * callback, binds the views, then starts the status query. showFormLayout and showViewLayout make
 * a section visible. The setters fill the display text through format strings, and the getters
 * read the typed name and id number. Closing dismisses the dialog and then calls presenter.cancel.
 */
package com.nd.commplatform.mvp.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIdCardInfo;
import com.nd.commplatform.mvp.ipresenter.IVerifyIdCardPresenter;
import com.nd.commplatform.mvp.iview.IVerifyIdCardView;
import com.nd.commplatform.mvp.presenter.VerifyIdCardPresenter;
import com.nd.commplatform.r.R;

public class VerifyIdCardDialog extends BaseDialog implements IVerifyIdCardView, View.OnClickListener {

    private static VerifyIdCardDialog instance = null;
    private IVerifyIdCardPresenter presenter;
    /**
     * Static, so every instance shares one callback; it is read only when onCreate creates the
     * presenter.
     */
    private static NdCallbackListener<NdIdCardInfo> callback;

    private TextView realNameView;
    private TextView idCardView;
    private TextView antiAddictionView;
    private EditText nameInput;
    private EditText idCardInput;
    private Button confirmButton;

    private LinearLayout formLayout;
    private LinearLayout viewLayout;


    protected VerifyIdCardDialog() {
        super(null, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nd_verify_idcard);
        getWindow().setGravity(Gravity.FILL);

        // The presenter is created before bindViews, but the status query runs only after the views are
        // bound and the listeners set.
        presenter = new VerifyIdCardPresenter(this, callback);

        bindViews();
        setListeners();
        requestData();
    }

    private void bindViews(){
        formLayout = (LinearLayout)findViewById(R.id.nd_layout_verify_idcard_form);
        viewLayout = (LinearLayout)findViewById(R.id.nd_layout_verify_idcard_view);
        realNameView = (TextView)findViewById(R.id.nd_tv_idcard_name);
        idCardView = (TextView)findViewById(R.id.nd_tv_idcard_no);
        antiAddictionView = (TextView)findViewById(R.id.nd_tv_idcard_anti_addiction);
        nameInput = (EditText)findViewById(R.id.nd_et_idcard_name);
        idCardInput = (EditText)findViewById(R.id.nd_et_idcard_no);
        confirmButton = (Button)findViewById(R.id.nd_btn_confirm);
        // Both sections start GONE, taking no space, so nothing shows until showFormLayout or
        // showViewLayout is called.
        formLayout.setVisibility(View.GONE);
        viewLayout.setVisibility(View.GONE);
    }

    private void setListeners() {
        confirmButton.setOnClickListener(this);
        findViewById(R.id.nd_dialog_close).setOnClickListener(this);
    }

    private void requestData() {
        presenter.submit(); // the presenter's submit() loads the id-card status
    }


    @Override
    protected void onStop() {
        super.onStop();
        instance = null;
    }


    /**
     * The close button reaches this method. It dismisses first and only then calls
     * presenter.cancel.
     */
    @Override
    public void finishDialog() {
        dismiss();

        presenter.cancel();
    }

	/**
	 * The name is the argument of the nd_idcard_view_realname format string. The null check makes
	 * calls before bindViews a no-op, and setIdCardNumber and setHint work the same way.
	 */
	@Override
	public void setName(String name) {
        if (realNameView != null) {
            realNameView.setText(getContext().getString(R.string.nd_idcard_view_realname, name));
        }
    }

    @Override
    public void setIdCardNumber(String number) {
        if (idCardView != null) {
            idCardView.setText(getContext().getString(R.string.nd_idcard_view_idcard, number));
        }
    }

    @Override
    public void setHint(String hint) {
        if (antiAddictionView != null) {
            antiAddictionView.setText(getContext().getString(R.string.nd_idcard_view_anti_addiction, hint));
        }
    }

    /**
     * Before bindViews this returns an empty string instead of throwing; getIdCardNumber does the
     * same.
     */
    @Override
    public String getRealName() {
        return nameInput != null ? nameInput.getText().toString() : "";
    }

    @Override
    public String getIdCardNumber() {
        return idCardInput != null ? idCardInput.getText().toString() : "";
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        if (confirmButton != null){
            confirmButton.setEnabled(enabled);
        }
    }

    /**
     * There is no null check here, unlike the setters, so this must run only after bindViews;
     * showViewLayout has the same rule.
     */
    @Override
    public void showFormLayout() {
        formLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void showViewLayout() {
        viewLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Confirm calls presenter.sendVerifyCode. Close goes through finishDialog, so the presenter
     * also gets cancel.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.nd_btn_confirm) {
            presenter.sendVerifyCode();
        }else if (id == R.id.nd_dialog_close) {
            finishDialog();
        }
    }
}

/*
 * Shows the full-screen phone registration dialog, with a mobile number field, a send button that
 * requests a verification code, a code field, an agreement checkbox and link, and a confirm
 * button; RegisterStep1Presenter does the checks and requests. The presenter drives the send
 * button's text, text style, background and enabled state, and the confirm button's enabled state,
 * through the setters below. It reads the input through getPhoneInput, getVerifyInput and
 * isAgreementChecked. One dialog is kept per context object in a static slot. onStop cancels the
 * presenter's countdown and then empties the slot.
 */
package com.nd.commplatform.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.commplatform.mvp.iview.IRegisterStep1View;
import com.nd.commplatform.mvp.presenter.RegisterStep1Presenter;
import com.nd.commplatform.r.R;

public class RegisterStep1Dialog extends BaseDialog implements View.OnClickListener, IRegisterStep1View {

	private static RegisterStep1Dialog instance = null;

	private View closeView;
	private EditText mobileNoEdit;
	private Button sendButton;
	private EditText verifyCodeEdit;
	private Button confirmButton;
	private CheckBox agreementCheckBox;
	private TextView agreementLinkText;

	private View mobileNoHint;
	private View verifyCodeHint;
	private RegisterStep1Presenter presenter;

	private RegisterStep1Dialog(Context context) {
		this(context, R.style.nd_dialog_full);
	}

	private RegisterStep1Dialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * The same context object gets the existing dialog back. Another context dismisses the old
	 * dialog before a new one is built and stored.
	 */
	public static RegisterStep1Dialog showProgressBar(Context context) {
		if (instance != null) {
			Log.d(BaseDialog.class.getSimpleName(), "instance()->old:" + instance.toString());
			if (instance.getActivity() == context) {
				return instance;
			}

			instance.showProgress6();
		}
		instance = new RegisterStep1Dialog(context);
		Log.d(BaseDialog.class.getSimpleName(), "instance()->new:" + instance.toString());
		return instance;
	}

	private void initViews() {
		closeView = findViewById(R.id.nd_dialog_close);
		mobileNoEdit = (EditText) findViewById(R.id.nd_et_mobile_no);
		sendButton = (Button) findViewById(R.id.nd_btn_send);
		verifyCodeEdit = (EditText) findViewById(R.id.nd_et_verify_code);
		confirmButton = (Button) findViewById(R.id.nd_btn_confirm);
		agreementCheckBox = (CheckBox) findViewById(R.id.nd_dialog_cb_agreement);
		agreementLinkText = (TextView) findViewById(R.id.nd_dialog_agreement_link);
		mobileNoHint = findViewById(R.id.nd_layout_mobile_no);
		verifyCodeHint = findViewById(R.id.nd_layout_verify_code);
	}

	private void initListeners() {
		closeView.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		agreementLinkText.setOnClickListener(this);
		// Must run after initViews, because the presenter reaches the fields and hint views
		// through this dialog's getters.
		presenter.addTextWatchers();
	}

	private void initData() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.nd_dialog_close) {
			showProgress6();
		} else if (id == R.id.nd_btn_send) {
			presenter.requestVerifyCode();
		} else if (id == R.id.nd_btn_confirm) {
			presenter.register();
		} else if (id == R.id.nd_dialog_agreement_link) {
			presenter.showAgreement();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nd_phone_register_step1_new);
		getWindow().setGravity(Gravity.FILL);
		presenter = new RegisterStep1Presenter(this);
		initViews();
		initListeners();
		initData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops the presenter's countdown when the dialog stops, before the slot is cleared for
		// the next showProgressBar call.
		presenter.cancelCountdown();
		instance = null;
	}

	@Override
	public String getPhone2() {
		return mobileNoEdit.getText().toString();
	}

	@Override
	public void setButtonStyle(int resId) {
		sendButton.setTextAppearance(getContext(), resId);
	}

	@Override
	public void setSendEnabled(Boolean enabled) {
		// Toggles only the confirm button; setSendClickable toggles the send button.
		confirmButton.setEnabled(enabled);

	}

	@Override
	public void setVerifyCode(String content) {
		// Writes the given text onto the send button, not into the code field.
		sendButton.setText(content);
	}

	@Override
	public String getVerifyCode2() {
		return verifyCodeEdit.getText().toString();
	}

	@Override
	public void setSendBackground(int resId) {
		sendButton.setBackgroundResource(resId);
	}

	@Override
	public void setSendClickable(Boolean enabled) {
		// Enables or disables the send button itself, separately from the confirm button.
		sendButton.setEnabled(enabled);
	}

	@Override
	public void showProgress6() {
		dismiss();
	}

	@Override
	public EditText getPhoneInput() {
		return mobileNoEdit;
	}

	@Override
	public EditText getVerifyInput() {
		return verifyCodeEdit;
	}

	@Override
	public View getPhoneHint() {
		return mobileNoHint;
	}

	@Override
	public View getVerifyHint() {
		return verifyCodeHint;
	}

	@Override
	public boolean isAgreementChecked() {
		// Reads the checkbox state at each call, so the result follows the box at the moment the
		// presenter asks.
		return agreementCheckBox.isChecked();
	}
}

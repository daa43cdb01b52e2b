/*
 * Shows the full-screen phone step of password recovery: the user enters a mobile number, taps
 * send to request a verification code, types the code and confirms, while
 * FindPasswordStep1Presenter does the checks and requests. The two strings passed to getInstance
 * are kept in fields and read back by the presenter through getNewPassword and getConfirmPassword.
 * The presenter drives the send button's text, text style, background and enabled state through
 * the setters below. onStop cancels the presenter's countdown and then empties the static slot, so
 * the next getInstance call builds a fresh dialog.
 */
package com.nd.commplatform.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.commplatform.mvp.iview.IFindPasswordStep1View;
import com.nd.commplatform.mvp.presenter.FindPasswordStep1Presenter;
import com.nd.commplatform.r.R;

public class FindPasswordStep1Dialog extends BaseDialog implements View.OnClickListener, IFindPasswordStep1View {

	private static FindPasswordStep1Dialog instance = null;

	private View closeView;
	private EditText mobileNoEdit;
	private Button sendButton;
	private EditText verifyCodeEdit;
	private Button confirmButton;
	private TextView normalFindPasswordText;
	private View mobileHint;
	private View verifyHint;
	private FindPasswordStep1Presenter presenter;
	/**
	 * Set once by the constructor and returned as-is by getNewPassword; nothing in this class
	 * changes it.
	 */
	private String mobileNo;
	/**
	 * Set once by the constructor and returned as-is by getConfirmPassword.
	 */
	private String verifyInfo;

	private FindPasswordStep1Dialog(Context context, int theme) {
		super(context, theme);
	}

	private FindPasswordStep1Dialog(Context context, String mobileNo, String verifyInfo) {
		this(context, R.style.nd_dialog_full);
		this.mobileNo = mobileNo;
		this.verifyInfo = verifyInfo;
	}

	/**
	 * When a dialog already exists for the same context object, it is returned and the new
	 * mobileNo and verifyInfo are ignored. Otherwise the old dialog is dismissed and a new one
	 * keeps the given strings.
	 */
	public static FindPasswordStep1Dialog getInstance(Context context, String mobileNo, String verifyInfo) {
		if (instance != null) {
			Log.d(BaseDialog.class.getSimpleName(), "instance()->old:" + instance.toString());
			if (instance.getActivity() == context) {
				return instance;
			}

			instance.showProgress4();
		}
		instance = new FindPasswordStep1Dialog(context, mobileNo, verifyInfo);
		Log.d(BaseDialog.class.getSimpleName(), "instance()->new:" + instance.toString());
		return instance;
	}

	private void initViews() {
		closeView = findViewById(R.id.nd_dialog_close);
		mobileNoEdit = (EditText) findViewById(R.id.nd_et_mobile_no);
		sendButton = (Button) findViewById(R.id.nd_btn_send);
		verifyCodeEdit = (EditText) findViewById(R.id.nd_et_verify_code);
		confirmButton = (Button) findViewById(R.id.nd_btn_confirm);
		normalFindPasswordText = (TextView) findViewById(R.id.nd_tv_normal_find_password);
		mobileHint = findViewById(R.id.nd_layout_mobile_no);
		verifyHint = findViewById(R.id.nd_layout_verify_code);
	}

	private void initListeners() {
		closeView.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		normalFindPasswordText.setOnClickListener(this);
		// Must follow initViews, because the presenter reaches the two fields and hint views
		// through this dialog's getters.
		presenter.bindTextWatchers();
	}

	private void loadData() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.nd_dialog_close) {
			showProgress4();
		} else if (id == R.id.nd_btn_send) {
			presenter.sendPhoneVerifyCode();
		} else if (id == R.id.nd_btn_confirm) {
			presenter.submitVerifyCode();
		} else if (id == R.id.nd_tv_normal_find_password) {
			presenter.openHelpPage();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nd_find_password_step1_new);
		getWindow().setGravity(Gravity.FILL);
		presenter = new FindPasswordStep1Presenter(this);
		initViews();
		initListeners();
		loadData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancels the presenter's countdown when the dialog stops, before the static slot is
		// cleared.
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

	/**
	 * Toggles only the confirm button; the send button is toggled separately through
	 * setSendClickable.
	 */
	@Override
	public void setSendEnabled(Boolean enabled) {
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
		sendButton.setEnabled(enabled);
	}

	@Override
	public void showProgress4() {
		dismiss();
	}

	@Override
	public EditText getPhoneInput() {
		return verifyCodeEdit;
	}

	@Override
	public View getPhoneHint() {
		return mobileHint;
	}

	@Override
	public EditText getVerifyInput() {
		return mobileNoEdit;
	}

	@Override
	public View getVerifyHint() {
		return verifyHint;
	}

	@Override
	public String getNewPassword() {
		return mobileNo;
	}

	@Override
	public String getConfirmPassword() {
		return verifyInfo;
	}
}

/*
 * Full-screen form for binding a phone number. The user enters a mobile number, taps send so
 * BindPhonePresenter can request a verification code, then enters the code and confirms. The
 * presenter reads the fields through getPhone2 and getVerifyCode2 and drives the buttons through
 * the setter methods. It also receives the raw inputs and their layouts to attach its text
 * watchers. onStop stops the presenter's timer and clears the one-per-context static instance.
 */
package com.nd.commplatform.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nd.commplatform.mvp.iview.IBindPhoneView;
import com.nd.commplatform.mvp.presenter.BindPhonePresenter;
import com.nd.commplatform.r.R;

public class BindPhoneDialog extends BaseDialog implements
		View.OnClickListener, IBindPhoneView {

	private View closeView;

	private EditText mobileInput;

	private Button sendButton;

	private EditText verifyCodeInput;

	private Button confirmButton;
	
	private View mobileLayout;
	
	private View verifyCodeLayout;

	private BindPhonePresenter presenter;

	private static BindPhoneDialog instance = null;

	private BindPhoneDialog(Context context) {
		this(context, R.style.nd_dialog_full);
	}

	private BindPhoneDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * For a different context, the old dialog is dismissed through onBindSuccess, which only calls
	 * dismiss, before a new one replaces the field.
	 */
	public static BindPhoneDialog getInstance(Context context) {
		if (instance != null) {
			Log.d("BaseDialog", "instance()->old:" + instance.toString());
			if (instance.getActivity() == context) {
				return instance;
			} else {
				instance.onBindSuccess();
			}
		}
		instance = new BindPhoneDialog(context);
		Log.d("BaseDialog", "instance()->new:" + instance.toString());
		return instance;
	}

	private void initViews() {
		closeView = findViewById(R.id.nd_dialog_close);

		mobileInput = (EditText) findViewById(R.id.nd_et_mobile_no);

		sendButton = (Button) findViewById(R.id.nd_btn_send);

		verifyCodeInput = (EditText) findViewById(R.id.nd_et_verify_code);

		confirmButton = (Button) findViewById(R.id.nd_btn_confirm);
		
		mobileLayout = findViewById(R.id.nd_layout_mobile_no);
		
		verifyCodeLayout = findViewById(R.id.nd_layout_verify_code);
		
	}

	private void bindListeners() {
		closeView.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		// Runs after initViews so the presenter can fetch the inputs through getPhoneInput and
		// getVerifyInput when adding watchers. It also needs presenter, which onCreate sets first.
		presenter.addTextWatchers();
	}

	private void setupExtras() {

	}

	@Override
	public String getPhone2() {
		return mobileInput.getText().toString();
	}

	/**
	 * Changes only the send button's text appearance, using the setTextAppearance overload that
	 * takes a Context and a style resource.
	 */
	@Override
	public void setButtonStyle(int resId) {
		sendButton.setTextAppearance(getContext(), resId);
	}

	@Override
	public void setSendEnabled(Boolean isSendEnabled) {
		confirmButton.setEnabled(isSendEnabled);
	}

	@Override
	public void setSendText(String text) {
		sendButton.setText(text);
	}

	@Override
	public String getVerifyCode2() {
		return verifyCodeInput.getText().toString();
	}

	@Override
	public void setSendBackground(int resId) {
		sendButton.setBackgroundResource(resId);
	}

	@Override
	public void setSendClickable(Boolean isClickable) {
		sendButton.setEnabled(isClickable);
	}

	/**
	 * 关闭窗口
	 */
	@Override
	public void onBindSuccess() {
		dismiss();
	}
	
	@Override
	public EditText getPhoneInput() {
		return mobileInput;
	}
	
	@Override
	public EditText getVerifyInput() {
		return verifyCodeInput;
	}
	
	@Override
	public View getPhoneHint() {
		return mobileLayout;
	}
	
	@Override
	public View getVerifyHint() {
		return verifyCodeLayout;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.nd_dialog_close) {
			// The close control reuses onBindSuccess, so both closing and a finished bind simply
			// dismiss the dialog.
			onBindSuccess();

		} else if (id == R.id.nd_btn_send) {
			presenter.sendVerifyCode();

		} else if (id == R.id.nd_btn_confirm) {
			presenter.bindPhone();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nd_bind_phone_new);
		getWindow().setGravity(Gravity.FILL);

		presenter = new BindPhonePresenter(this);
		
		initViews();
		bindListeners();
		setupExtras();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The presenter's timer is stopped before the instance field is cleared. presenter is set
		// in onCreate, which runs before the dialog can stop.
		presenter.stopTimer();
		instance = null;
	}

}

/*
 * Full-screen quick-registration form with account and password fields, an agreement checkbox and
 * link, an eye icon and a register button, all driven by a FastRegisterPresenter created in
 * onCreate. The presenter reads and fills the fields through getPhone2, setPhone, getVerifyCode2
 * and setPassword, and toggles the register button through setProgressVisible. It receives the raw
 * inputs, layouts and the eye icon through the getters. Closing goes through showProgress2, which
 * dismisses the dialog. getInstance keeps one dialog per context, and onStop clears it.
 */
package com.nd.commplatform.mvp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.commplatform.mvp.ipresenter.IFastRegisterPresenter;
import com.nd.commplatform.mvp.iview.IFastRegisterView;
import com.nd.commplatform.mvp.presenter.FastRegisterPresenter;
import com.nd.commplatform.r.R;

public class FastRegisterDialog extends BaseDialog implements
		View.OnClickListener, IFastRegisterView {

	private EditText accountInput;

	private EditText passwordInput;

	private ImageView passwordEyeView;

	private Button registerButton;

	private CheckBox agreementCheckBox;

	private TextView agreementLink;

	private View closeView;

	private View accountLayout;

	private View passwordLayout;

	private IFastRegisterPresenter presenter;

	private static FastRegisterDialog instance = null;

	public FastRegisterDialog(Context context) {
		this(context, R.style.nd_dialog_full);
	}

	private FastRegisterDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * For another context, the old dialog is dismissed through showProgress2 before the
	 * replacement is built.
	 */
	public static FastRegisterDialog getInstance(Context context) {
		if (instance != null) {
			Log.d("BaseDialog", "instance()->old:" + instance.toString());
			if (instance.getActivity() == context) {
				return instance;
			} else {
				instance.showProgress2();
			}
		}
		instance = new FastRegisterDialog(context);
		Log.d("BaseDialog", "instance()->new:" + instance.toString());
		return instance;
	}

	private void initViews() {
		accountInput = (EditText) findViewById(R.id.nd_et_login_account);

		passwordInput = (EditText) findViewById(R.id.nd_et_login_password);

		passwordEyeView = (ImageView) findViewById(R.id.nd_iv_password_eye);

		registerButton = (Button) findViewById(R.id.nd_btn_register);

		closeView = findViewById(R.id.nd_dialog_close);

		agreementCheckBox = (CheckBox) findViewById(R.id.nd_dialog_cb_agreement);

		agreementLink = (TextView) findViewById(R.id.nd_dialog_agreement_link);

		accountLayout = findViewById(R.id.nd_layout_login_account);

		passwordLayout = findViewById(R.id.nd_layout_login_password);

	}

	private void bindListeners() {
		registerButton.setOnClickListener(this);
		closeView.setOnClickListener(this);
		agreementLink.setOnClickListener(this);
		passwordEyeView.setOnClickListener(this);

		// Called once during creation, after the views are looked up, so the presenter can reach
		// them through the getters.
		presenter.onRegisterSuccess();
	}

	/**
	 * Last step of onCreate, so presenter.register runs only after the views and listeners are in
	 * place.
	 */
	private void loadData() {
		presenter.register();
	}

	@Override
	public String getPhone2() {
		return accountInput.getText().toString();
	}

	@Override
	public void setPhone(String account) {
		accountInput.setText(account);
	}

	@Override
	public void setProgressVisible(boolean visible) {
		// The flag sets the register button's enabled state directly: true enables it, false
		// disables it.
		registerButton.setEnabled(visible);
	}

	@Override
	public String getVerifyCode2() {
		return passwordInput.getText().toString();
	}

	@Override
	public void setPassword(String password) {
		passwordInput.setText(password);
	}

	@Override
	public void showProgress2() {
		dismiss();
	}

	@Override
	public boolean isAgreementChecked() {
		return agreementCheckBox.isChecked();
	}
	
	@Override
	public Dialog getDialog() {
		// Returns the static instance, not this dialog. After onStop clears the field it returns
		// null, and if a newer dialog has replaced it, it returns that newer dialog.
		return instance;
	}
	
	@Override
	public ImageView getCaptchaImage() {
		// Returns the eye icon view to the presenter.
		return passwordEyeView;
	}
	
	@Override
	public EditText getPhoneInput() {
		return accountInput;
	}
	
	@Override
	public EditText getPasswordInput() {
		return passwordInput;
	}
	
	@Override
	public View getPhoneHint() {
		return accountLayout;
	}
	
	@Override
	public View getPasswordHint() {
		return passwordLayout;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.nd_btn_register) {
			presenter.requestVerifyCode();
		} else if (id == R.id.nd_iv_password_eye) {
			// The eye icon passes the password field to the presenter's bindInput.
			presenter.bindInput(passwordInput);
		} else if (id == R.id.nd_dialog_agreement_link) {
			presenter.toggleAgreement();
		} else if (id == R.id.nd_dialog_close) {
			showProgress2();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nd_fast_register_new);

		getWindow().setGravity(Gravity.FILL);

		// The presenter must exist before bindListeners and loadData, which both call into it.
		presenter = new FastRegisterPresenter(this);

		initViews();
		bindListeners();
		loadData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		instance = null;
	}
}

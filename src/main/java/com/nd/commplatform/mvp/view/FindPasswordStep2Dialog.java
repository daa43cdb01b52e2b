/*
 * Shows the full-screen final step of password recovery: the new password is typed twice, each
 * field has an eye icon, and the submit button hands off to FindPasswordStep2Presenter. The four
 * strings passed to getInstance are kept in fields and read back by the presenter: getPhone
 * returns phoneNo, getToken returns verifyCode, getPhone2 returns userId, and getVerifyCode2
 * returns token. The text of the two password fields comes from getVerifyCode (first field) and
 * getAccount (confirm field). There is one dialog per context object, as in the other dialogs.
 * finishView dismisses the dialog, and onStop empties the static slot.
 */
package com.nd.commplatform.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.nd.commplatform.mvp.iview.IFindPasswordStep2View;
import com.nd.commplatform.mvp.presenter.FindPasswordStep2Presenter;
import com.nd.commplatform.r.R;

public class FindPasswordStep2Dialog extends BaseDialog implements View.OnClickListener, IFindPasswordStep2View {

	private static FindPasswordStep2Dialog instance = null;

	private View closeView;
	private EditText passwordEdit;
	private EditText passwordConfirmEdit;
	private ImageView passwordIcon;
	private ImageView confirmIcon;
	private Button modifyPasswordBtn;
	private FindPasswordStep2Presenter presenter;
	private String phoneNo;
	private String verifyCode;
	private String userId;
	private String token;
	private View passwordHint;
	private View confirmPasswordHint;

	private FindPasswordStep2Dialog(Context context, int theme) {
		super(context, theme);
	}

	private FindPasswordStep2Dialog(Context context, String phoneNo, String verifyCode, String userId, String token) {
		this(context, R.style.nd_dialog_full);
		this.phoneNo = phoneNo;
		this.verifyCode = verifyCode;
		this.userId = userId;
		this.token = token;
	}

	/**
	 * When a dialog already exists for the same context object, it is returned and all four new
	 * strings are ignored. Otherwise the old dialog is closed and a new one stores the given
	 * values.
	 */
	public static FindPasswordStep2Dialog getInstance(Context context, String phoneNo, String verifyCode, String userId, String token) {
		if (instance != null) {
			Log.d(BaseDialog.class.getSimpleName(), "instance()->old:" + instance.toString());
			if (instance.getActivity() == context) {
				return instance;
			}

			// Closes the other context's dialog through finishView, which only dismisses it.
			instance.finishView();
		}
		instance = new FindPasswordStep2Dialog(context, phoneNo, verifyCode, userId, token);
		Log.d(BaseDialog.class.getSimpleName(), "instance()->new:" + instance.toString());
		return instance;
	}

	private void initViews() {
		closeView = findViewById(R.id.nd_dialog_close);
		passwordEdit = (EditText) findViewById(R.id.nd_et_password);
		passwordConfirmEdit = (EditText) findViewById(R.id.nd_et_confirm_password);
		passwordIcon = (ImageView) findViewById(R.id.nd_iv_password_eye);
		confirmIcon = (ImageView) findViewById(R.id.nd_iv_confirm_password_eye);
		modifyPasswordBtn = (Button) findViewById(R.id.btn_modify_password);
		passwordHint = findViewById(R.id.nd_layout_password);
		confirmPasswordHint = findViewById(R.id.nd_layout_confirm_password);
	}

	private void initListeners() {
		closeView.setOnClickListener(this);
		passwordIcon.setOnClickListener(this);
		confirmIcon.setOnClickListener(this);
		modifyPasswordBtn.setOnClickListener(this);
		// Must run after initViews, because the presenter reaches the fields, icons and hint views
		// through this dialog's getters.
		presenter.bindTextWatchers();
	}

	private void loadData() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.nd_dialog_close) {
			finishView();
		} else if (id == R.id.btn_modify_password) {
			presenter.resetPassword();
		} else if (id == R.id.nd_iv_password_eye) {
			// Passes the field itself, so the presenter can switch how that field shows its text;
			// it reaches the matching eye icon through getPasswordIcon.
			presenter.togglePasswordVisibility(passwordEdit);
		} else if (id == R.id.nd_iv_confirm_password_eye) {
			presenter.toggleConfirmVisibility(passwordConfirmEdit);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nd_find_password_step2_new);
		getWindow().setGravity(Gravity.FILL);
		presenter = new FindPasswordStep2Presenter(this);
		initViews();
		initListeners();
		loadData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		instance = null;
	}

	@Override
	public String getPhone2() {
		// Returns the userId string given to getInstance, not any field text.
		return userId;
	}

	@Override
	public void setSubmitEnabled(Boolean enabled) {
		modifyPasswordBtn.setEnabled(enabled);
	}

	@Override
	public String getVerifyCode2() {
		// Returns the token string given to getInstance.
		return token;
	}

	@Override
	public void finishView() {
		dismiss();
	}

	@Override
	public ImageView getPasswordIcon() {
		return passwordIcon;
	}

	@Override
	public ImageView getConfirmIcon() {
		return confirmIcon;
	}

	@Override
	public String getAccount() {
		// Returns the text typed in the confirm password field.
		return passwordConfirmEdit.getText().toString();
	}

	@Override
	public EditText getPasswordInput() {
		return passwordEdit;
	}

	@Override
	public EditText getConfirmInput() {
		return passwordConfirmEdit;
	}

	@Override
	public View getPasswordHint() {
		return passwordHint;
	}

	@Override
	public View getConfirmHint() {
		return confirmPasswordHint;
	}

	@Override
	public String getVerifyCode() {
		// Returns the text typed in the first password field.
		return passwordEdit.getText().toString();
	}

	@Override
	public String getPhone() {
		return phoneNo;
	}

	@Override
	public String getToken() {
		// Returns the verifyCode string given to getInstance.
		return verifyCode;
	}

}

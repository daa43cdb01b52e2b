/*
 * Validates and submits a phone-based password reset, and gives live feedback on the two password
 * fields of the same view. resetPassword checks the inputs in a fixed order and shows a toast for
 * the first failure only. When every check passes, it calls the SDK's modifyPhonePassword with
 * submit disabled and progress shown until the callback restores them. bindTextWatchers clears the
 * invalid background of the password and confirmation fields as the user edits them. The two
 * toggle methods switch each field between masked and plain text, each keeping its own boolean
 * state.
 */
package com.nd.commplatform.mvp.presenter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.mvp.iview.IFindPasswordStep2View;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.InputValidUtil;
import com.nd.commplatform.util.ND2UIUtil;

public class FindPasswordStep2Presenter {

	private IFindPasswordStep2View view;

	/**
	 * Unused no-argument constructor; only the public constructor sets view, which every method
	 * dereferences.
	 */
	private FindPasswordStep2Presenter() {

	}

	public FindPasswordStep2Presenter(IFindPasswordStep2View view) {
		this.view = view;
	}

	/**
	 * 修改密码
	 */
	public void resetPassword() {
		// Roles come from these getters as they stand: getPhone gives the account, getPhone2 the
		// phone, getVerifyCode2 the captcha, getVerifyCode the new password and getAccount its
		// confirmation.
		String account = view.getPhone();
		String token = view.getToken();
		String phone = view.getPhone2();
		String captcha = view.getVerifyCode2();
		String password = view.getVerifyCode();
		String confirm = view.getAccount();
		// Checks stop at the first failure, so one toast is shown per attempt; e.g. an empty phone
		// with an empty captcha reports only the phone hint.
		if (TextUtils.isEmpty(phone)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_phone_register_hint);
		} else if (!ND2UIUtil.isValidPhone(phone)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_sdk_error_phoneno_invalid);
		} else if (TextUtils.isEmpty(captcha)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_phone_verifycode_hint);
		} else if (!ND2UIUtil.isValidVerifyCode(captcha)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_phone_verifycode_invalid);
		} else if (password == null || password.length() == 0) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_password_null);
			InputValidUtil.setInputBackground(view.getPasswordHint(), false);
		} else if (!ND2UIUtil.isValidPassword(password)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_password_check);
			InputValidUtil.setInputBackground(view.getPasswordHint(), false);
		} else if (!password.equals(confirm)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_error_no_password_no_equal);
			InputValidUtil.setInputBackground(view.getConfirmHint(), false);
		} else {
			// 修改密码
			view.setSubmitEnabled(false);
			// Submit stays disabled and progress visible until the callback runs, so a second tap
			// cannot send another request while one is pending.
			view.showProgress();
			NdCommplatformSdk.getInstance().modifyPhonePassword(account, phone, captcha, token, password,
					view.getContext(), new NdCallbackListener<Object>() {
						@Override
						public void callback(
								int status, Object data) {
							view.hideProgress();
							view.setSubmitEnabled(true);
							// Status 0 means success: toast and close the view; any other status
							// is turned into an error toast by HttpToast.
							if (status == 0) {
								HttpToast.showToastRes(view.getContext(), R.string.nd_modify_password_success);
								view.finishView();
							} else {
								HttpToast.showErrorToast(this, view.getContext(), status);
							}
						}
					});
		}
	}

	/**
	 * True while the password field shows plain text; starts masked and changes only in
	 * togglePasswordVisibility.
	 */
	private boolean passwordVisible = false;

	/**
	 * Each call flips the state: masked becomes visible with the open-eye icon, visible goes back
	 * to masked text with the closed-eye icon.
	 */
	public void togglePasswordVisibility(EditText passwordEditText) {
		if (passwordVisible) {
			passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			view.getPasswordIcon().setImageResource(R.drawable.nd_icon_eye);
			passwordVisible = false;
		} else {
			passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			view.getPasswordIcon().setImageResource(R.drawable.nd_icon_eye_on);
			passwordVisible = true;
		}
	}

	public void bindTextWatchers() {
		view.getPasswordInput().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// text发生改变则重置background
				Log.d("onTextChanged", s.toString());
				// These watchers only reset the background to valid and never mark it invalid;
				// that happens in resetPassword. An empty field or one passing isValidPassword
				// clears the mark.
				if (s.toString().length() > 0) {
					if (ND2UIUtil.isValidPassword(s.toString())) {
						InputValidUtil.setInputBackground(view.getPasswordHint(), true);
					}
				} else {
					InputValidUtil.setInputBackground(view.getPasswordHint(), true);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		// 确认密码
		view.getConfirmInput().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// text发生改变则重置background
				if (s.toString().length() > 0) {
					// Both fields are read again from the view on each edit of the confirmation,
					// so typing that makes them equal clears the mark.
					if (view.getVerifyCode().equals(view.getAccount())) {
						InputValidUtil.setInputBackground(view.getConfirmHint(), true);
					}
				} else {
					InputValidUtil.setInputBackground(view.getConfirmHint(), true);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
	}

	/**
	 * Separate state for the confirmation field, so the two fields toggle independently.
	 */
	private boolean confirmVisible = false;

	public void toggleConfirmVisibility(EditText confirmEditText) {
		if (confirmVisible) {
			confirmEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			view.getConfirmIcon().setImageResource(R.drawable.nd_icon_eye);
			confirmVisible = false;
		} else {
			confirmEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			view.getConfirmIcon().setImageResource(R.drawable.nd_icon_eye_on);
			confirmVisible = true;
		}
	}
}

/*
 * Drives the second registration step: it validates the phone, verification code, password and its
 * repeat, then registers through the SDK and reports the outcome to the platform's login and
 * register listeners. On success it closes this view and the login dialog, and may show an ID-card
 * verification dialog before reporting login. Two flags remember whether each password field is
 * shown in clear text, and text watchers clear error backgrounds as input becomes valid.
 */
package com.nd.commplatform.mvp.presenter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdIdCardInfo;
import com.nd.commplatform.mvp.iview.IRegisterStep2View;
import com.nd.commplatform.mvp.view.LoginDialog;
import com.nd.commplatform.mvp.view.VerifyIdCardAlterDialog;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.InputValidUtil;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.util.NDProcessResult;

public class RegisterStep2Presenter {
	private IRegisterStep2View view;
	/**
	 * Both flags start false, which assumes both fields start masked; each toggle method flips its
	 * own flag.
	 */
	private boolean passwordVisible = false;
	private boolean repeatPasswordVisible = false;
	
	private RegisterStep2Presenter() {
	}

	public RegisterStep2Presenter(IRegisterStep2View view) {
		this.view = view;
	}
	
	/**
	 * Each check returns on the first failure. Phone and code failures show only a toast, while
	 * password failures also mark the related field.
	 */
	public void register() {
        final String phone = view.getPhone();
        // The verification code is read from getToken.
        final String verifyCode = view.getToken();
        final String password = view.getPassword();
        final String repassword = view.getConfirmPassword();
        if (TextUtils.isEmpty(phone)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_phone_register_hint);
            return;
        }
        if (!ND2UIUtil.isValidPhone(phone)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_sdk_error_phoneno_invalid);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_phone_verifycode_hint);
            return;
        }
        if (!ND2UIUtil.isValidVerifyCode(verifyCode)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_phone_verifycode_invalid);
            return;
        }
        if (password == null || password.length() == 0) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_password_null);
            InputValidUtil.setInputBackground(view.getPasswordHint(), false);
            return;
        }
        if (!ND2UIUtil.isValidPassword(password)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_password_check);
            InputValidUtil.setInputBackground(view.getPasswordHint(), false);
            return;
        }
        // A null repeat fails this comparison and is reported as a mismatch.
        if (!password.equals(repassword)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_error_no_password_no_equal);
            InputValidUtil.setInputBackground(view.getConfirmHint(), false);
            return;
        }

        view.setSubmitEnabled(false);

        view.showProgress();
        // The parameters are final so the nested ID-card callback can report the same code later.
        NdCommplatformSdk.getInstance().phoneRegister(phone, verifyCode, password, view.getContext(), new NdCallbackListener() {
            @Override
            public void callback(final int code, final Object value) {
                view.hideProgress();
                view.setSubmitEnabled(true);
                if (code == 0) {
                    // The success code is stored under both keys 1 and 3.
                    NDProcessResult.setResult(1, code);
                    NDProcessResult.setResult(3, code);
                    HttpToast.showToastRes(view.getContext(), R.string.nd_register_success);
                    view.finishView();

                    LoginDialog.closeDialogInstance2();
                    // With ID-card verification on, the login result is reported only when the
                    // verification dialog calls back. Otherwise it is reported at once.
                    if (ConstantParam.idCardVerifyEnabled) {
                        VerifyIdCardAlterDialog.getInstance(view.getContext(), new NdCallbackListener<NdIdCardInfo>() {
                            @Override
                            public void callback(int id, NdIdCardInfo value) {
                                NdMiscCallbackListener.notifyLoginResult(code);
                            }
                        }).show();
                    } else {
                        NdMiscCallbackListener.notifyLoginResult(code);
                    }
                } else {
                    HttpToast.showErrorToast(this, view.getContext(), code);
                    //如果注册返回失败，也需要调用登陆回调方法，返回一个登陆失败
                    NdMiscCallbackListener.notifyLoginResult(code);
                }
                // Runs for every result. In the ID-card branch it fires before the login result,
                // because that dialog answers later.
                NdMiscCallbackListener.notifyRegisterResult(code);
            }
        });
    }
	
	/**
	 * Hiding sets class text plus the password variation. Showing sets the visible-password
	 * variation alone, and the eye_on icon marks the clear-text state.
	 */
	public void togglePasswordVisibility(EditText passwordInput) {
        if (passwordVisible) {
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            view.getPasswordIcon().setImageResource(R.drawable.nd_icon_eye);
            passwordVisible = false;
        } else {
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            view.getPasswordIcon().setImageResource(R.drawable.nd_icon_eye_on);
            passwordVisible = true;
        }
    }
	
	/**
	 * Same as togglePasswordVisibility, but for the repeat field with its own flag and icon.
	 */
	public void toggleRepeatPasswordVisibility(EditText passwordInput) {
        if (repeatPasswordVisible) {
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            view.getConfirmIcon().setImageResource(R.drawable.nd_icon_eye);
            repeatPasswordVisible = false;
        } else {
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            view.getConfirmIcon().setImageResource(R.drawable.nd_icon_eye_on);
            repeatPasswordVisible = true;
        }
    }
	
	public void addTextWatchers() {
		view.getPasswordInput().addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
            	if (arg0.toString().length() > 0) {
            		if (ND2UIUtil.isValidPassword(arg0.toString())) {
            			InputValidUtil.setInputBackground(view.getPasswordHint(), true);
            		}	
            	} else {
            		InputValidUtil.setInputBackground(view.getPasswordHint(), true);
            	}
			}
		});
		
		// The repeat field is compared with the password on each change. Editing the password
		// field does not recheck the repeat.
		view.getConfirmInput().addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
            	if (arg0.toString().length() > 0) {
            		if (view.getPassword().equals(view.getConfirmPassword())) {
            			InputValidUtil.setInputBackground(view.getConfirmHint(), true);
            		}	
            	} else {
            		InputValidUtil.setInputBackground(view.getConfirmHint(), true);
            	}
			}
		});
	}
}

/*
 * Handles the first password-recovery step: an account and the text of a captcha image are checked
 * locally, then sent to the SDK's confirmFindPasswordImgVerifyCode. Success opens
 * FindPasswordStep1Dialog with the same account and captcha. Every failure shows an error toast,
 * and two specific codes also load a fresh captcha or offer a help page. A Handler created in the
 * constructor is handed to NdImageTools whenever the captcha image is loaded.
 */
package com.nd.commplatform.mvp.presenter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.mvp.ipresenter.IConfirmPresenter;
import com.nd.commplatform.mvp.iview.IFindPasswordStep0View;
import com.nd.commplatform.mvp.view.ConfirmDialog;
import com.nd.commplatform.mvp.view.FindPasswordStep1Dialog;
import com.nd.commplatform.mvp.view.WebViewActivity;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.InputValidUtil;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.util.NdImageTools;

import java.util.Random;

public class FindPasswordStep0Presenter {
    private IFindPasswordStep0View view;
    private Handler handler = null;

    private FindPasswordStep0Presenter() {
    }
    
    public FindPasswordStep0Presenter(IFindPasswordStep0View view) {
        this.view = view;
        // new Handler() uses the constructing thread's Looper and throws if that thread has none,
        // so the presenter is created on a Looper thread such as the UI thread.
        handler = new Handler();
    }
	
	public void submitAccountAndCaptcha() {
		final String account = view.getPhone2();
		final String captcha = view.getVerifyCode2();
		// The account is only checked for being blank (null, empty or spaces only), and unlike the
		// captcha its input hint is not marked.
		if (account == null || account.trim().length() == 0) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_91acount_check);
			return;
		}
		
		// 图片验证码合法性校验
		if (TextUtils.isEmpty(captcha)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_img_verifycode_hint);
			InputValidUtil.setInputBackground(view.getVerifyHint(), false);
			return;
		}
		else if (!ND2UIUtil.isValidImgVerifyCode(captcha)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_img_verifycode_invalid);
			InputValidUtil.setInputBackground(view.getVerifyHint(), false);
			return;
		}
		
		// Send is disabled for the request and re-enabled in the callback before either outcome is
		// handled.
		view.setSendEnabled(false);
		view.showProgress();
		NdCommplatformSdk.getInstance().confirmFindPasswordImgVerifyCode(account, 
				captcha, 
				view.getContext(), 
				new NdCallbackListener<String>() {
					
					@Override
					public void callback(int error, String x) {
						view.hideProgress();
						view.setSendEnabled(true);
						if (error == 0) {
							view.showProgress3();
							FindPasswordStep1Dialog.getInstance(view.getContext(), account, captcha).show();
						}
						else {
							// -74011 loads a new captcha into the view, and -54002 offers the help
							// page through a ConfirmDialog. Every nonzero code, these two
							// included, also gets the error toast below.
							if (error == -74011) {
								// 重新获取图片验证码
								view.refreshCaptcha();
								refreshCaptcha();
							}
							else if (error == -54002) {
								IConfirmPresenter step0Listener = new IConfirmPresenter() {
									@Override
									public void confirm() {
										openHelpPage();
									}

									@Override
									public void cancel() {
									}
								};
								ConfirmDialog.getInstance(view.getContext(), 
								        R.string.nd_normal_find_password_confirm, 
								        step0Listener).show();
							}
					        HttpToast.showErrorToast(this, view.getContext(), error);
						}
					}
				});
    }
	

    public void openHelpPage() {
    	WebViewActivity.start(view.getContext(), Constant.findPasswordUrl);
    }
    
    public void bindTextWatchers() {
    	// The two watchers cross fields: the one on getVerifyInput checks isValidAccount and
    	// clears getPhoneHint, and the one on getPhoneInput checks isValidImgVerifyCode and clears
    	// getVerifyHint. Each only sets the valid background, when the text is empty or passes its
    	// check.
    	EditText usernameInput = view.getVerifyInput();
		usernameInput.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Log.d("onTextChanged", s.toString());
				if (s.toString().length() > 0) {
					if (ND2UIUtil.isValidAccount(s.toString())) {
						InputValidUtil.setInputBackground(view.getPhoneHint(), true);
					}
				}
				else {
					InputValidUtil.setInputBackground(view.getPhoneHint(), true);
				}
			}
		});
		
    	EditText verifycodeInput = view.getPhoneInput();
		verifycodeInput.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().length() > 0) {
					if (ND2UIUtil.isValidImgVerifyCode(s.toString())) {
						InputValidUtil.setInputBackground(view.getVerifyHint(), true);
					}
				}
				else {
					InputValidUtil.setInputBackground(view.getVerifyHint(), true);
				}
			}
		});
    }
    

	public void refreshCaptcha() {
		// The sid is ConstantParam.pendingUrl when logged in and pendingToken otherwise.
		String sid = NdCommplatform.getInstance().isLoggedIn() ? ConstantParam.pendingUrl : ConstantParam.pendingToken;
		// The random s value, from 0 to 9999998, varies the request URL between calls; with s=4821
		// and sid "abc" the URL ends in "?s=4821&sid=abc".
		String dst = Constant.activeVerifyCodeUrl + "?s=" + (new Random()).nextInt(9999999) + "&sid=" + sid;
		NdImageTools.loadImage(view.getContext(), handler, dst, view.getCaptchaImage(), 
				true, R.string.nd_load_img_verify_failed_toast);
	}
}

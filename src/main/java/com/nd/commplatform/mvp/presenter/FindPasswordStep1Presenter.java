/*
 * Handles the SMS step of password recovery. sendPhoneVerifyCode checks the phone number, asks the
 * SDK to text a code, then locks the send button behind a 60-second countdown. submitVerifyCode
 * checks phone and code, confirms them with the SDK and then opens FindPasswordStep2Dialog. The
 * countdown ticks on a java.util.Timer thread and posts each label update through a Handler to the
 * thread that built the presenter. Failures of the two requests are counted separately, and a
 * help-page dialog appears at once for two error codes or on every fifth other failure.
 */
package com.nd.commplatform.mvp.presenter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.mvp.ipresenter.IConfirmPresenter;
import com.nd.commplatform.mvp.iview.IFindPasswordStep1View;
import com.nd.commplatform.mvp.view.ConfirmDialog;
import com.nd.commplatform.mvp.view.FindPasswordStep2Dialog;
import com.nd.commplatform.mvp.view.WebViewActivity;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.InputValidUtil;
import com.nd.commplatform.util.ND2UIUtil;

import java.util.Timer;
import java.util.TimerTask;

public class FindPasswordStep1Presenter {
    private IFindPasswordStep1View view;

    /**
     * Timer driving the send-button countdown; null until the first successful send and again
     * after cancelCountdown.
     */
    private Timer timer = null;
    /**
     * Milliseconds counted since the countdown began, raised by 1000 on each tick from the timer
     * thread.
     */
    private int elapsedMillis = 0;
    private Handler handler = null;
    /**
     * Shared threshold for both failure counters below; a counter resets to 0 when it reaches this
     * value and the help dialog shows.
     */
    private int maxFailures = 5;
    private int verifyFailCount = 0;
    private int sendFailCount = 0;

    private FindPasswordStep1Presenter() {
    }
    
    public FindPasswordStep1Presenter(IFindPasswordStep1View view) {
        this.view = view;
        // The Handler binds to the constructing thread's Looper, so countdown label updates run on
        // that thread.
        handler = new Handler();
    }
	
    private void startSendCountdown() {
        view.setButtonStyle(R.style.nd_dialog_btn_send_disabled);
        view.setSendBackground(R.drawable.nd_btn_send_disabled_bg);
        // The label starts at 60 seconds; the first tick runs with delay 0, so it changes to 59
        // almost at once.
        final String tmp = view.getContext().getString(R.string.nd_send_timer, 60);
        view.setVerifyCode(tmp);

        timer = new Timer();
        elapsedMillis = 0;
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Incremented on the timer thread; the label text and the end check run on the
                // handler's thread through post.
                elapsedMillis += 1000;
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        final String tmp = view.getContext().getString(R.string.nd_send_timer,
                                (60 * 1000 - elapsedMillis) / 1000);
                        view.setVerifyCode(tmp);
                        // The 60th tick reaches 60000 and shows 0. It then stops the timer,
                        // restores the enabled style and clickability, and replaces the label with
                        // the normal send text.
                        if (elapsedMillis >= 60 * 1000) {
                            timer.cancel();
                            view.setSendClickable(true);
                            view.setButtonStyle(R.style.nd_dialog_btn_send);
                            view.setSendBackground(R.drawable.nd_btn_send_bg);
                            view.setVerifyCode(view.getContext().getString(R.string.nd_send_verifycode));
                        }
                    }
                });
            }
        }, 0, 1000);
    }

	public void sendPhoneVerifyCode() {
		// newPassword is read but not validated here; it goes to sendFindPasswordVerifyCode with
		// the phone, which must be non-empty and pass isValidPhone.
		final String newPassword = view.getNewPassword();
		final String phone = view.getPhone2();
		if (TextUtils.isEmpty(phone)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_phone_register_hint);
			InputValidUtil.setInputBackground(view.getPhoneHint(), false);
			return;
		}
		else if (!ND2UIUtil.isValidPhone(phone)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_sdk_error_phoneno_invalid);
			InputValidUtil.setInputBackground(view.getPhoneHint(), false);
			return;
		}

		// Send stays unclickable until the request fails or, after success, until the countdown
		// ends.
		view.setSendClickable(false);
		view.showProgress();
		NdCommplatformSdk.getInstance().sendFindPasswordVerifyCode(newPassword, 
				phone, 
				view.getContext(), 
				new NdCallbackListener(){

					@Override
					public void callback(int error, Object x) {
						view.hideProgress();
						if (error == 0) {
							HttpToast.showToastRes(view.getContext(), R.string.nd_send_success);
							startSendCountdown();
						}
						else {
							HttpToast.showErrorToast(this, view.getContext(), error);
							view.setSendClickable(true);
							IConfirmPresenter step1Listener = new IConfirmPresenter(){
								@Override
								public void confirm() {
									openHelpPage();
								}

								@Override
								public void cancel() {
								}
							};
							
							// 这两种错误直接提示，其余错误累计达到上限后提示
							if (error == -10011 ||
									error == -25003) {
								ConfirmDialog.getInstance(
										view.getContext(), 
										R.string.nd_normal_find_password_confirm, 
										step1Listener).show();
							}
							else  {
								// With maxFailures at 5, failures 1 to 4 only toast, and the 5th
								// also shows the help dialog and resets sendFailCount to 0, so the
								// dialog next appears on the 10th. Errors -10011 and -25003
								// neither count nor reset.
								++sendFailCount;
								if (sendFailCount >= maxFailures) {
									sendFailCount = 0;
									ConfirmDialog.getInstance(view.getContext(), R.string.nd_normal_find_password_confirm, 
											step1Listener).show();
								}
							}
						}
					}
		});
	}


    /**
     * Does nothing when no countdown was started; nulling the field makes a repeated call a no-op
     * as well.
     */
    public void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    
	public void submitVerifyCode() {

		final String newPassword = view.getNewPassword();
		// confirmPassword is not compared with newPassword here; both are handed on to
		// FindPasswordStep2Dialog after the server accepts the code.
		final String confirmPassword = view.getConfirmPassword();
		final String phone = view.getPhone2();
		final String verifyCode = view.getVerifyCode2();
		
		// 手机号合法性校验
		if (TextUtils.isEmpty(phone)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_phone_register_hint);
			InputValidUtil.setInputBackground(view.getPhoneHint(), false);
			return;
		}
		else if (!ND2UIUtil.isValidPhone(phone)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_sdk_error_phoneno_invalid);
			InputValidUtil.setInputBackground(view.getPhoneHint(), false);
			return;
		}
		
		// 短信验证码合法性校验
		if (TextUtils.isEmpty(verifyCode)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_phone_verifycode_hint);
			InputValidUtil.setInputBackground(view.getVerifyHint(), false);
			return;
		}
		else if (!ND2UIUtil.isValidVerifyCode(verifyCode)) {
			HttpToast.showToastRes(view.getContext(), R.string.nd_phone_verifycode_invalid);
			InputValidUtil.setInputBackground(view.getVerifyHint(), false);
			return;
		}
		
		// Send is disabled for the request and re-enabled in the callback before the result is
		// handled.
		view.setSendEnabled(false);
		view.showProgress();
		NdCommplatformSdk.getInstance().confirmFindPasswordVerifyCode(newPassword, 
				phone,
				verifyCode,
				view.getContext(), 
				new NdCallbackListener(){

					@Override
					public void callback(int error, Object x) {
						view.hideProgress();
						view.setSendEnabled(true);
						if (error == 0) {
							view.showProgress4();
							FindPasswordStep2Dialog.getInstance(view.getContext(), 
									newPassword, 
									confirmPassword, 
									phone, 
									verifyCode)
							.show();
						}
						else {
							HttpToast.showErrorToast(this, view.getContext(), error);
							IConfirmPresenter step1Listener = new IConfirmPresenter(){
								@Override
								public void confirm() {
									openHelpPage();
								}

								@Override
								public void cancel() {
								}
							};
							
							// 这两种错误直接提示，其余错误累计达到上限后提示
							if (error == -10011 ||
									error == -25003) {
								ConfirmDialog.getInstance(
										view.getContext(), 
										R.string.nd_normal_find_password_confirm, 
										step1Listener).show();
							}
							else  {
								// verifyFailCount is independent of sendFailCount, so failed sends
								// and failed confirmations each need five of their own before the
								// help dialog shows.
								++verifyFailCount;
								if (verifyFailCount >= maxFailures) {
									verifyFailCount = 0;
									ConfirmDialog.getInstance(view.getContext(), R.string.nd_normal_find_password_confirm, 
											step1Listener).show();
								}
							}
						}
					}
		});
    }

    public void openHelpPage() {
    	WebViewActivity.start(view.getContext(), Constant.findPasswordUrl);
    }
    
    public void bindTextWatchers() {
    	// The watchers cross fields: getVerifyInput's text is checked with isValidPhone to clear
    	// getPhoneHint, and getPhoneInput's with isValidVerifyCode to clear getVerifyHint. Each
    	// only ever marks a hint valid.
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
					if (ND2UIUtil.isValidPhone(s.toString())) {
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
					if (ND2UIUtil.isValidVerifyCode(s.toString())) {
						InputValidUtil.setInputBackground(view.getVerifyHint(), true);
					}
				}
				else {
					InputValidUtil.setInputBackground(view.getVerifyHint(), true);
				}
			}
		});
    }
}

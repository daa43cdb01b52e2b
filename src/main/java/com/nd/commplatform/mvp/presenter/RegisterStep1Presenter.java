/*
 * Drives the first registration step: it checks the phone number, asks the SDK to text a
 * verification code, runs a 60-second resend countdown, then confirms the code and opens the
 * second step. A java.util.Timer ticks on its own thread and posts each UI update through a
 * Handler created in the constructor, so the presenter must be built on the thread that owns the
 * view. The timer field and elapsedMillis are shared by startCountdown and cancelCountdown. Text
 * watchers only clear the error backgrounds that requestVerifyCode and register set.
 */
package com.nd.commplatform.mvp.presenter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.mvp.iview.IRegisterStep1View;
import com.nd.commplatform.mvp.view.AgreementDialog;
import com.nd.commplatform.mvp.view.RegisterStep2Dialog;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.InputValidUtil;
import com.nd.commplatform.util.ND2UIUtil;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterStep1Presenter {
	private IRegisterStep1View view;
	/**
	 * Holds the timer of the latest countdown; cancelCountdown cancels it and sets it back to
	 * null.
	 */
	private Timer timer = null;
	/**
	 * Written on the Timer thread and read on the Handler's thread; it counts up in 1000 ms steps
	 * from 0 to 60000.
	 */
	private int elapsedMillis = 0;
	/**
	 * Built with the no-argument Handler, so posted updates run on the Looper of the thread that
	 * called the constructor.
	 */
	private Handler handler = null;
	
	/**
	 * Private, so every presenter is built with a view.
	 */
	private RegisterStep1Presenter() {
	}

	public RegisterStep1Presenter(IRegisterStep1View view) {
		this.view = view;
		this.handler = new Handler();
	}
	
	/**
	 * Shows the disabled look and a 60-second label, then ticks every 1000 ms with no initial
	 * delay. The first tick fires at once and moves elapsedMillis to 1000, so the label drops to
	 * 59 almost immediately.
	 */
	private void startCountdown() {
		view.setButtonStyle(R.style.nd_dialog_btn_send_disabled);
        view.setSendBackground(R.drawable.nd_btn_send_disabled_bg);
        String s = view.getContext().getString(R.string.nd_send_timer, 60);
        view.setVerifyCode(s);

        timer = new Timer();
        elapsedMillis = 0;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, so the view is touched only inside
                // the posted Runnable.
                elapsedMillis += 1000;
                handler.post(new Runnable() {
                    public void run() {
                        // The remaining seconds are (60000 - elapsedMillis) / 1000; for example,
                        // after 15 ticks elapsedMillis is 15000 and the label shows 45.
                        String time = view.getContext().getString(R.string.nd_send_timer, (60 * 1000 - elapsedMillis) / 1000);
                        view.setVerifyCode(time);
                        // At the 60th tick the label briefly shows 0. The timer is then stopped,
                        // the send button is made clickable and restyled, and its label goes back
                        // to the send text.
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
	
	/**
	 * Validates the phone number before any network call; an empty or invalid number shows a toast
	 * and marks the phone field. Otherwise it asks the SDK to send a code, and on success starts
	 * the countdown.
	 */
	public void requestVerifyCode() {
        String phone = view.getPhone2();
        if (TextUtils.isEmpty(phone)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_phone_register_hint);
            InputValidUtil.setInputBackground(view.getPhoneHint(), false);
        } else if (!ND2UIUtil.isValidPhone(phone)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_sdk_error_phoneno_invalid);
            InputValidUtil.setInputBackground(view.getPhoneHint(), false);
        } else {
            // The button is made unclickable before the request so repeated taps send no more
            // requests. After a successful send it stays unclickable until the countdown
            // re-enables it; a failed send re-enables it at once.
            view.setSendClickable(false);

            view.showProgress();
            NdCommplatformSdk.getInstance().sendRegisterVerifyCode(phone, view.getContext(), new NdCallbackListener() {
                @Override
                public void callback(int code, Object value) {
                	view.hideProgress();
                    if (code == 0) {
                        HttpToast.showToastRes(view.getContext(), R.string.nd_send_success);
                        startCountdown();
                    } else {
                        HttpToast.showErrorToast(this, view.getContext(), code);
                        view.setSendClickable(true);
                    }
                }
            });
        }
    }
	
	/**
	 * Stops ticks without restoring the send button. A second call, or a call before any
	 * countdown, does nothing because timer is null.
	 */
	public void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
	
	/**
	 * Checks run in a fixed order: agreement box, empty phone, phone format, empty code, code
	 * format. Only the first failure is reported and the request is not sent. Phone and code are
	 * final so the callback can pass them to the second step.
	 */
	public void register() {
        final String phone = view.getPhone2();
        final String verifyCode = view.getVerifyCode2();
        if (!view.isAgreementChecked()) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_agreement_unchecked_tips);
        } else if (TextUtils.isEmpty(phone)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_phone_register_hint);
            InputValidUtil.setInputBackground(view.getPhoneHint(), false);
        } else if (!ND2UIUtil.isValidPhone(phone)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_sdk_error_phoneno_invalid);
            InputValidUtil.setInputBackground(view.getPhoneHint(), false);
        } else if (TextUtils.isEmpty(verifyCode)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_phone_verifycode_hint);
            InputValidUtil.setInputBackground(view.getVerifyHint(), false);
        } else if (!ND2UIUtil.isValidVerifyCode(verifyCode)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_phone_verifycode_invalid);
            InputValidUtil.setInputBackground(view.getVerifyHint(), false);
        } else {
            // Disabled for the duration of the confirm request; the callback re-enables it
            // whatever the result code.
            view.setSendEnabled(false);

            view.showProgress();
            NdCommplatformSdk.getInstance().confirmRegisterVerifyCode(phone, verifyCode, view.getContext(), new NdCallbackListener() {
                @Override
                public void callback(int code, Object value) {
                    view.hideProgress();
                    view.setSendEnabled(true);
                    if (code == 0) {
                        // A zero code means the server accepted the code, and the second-step
                        // dialog receives the same phone and code that were confirmed.
                        view.showProgress6();
                        RegisterStep2Dialog.getInstance(view.getContext(), phone, verifyCode).show();
                    } else {
                        HttpToast.showErrorToast(this, view.getContext(), code);
                    }
                }
            });
        }
    }
	
	public void showAgreement() {
		AgreementDialog.getInstance(view.getContext()).show();
	}
	
	/**
	 * Neither watcher ever marks a field invalid; they only restore the normal background, once
	 * the text is empty or passes the same check used on submit.
	 */
	public void addTextWatchers() {
		view.getPhoneInput().addTextChangedListener(new TextWatcher() {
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
				// Every keystroke in the phone field is logged with its full current text.
				Log.d("onTextChanged", arg0.toString());
            	if (arg0.toString().length() > 0) {
            		if (ND2UIUtil.isValidPhone(arg0.toString())) {
            			InputValidUtil.setInputBackground(view.getPhoneHint(), true);
            		}	
            	} else {
            		InputValidUtil.setInputBackground(view.getPhoneHint(), true);
            	}
			}
		});
		
		view.getVerifyInput().addTextChangedListener(new TextWatcher() {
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
            	// An invalid, non-empty code leaves the field's current background as it is.
            	if (arg0.toString().length() > 0) { 
            		if (ND2UIUtil.isValidVerifyCode(arg0.toString())) {
            			InputValidUtil.setInputBackground(view.getVerifyHint(), true);
            		}	
            	} else {
            		InputValidUtil.setInputBackground(view.getVerifyHint(), true);
            	}
			}
		});
	}
}

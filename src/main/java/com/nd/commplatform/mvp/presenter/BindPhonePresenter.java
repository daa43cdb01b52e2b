/*
 * Drives the bind-phone dialog. It validates the phone before asking the SDK for an SMS code, runs
 * a 60-second resend countdown, validates phone and code before binding, and clears error
 * highlights as the user types. Each SDK call disables a button and shows progress, and its
 * callback hides progress and restores the button. The countdown shares timer, elapsedTime and
 * handler between a Timer thread and the thread that built the presenter. stopTimer cancels a
 * running countdown, and each addTextWatchers call adds another pair of listeners.
 */
package com.nd.commplatform.mvp.presenter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.inner.entry.BindResultInfo;
import com.nd.commplatform.mvp.iview.IBindPhoneView;
import com.nd.commplatform.phone.model.BindPhoneFlow;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.InputValidUtil;
import com.nd.commplatform.util.ND2UIUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 快速绑定手机Presenter
 */

public class BindPhonePresenter {

    private IBindPhoneView view;

    private Timer timer = null;
    /**
     * Milliseconds since the countdown began. It advances by 1000 on the timer thread and is read
     * inside Runnables posted to handler.
     */
    private int elapsedTime = 0;
    /**
     * Bound to the Looper of the constructing thread, so the presenter must be built on a thread
     * that has a Looper, normally the main one, for countdown label updates to reach the UI.
     */
    private Handler handler = null;

    private BindPhonePresenter() {
    }

    public BindPhonePresenter(IBindPhoneView view) {
        this.view = view;
        this.handler = new Handler();
    }

    /**
     * Puts the send button in its disabled style with a 60-second label, then ticks once a second
     * until 60000 ms have passed.
     */
    private void startCountdown() {
        view.setButtonStyle(R.style.nd_dialog_btn_send_disabled);
        view.setSendBackground(R.drawable.nd_btn_send_disabled_bg);
        String sendText = view.getContext().getString(R.string.nd_send_timer, 60);
        view.setSendText(sendText);

        timer = new Timer();
        elapsedTime = 0;
        // A delay of 0 makes the first tick fire at once, so the label moves from 60 to 59 almost
        // immediately; the period of 1000 repeats it every second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Incremented before posting, so the posted Runnable reads whatever value
                // elapsedTime holds when it actually runs on the handler thread.
                elapsedTime = elapsedTime + 1000;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Remaining seconds: after 15 ticks elapsedTime is 15000, and (60000 -
                        // 15000) / 1000 gives 45. At 60000 this shows 0, and the label is then
                        // replaced below.
                        String sendText = view.getContext().getString(R.string.nd_send_timer, (60000 - elapsedTime) / 1000);
                        view.setSendText(sendText);
                        // The 60th tick ends the countdown. Cancel stops further ticks, and the
                        // button becomes clickable again because sendVerifyCode left it
                        // unclickable after a successful send.
                        if (elapsedTime >= 60000) {
                            timer.cancel();
                            view.setSendClickable(true);
                            view.setButtonStyle(R.style.nd_dialog_btn_send);
                            view.setSendBackground(R.drawable.nd_btn_send_bg);
                            view.setSendText(view.getContext().getString(R.string.nd_send_verifycode));
                        }

                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Validates the phone, then requests a bind SMS code. The send button stays unclickable from
     * the request until it fails or the countdown ends.
     */
    public void sendVerifyCode() {
        String phone = view.getPhone2();

        // Empty and malformed numbers get different messages; both mark the phone hint invalid and
        // return before any request.
        if (TextUtils.isEmpty(phone)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_phone_register_hint);
            InputValidUtil.setInputBackground(view.getPhoneHint(), false);
            return;
        } else if (!ND2UIUtil.isValidPhone(phone)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_sdk_error_phoneno_invalid);
            InputValidUtil.setInputBackground(view.getPhoneHint(), false);
            return;
        }

        // Made unclickable before the request so that repeated taps cannot send again while it is
        // in flight.
        view.setSendClickable(false);
        view.showProgress();

        NdCommplatformSdk.getInstance().sendBindSmsCode(phone, view.getContext(), new NdCallbackListener<Object>() {
            @Override
            public void callback(int code, Object data) {
                view.hideProgress();

                // Code 0 means success here and in bindPhone. Any other code shows an error toast
                // and makes the button clickable again so the user can retry.
                if (code == 0) {
                    HttpToast.showToastRes(view.getContext(), R.string.nd_send_success);
                    startCountdown();
                } else {
                    // this here is the anonymous listener, not the presenter.
                    HttpToast.showErrorToast(this, view.getContext(), code);
                    view.setSendClickable(true);
                }
            }
        });
    }

    /**
     * Stops the countdown without restoring the button's style or text. A second call, or a call
     * before any send, does nothing because timer is then null.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Checks phone emptiness, phone format, code emptiness and code format in that order. It stops
     * at the first failure, so only one toast and one hint highlight appear, then asks the SDK to
     * bind.
     */
    public void bindPhone() {
        String phone = view.getPhone2();
        String verifyCode = view.getVerifyCode2();

        if (TextUtils.isEmpty(phone)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_phone_register_hint);
            InputValidUtil.setInputBackground(view.getPhoneHint(), false);
            return;
        } else if (!ND2UIUtil.isValidPhone(phone)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_sdk_error_phoneno_invalid);
            InputValidUtil.setInputBackground(view.getPhoneHint(), false);
            return;
        } else if (TextUtils.isEmpty(verifyCode)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_phone_verifycode_hint);
            InputValidUtil.setInputBackground(view.getVerifyHint(), false);
            return;
        } else if (!ND2UIUtil.isValidVerifyCode(verifyCode)) {
            HttpToast.showToastRes(view.getContext(), R.string.nd_phone_verifycode_invalid);
            InputValidUtil.setInputBackground(view.getVerifyHint(), false);
            return;
        }

        // The button is disabled for the whole request and re-enabled in the callback whatever the
        // result.
        view.setSendEnabled(false);
        view.showProgress();
        NdCommplatformSdk.getInstance().bindPhone(verifyCode, phone, view.getContext(), new NdCallbackListener<BindResultInfo>() {
            @Override
            public void callback(int code, BindResultInfo bindResultInfo) {
                view.hideProgress();
                view.setSendEnabled(true);

                // Every result code, success or not, goes to notifyBindResult before the local
                // handling below.
                NdMiscCallbackListener.notifyBindResult(code);

                if (code == 0) {
                    // On success the bind is recorded locally through BindPhoneFlow before the
                    // toast and the view callback.
                    BindPhoneFlow.markLocalBind(view.getContext());
                    HttpToast.showToastRes(view.getContext(), R.string.nd_bind_phone_number_success);
                    view.onBindSuccess();

                } else {
                    HttpToast.showErrorToast(this, view.getContext(), code);
                }
            }
        });
    }

    /**
     * Adds watchers that clear the invalid highlight on the phone and verify-code hints once the
     * text becomes empty or valid. Non-empty invalid text leaves the hint unchanged, so an error
     * set by a failed submit stays until the input is corrected.
     */
    public void addTextWatchers() {

        view.getPhoneInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("onTextChanged", charSequence.toString());
                // Empty text also clears the highlight, so deleting everything resets the field's
                // error state.
                if (charSequence.toString().length() > 0) {
                    if (ND2UIUtil.isValidPhone(charSequence.toString())) {
                        InputValidUtil.setInputBackground(view.getPhoneHint(), true);
                    }
                } else {
                    InputValidUtil.setInputBackground(view.getPhoneHint(), true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        view.getVerifyInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the phone watcher, with isValidVerifyCode deciding when non-empty
                // text is accepted.
                if (charSequence.toString().length() > 0) {
                    if (ND2UIUtil.isValidVerifyCode(charSequence.toString())) {
                        InputValidUtil.setInputBackground(view.getVerifyHint(), true);
                    }
                } else {
                    InputValidUtil.setInputBackground(view.getVerifyHint(), true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}

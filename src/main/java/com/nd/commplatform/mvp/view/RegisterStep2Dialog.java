/*
 * A full-screen dialog for the second step of phone registration. It keeps the phone number and
 * token passed to getInstance, shows a password field and a confirm-password field, and sends
 * clicks to a RegisterStep2Presenter that receives this dialog as its view. The IRegisterStep2View
 * getters expose the fields, eye icons and hint layouts, and setSubmitEnabled controls the
 * register button. A static instance keeps one dialog per activity, and onStop clears it.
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

import com.nd.commplatform.mvp.iview.IRegisterStep2View;
import com.nd.commplatform.mvp.presenter.RegisterStep2Presenter;
import com.nd.commplatform.r.R;

/**
 * 手机号快速注册对话框
 */
public class RegisterStep2Dialog extends BaseDialog implements IRegisterStep2View, View.OnClickListener {

    /**
     * Shared dialog: getInstance reuses it for the same activity and replaces it for another, and
     * onStop sets it back to null.
     */
    private static RegisterStep2Dialog instance = null;
    private String token;
    private String phone;

    private View closeButton;
    private EditText passwordField;
    private EditText confirmPasswordField;
    private ImageView passwordEyeIcon;
    private ImageView confirmPasswordEyeIcon;
    private Button registerButton;
    private View passwordLayout;
    private View confirmPasswordLayout;
    private RegisterStep2Presenter presenter;


    private RegisterStep2Dialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Phone and token are set only here; getPhone and getToken return them unchanged.
     */
    private RegisterStep2Dialog(Context context, String phone, String token) {
        this(context, R.style.nd_dialog_full);
        this.phone = phone;
        this.token = token;
    }

    /**
     * Activities are compared by reference. A second call from the same activity returns the
     * existing dialog and ignores the new phone and token. A call from another activity dismisses
     * the old dialog and builds a new one.
     */
    public static RegisterStep2Dialog getInstance(Context context, String phone, String token) {
        if (instance != null) {
            Log.d("BaseDialog", "instance()->old:" + instance.toString());
            if (instance.getActivity() != context) {
                instance.finishView();
            } else {
                return instance;
            }
        }
        instance = new RegisterStep2Dialog(context, phone, token);
        Log.d("BaseDialog", "instance()->new:" +instance.toString());
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nd_phone_register_step2_new);
        // FILL gravity, with the full-screen theme, stretches the window to fill the screen.
        getWindow().setGravity(Gravity.FILL);

        // The presenter must exist before setListeners, which calls presenter.addTextWatchers; by
        // then bindViews has bound every field the getters return.
        presenter = new RegisterStep2Presenter(this);

        bindViews();
        setListeners();
        initData();
    }

    private void bindViews(){
        closeButton = findViewById(R.id.nd_dialog_close);
        passwordField = (EditText)findViewById(R.id.nd_et_password);
        confirmPasswordField = (EditText)findViewById(R.id.nd_et_confirm_password);
        passwordEyeIcon = (ImageView)findViewById(R.id.nd_iv_password_eye);
        confirmPasswordEyeIcon = (ImageView)findViewById(R.id.nd_iv_confirm_password_eye);
        registerButton = (Button)findViewById(R.id.nd_btn_register);

        passwordLayout = findViewById(R.id.nd_layout_password);
        confirmPasswordLayout = findViewById(R.id.nd_layout_confirm_password);
    }

    private void setListeners(){
        closeButton.setOnClickListener(this);
        passwordEyeIcon.setOnClickListener(this);
        confirmPasswordEyeIcon.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        presenter.addTextWatchers();
    }

    private void initData(){
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the reference makes the next getInstance build a new dialog instead of
        // returning a stopped one.
        instance = null;
    }


    @Override
    public EditText getPasswordInput() {
        return passwordField;
    }

    @Override
    public EditText getConfirmInput() {
        return confirmPasswordField;
    }

    @Override
    public ImageView getPasswordIcon() {
        return passwordEyeIcon;
    }

    @Override
    public ImageView getConfirmIcon() {
        return confirmPasswordEyeIcon;
    }

    @Override
    public void finishView() {
        dismiss();
    }

    /**
     * enabled is unboxed for setEnabled, so it must not be null.
     */
    @Override
    public void setSubmitEnabled(Boolean enabled) {
        registerButton.setEnabled(enabled);
    }

    @Override
    public String getConfirmPassword() {
        return confirmPasswordField.getText().toString();
    }


    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getPassword() {
        return passwordField.getText().toString();
    }

	@Override
    public View getPasswordHint() {
        return passwordLayout;
    }

    @Override
    public View getConfirmHint() {
        return confirmPasswordLayout;
    }

    /**
     * Dispatches by view id. Close dismisses without involving the presenter, register goes to
     * presenter.register, and each eye icon passes its own field to the matching toggle method.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.nd_dialog_close) {
            finishView();
        } else if (id == R.id.nd_btn_register) {
            presenter.register();
        } else if (id == R.id.nd_iv_password_eye) {
            presenter.togglePasswordVisibility(passwordField);
        } else if (id == R.id.nd_iv_confirm_password_eye) {
            presenter.toggleRepeatPasswordVisibility(confirmPasswordField);
        }
    }
}

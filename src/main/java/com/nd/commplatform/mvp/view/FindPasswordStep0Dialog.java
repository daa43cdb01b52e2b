/*
 * Shows a full-screen dialog where the user types an account and a captcha code, and hands every
 * check and request to FindPasswordStep0Presenter. The static showProgressBar factory keeps one
 * dialog in a static slot: a call with the same context object returns it, a call with another
 * context dismisses the old dialog and builds a new one, and onStop empties the slot. onCreate
 * must set the layout before initViews looks up the widgets, and it must create the presenter
 * before initListeners and loadData call into it.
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

import com.nd.commplatform.mvp.iview.IFindPasswordStep0View;
import com.nd.commplatform.mvp.presenter.FindPasswordStep0Presenter;
import com.nd.commplatform.r.R;

public class FindPasswordStep0Dialog extends BaseDialog implements View.OnClickListener, IFindPasswordStep0View {

	private static FindPasswordStep0Dialog instance = null;

	private View closeView;
	private EditText mUserEdit;
	private EditText mPassEdit;
	private Button confirmButton;
	private FindPasswordStep0Presenter presenter;
	private View phoneHint;
	private View verifyHint;
	private ImageView captchaImage;

	private FindPasswordStep0Dialog(Context context) {
		this(context, R.style.nd_dialog_full);
	}

	private FindPasswordStep0Dialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * The context check is by reference, so only the very same context object gets the existing
	 * dialog back.
	 */
	public static FindPasswordStep0Dialog showProgressBar(Context context) {
		if (instance != null) {
			Log.d(BaseDialog.class.getSimpleName(), "instance()->old:" + instance.toString());
			if (instance.getActivity() == context) {
				return instance;
			}

			// Dismisses the dialog tied to the other context before the static slot is
			// overwritten, so it does not stay open unreferenced.
			instance.showProgress3();
		}
		instance = new FindPasswordStep0Dialog(context);
		Log.d(BaseDialog.class.getSimpleName(), "instance()->new:" + instance.toString());
		return instance;
	}

	private void initViews() {
		closeView = findViewById(R.id.nd_dialog_close);
		mUserEdit = (EditText) findViewById(R.id.nd_et_login_account);
		mPassEdit = (EditText) findViewById(R.id.nd_et_verify_code);
		confirmButton = (Button) findViewById(R.id.nd_btn_confirm);
		phoneHint = findViewById(R.id.nd_layout_account);
		verifyHint = findViewById(R.id.nd_layout_verify_code);
		captchaImage = (ImageView) findViewById(R.id.nd_iv_vefify_code);
	}

	private void initListeners() {
		closeView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		captchaImage.setOnClickListener(this);
		// Must run after initViews, because the presenter reaches the input fields and hint views
		// through this dialog's getters.
		presenter.bindTextWatchers();
	}

	private void loadData() {
		// Asks for a first captcha as soon as the dialog is created; tapping the captcha image
		// makes the same call again.
		presenter.refreshCaptcha();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.nd_dialog_close) {
			showProgress3();
		} else if (id == R.id.nd_iv_vefify_code) {
			presenter.refreshCaptcha();
		} else if (id == R.id.nd_btn_confirm) {
			presenter.submitAccountAndCaptcha();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nd_find_password_step0_new);

		// Combined with the full-screen theme passed to the constructor, FILL gravity stretches
		// the window across the screen.
		getWindow().setGravity(Gravity.FILL);
		presenter = new FindPasswordStep0Presenter(this);
		initViews();
		initListeners();
		loadData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clearing the slot makes the next showProgressBar call build a new dialog instead of
		// returning this stopped one.
		instance = null;
	}

	@Override
	public String getPhone2() {
		return mUserEdit.getText().toString();
	}

	@Override
	public void setSendEnabled(Boolean enabled) {
		confirmButton.setEnabled(enabled);

	}

	@Override
	public String getVerifyCode2() {
		return mPassEdit.getText().toString();
	}

	@Override
	public void showProgress3() {
		dismiss();
	}

	/**
	 * Returns the captcha code field, while getVerifyInput returns the account field.
	 */
	@Override
	public EditText getPhoneInput() {
		return mPassEdit;
	}

	@Override
	public EditText getVerifyInput() {
		return mUserEdit;
	}

	@Override
	public View getPhoneHint() {
		return phoneHint;
	}

	@Override
	public View getVerifyHint() {
		return verifyHint;
	}

	@Override
	public ImageView getCaptchaImage() {
		return captchaImage;
	}

	@Override
	public void refreshCaptcha() {
		mPassEdit.setText("");
		mPassEdit.requestFocus();
	}

}

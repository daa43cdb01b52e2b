/*
 * Shows the full-screen login dialog, with account and password fields, a drop-down account
 * history list, links to password recovery, quick registration, phone registration and the
 * agreement, and two third-party login images. Each click is forwarded to LoginPresenter.
 * ConstantParam.hasRecharged, read at creation, picks one of two layouts and decides whether the
 * presenter checks third-party platforms. The two images start hidden and become visible only
 * through setAutoLogin and setRememberPassword. Closing through showProgress5 dismisses the dialog
 * and notifies NdMiscCallbackListener. onStop releases the presenter and empties the static slot.
 * setPendingToken has to be called before the dialog is created for its value to reach
 * loadAccountHistory.
 */
package com.nd.commplatform.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.mvp.iview.ILoginView;
import com.nd.commplatform.mvp.presenter.LoginPresenter;
import com.nd.commplatform.r.R;

public class LoginDialog extends BaseDialog implements View.OnClickListener, ILoginView {

	private static LoginDialog instance = null;
	private ImageView logoImage;
	private EditText accountEdit, passwordEdit;
	private ImageView pullDownImage;
	private TextView forgetPasswordText;
	private TextView fastRegisterText;
	private TextView phoneRegisterText;
	private Button loginButton;
	private CheckBox agreementCheckBox;
	private TextView agreementLinkText;
	private View closeView;
	private ListView historyListView;
	private View historyLayout;
	private ImageView wxImage;
	private ImageView qqImage;
	private LoginPresenter presenter;
	/**
	 * Set by setPendingToken and handed to presenter.loadAccountHistory during onCreate; it stays
	 * null if the setter is not called before that.
	 */
	private String pendingToken;
	private String defaultAccount = "";
	private String defaultPassword = "";

	private LoginDialog(Context context) {
		this(context, R.style.nd_dialog_full);
	}

	private LoginDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * The same context object gets the existing dialog back. Another context first closes the old
	 * dialog, which also fires the closed notification for it, and then gets a new dialog.
	 */
	public static LoginDialog showProgressBar(Context context) {
		if (instance != null) {
			Log.d(BaseDialog.class.getSimpleName(), "instance()->old:" + instance.toString());
			if (instance.getActivity() == context) {
				return instance;
			}
			Log.d(BaseDialog.class.getSimpleName(), "instance()->closeDialog");
			instance.showProgress5();
		}
		instance = new LoginDialog(context);
		Log.d(BaseDialog.class.getSimpleName(), "instance()->new:" + instance.toString());
		return instance;
	}

	/**
	 * Lets callers close the dialog without holding a reference, and does nothing when the slot is
	 * empty. The slot itself is cleared later, in onStop.
	 */
	public static void closeDialogInstance2() {
		Log.d(BaseDialog.class.getSimpleName(), "closeDialogInstance()");
		if (instance != null) {
			instance.showProgress5();
		}
	}

	private int getLayoutId() {
		// Evaluated only in onCreate, so changing hasRecharged later does not change the layout of
		// a dialog that is already open.
		return ConstantParam.hasRecharged ? R.layout.nd_account_login_new_third : R.layout.nd_account_login_new;
	}

	private void initViews() {
		logoImage = (ImageView) findViewById(R.id.nd_iv_login_logo);
		accountEdit = (EditText) findViewById(R.id.nd_et_login_account);
		passwordEdit = (EditText) findViewById(R.id.nd_et_login_password);
		pullDownImage = (ImageView) findViewById(R.id.nd_iv_pull_down);
		forgetPasswordText = (TextView) findViewById(R.id.nd_tv_login_forget_password);
		fastRegisterText = (TextView) findViewById(R.id.nd_tv_fast_register_link);
		phoneRegisterText = (TextView) findViewById(R.id.nd_tv_phone_register_link);
		loginButton = (Button) findViewById(R.id.nd_btn_login);
		closeView = findViewById(R.id.nd_dialog_close);
		agreementCheckBox = (CheckBox) findViewById(R.id.nd_dialog_cb_agreement);
		agreementLinkText = (TextView) findViewById(R.id.nd_dialog_agreement_link);
		historyListView = (ListView) findViewById(R.id.nd_lv_login_history);
		historyLayout = findViewById(R.id.nd_layout_login_history);
		wxImage = (ImageView) findViewById(R.id.nd_tv_login_wx);
		qqImage = (ImageView) findViewById(R.id.nd_tv_login_qq);
		// The history list starts hidden; the presenter shows and hides it through getAccountView
		// when the pull-down image is tapped.
		historyLayout.setVisibility(View.GONE);

		// findViewById gives null when the chosen layout has no such view, so every use of these
		// two images is null-checked.
		if (qqImage != null) {
			qqImage.setVisibility(View.GONE);
		}
		if (wxImage != null) {
			wxImage.setVisibility(View.GONE);
		}

	}

	private void initListeners() {
		pullDownImage.setOnClickListener(this);
		forgetPasswordText.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		closeView.setOnClickListener(this);
		fastRegisterText.setOnClickListener(this);
		phoneRegisterText.setOnClickListener(this);
		agreementLinkText.setOnClickListener(this);
		if (wxImage != null) {
			wxImage.setOnClickListener(this);
		}
		if (qqImage != null) {
			qqImage.setOnClickListener(this);
		}
		// 监听器
		presenter.bindInputListeners();
	}

	private void initData() {
		// Receives pendingToken, which is null unless setPendingToken ran before onCreate.
		presenter.loadAccountHistory(pendingToken);
		// 初始化第三方登录按钮
		if (ConstantParam.hasRecharged)
			presenter.checkThirdPartyPlatforms();

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.nd_iv_pull_down) {
			presenter.toggleAccountList();
		} else if (id == R.id.nd_tv_login_forget_password) {
			presenter.showFindPasswordDialog();
		} else if (id == R.id.nd_btn_login) {
			presenter.login();
		} else if (id == R.id.nd_tv_fast_register_link) {
			presenter.showFastRegisterDialog();
		} else if (id == R.id.nd_tv_phone_register_link) {
			presenter.showRegisterDialog();
		} else if (id == R.id.nd_dialog_agreement_link) {
			presenter.showAgreementDialog();
		} else if (id == R.id.nd_dialog_close) {
			showProgress5();
		} else if (id == R.id.nd_tv_login_wx) {
			// Both images call the same presenter method and differ only in the ConstantParam
			// value passed.
			presenter.loginByThirdParty(ConstantParam.pinLength);
		} else if (id == R.id.nd_tv_login_qq) {
			presenter.loginByThirdParty(ConstantParam.maxRetries);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		getWindow().setGravity(Gravity.FILL);
		presenter = new LoginPresenter(this);
		initViews();
		initListeners();
		initData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releases the presenter before the slot is cleared, so a stopped dialog is not left
		// holding it.
		presenter.release();
		instance = null;
	}

	@Override
	public String getPhone2() {
		return accountEdit.getText().toString();
	}

	@Override
	public void setLoginEnabled(Boolean enable) {
		loginButton.setEnabled(enable);

	}

	@Override
	public void setAccount(String account) {
		accountEdit.setText(account);
	}

	@Override
	public void setAutoLogin(boolean login) {
		// Only shows or hides qqImage; no other state in this dialog changes.
		if (qqImage != null) {
			qqImage.setVisibility(login ? View.VISIBLE : View.GONE);
		}

	}

	@Override
	public String getVerifyCode2() {
		return passwordEdit.getText().toString();
	}

	@Override
	public void setPassword(String password) {
		passwordEdit.setText(password);
	}

	@Override
	public void setRememberPassword(boolean login) {
		// Only shows or hides wxImage; the agreement checkbox read by isRememberPassword is not
		// touched.
		if (wxImage != null) {

			wxImage.setVisibility(login ? View.VISIBLE : View.GONE);

		}

	}

	@Override
	public void showProgress5() {
		Log.d(BaseDialog.class.getSimpleName(), "closeDialog");
		dismiss();
		// Each close through this method both dismisses and notifies the listener, including the
		// close done when a dialog for another context replaces this one.
		NdMiscCallbackListener.notifyLoginViewClosed();
	}

	public void setPendingToken(String pendingToken) {
		this.pendingToken = pendingToken;
	}

	@Override
	public EditText getPasswordInput() {
		// Returns the account field, not the password field.
		return accountEdit;
	}

	@Override
	public View getAccountView() {
		return historyLayout;
	}

	@Override
	public void refreshAccountList() {
		// Clears only the password field; the list contents are handled by the presenter through
		// getAccountList.
		passwordEdit.setText("");
	}

	@Override
	public ListView getAccountList() {
		return historyListView;
	}

	@Override
	public ImageView getDropdownIcon() {
		return pullDownImage;
	}

	@Override
	public boolean isRememberPassword() {
		// Reads the agreement checkbox's current state on each call.
		return agreementCheckBox.isChecked();
	}
}

/*
 * Account and password form shown inside the NdFrameInnerContent frame. onContentLoad sets the
 * frame's title-bar and scroll flags, and onContentViewCreated finds the inputs and hooks up the
 * complete button. BindClickListener checks both fields locally before calling otherBind91Account.
 * The spinner turns on just before that call and off in its callback, which records the result and
 * closes the control view on success, or shows an error toast on failure.
 */
package com.nd.commplatform.account.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

/**
 * Binds the third-party sign-in to an existing account (category 1002, "yes" on 1001): its account and password.
 */
public class NDAccountBindBindView extends NdFrameInnerContent {

	protected EditText accountInput;
	protected EditText passwordInput;

	public NDAccountBindBindView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_account_bind_bind, null);
	}

	@Override
	protected void onContentLoad() {
		// Flags read by NdFrameInnerContent: a title bar with a back button and this title, no
		// right button, and scrollable content.
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_account_bind_bind_title);
		showRightButton = false;
		flagP = false;
		scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View contentView) {
		// Looked up once here; BindClickListener reads both inputs on every click.
		accountInput = (EditText) contentView.findViewById(R.id.nd_account_bind_bind_account);
		passwordInput = (EditText) contentView.findViewById(R.id.nd_account_bind_bind_password);
		contentView.findViewById(R.id.nd_account_bind_bind_complete).setOnClickListener(new BindClickListener());
	}

	private class BindClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Taken as typed, without trimming.
			String account = accountInput.getText().toString();
			String password = passwordInput.getText().toString();
			// Any result other than 0 from validateLoginName rejects the account. The password is
			// checked only after the account passes, so at most one toast shows.
			if (LoginNameChecker.validateLoginName(account) != 0) {
				Toast.makeText(getContext(), R.string.nd_91acount_check, Toast.LENGTH_LONG).show();
				return;
			} else if (!ND2UIUtil.isValidPassword(password)) {
				Toast.makeText(getContext(), R.string.nd_password_check, Toast.LENGTH_LONG).show();
				return;
			}
			NdCallbackListener<Object> callbackListener = new NdCallbackListener<Object>() {
				@Override
				public void callback(int error, Object v) {
					// Turned off first, on success and failure alike.
					updateLoadStatus(false);
					if (error == 0) {
						// The result is recorded before UtilControlView.destroy closes the view.
						NDProcessResult.setResult(1, error);
						UtilControlView.destroy();
					} else {
						// The listener itself is passed, so HttpToast can use the error tip stored
						// on it.
						HttpToast.showErrorToast(this, getContext(), error);
					}
				}
			};
			addCallbackReplacing(1, callbackListener, true);
			// Shown before the SDK call and cleared only by the callback above.
			updateLoadStatus(true);
			NdCommplatformSdk.getInstance().otherBind91Account(account, password, null, false, false, getContext(), callbackListener);
		}
	}

	@Override
	protected void onVisibilityChanged(boolean isVisible, int inStatus) {
	}
}

/*
 * Changes the login password: the user enters the current and the new password, and the right
 * title-bar button submits them. PasswordClickListener checks the fields in order: current not
 * empty, new not empty, new passes isValidPassword. It then sends both values to
 * modifyLoginPassword. A toast names the first failed check; on success auto-login is turned off,
 * a success toast is shown and the view returns to preview. Unlike the no-password screen, it does
 * not set the SDK flag.
 */
package com.nd.commplatform.more.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDMorePasswordView extends NdFrameInnerContent {

	/**
	 * Holds the user's current password, sent as the first argument to modifyLoginPassword.
	 */
	protected EditText oldPassword;
	protected EditText newPassword;
	
	public NDMorePasswordView(Context context) {
		super(context);
	}
	
	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_more_password, null);
	}

	@Override
	protected void onContentLoad() {
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_more_password_title);
		showRightButton = true;
		rightButtonText = getContext().getString(R.string.nd_more_password_button_right);
		// The right title-bar button submits the change.
		rightButtonListener = new PasswordClickListener();
		flagP = false;
		scrollable = true;
	}
	
	@Override
	protected void onContentViewCreated(View contentView) {
		oldPassword = (EditText) contentView.findViewById(R.id.nd_more_password_old);
		newPassword = (EditText) contentView.findViewById(R.id.nd_more_password_new);
	}
	
	@Override
	protected void onVisibilityChanged(boolean visible, int mode) {
	}
	
	private class PasswordClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			String oldStr = oldPassword.getText().toString();
			String newStr = newPassword.getText().toString();
			// The first failing check wins, so with both fields empty only the old-password
			// message appears.
			if (oldStr == null || oldStr.length() == 0) {
				HttpToast.showToastRes(getContext(), R.string.nd_error_oldpsw_empty);
			} else if (newStr == null || newStr.length() == 0) {
				HttpToast.showToastRes(getContext(), R.string.nd_error_newpsw_empty);
			} else if (!ND2UIUtil.isValidPassword(newStr)) {
				HttpToast.showToastRes(getContext(), R.string.nd_error_newpsw_invalid);
			} else {
				// retCode 0 is the only success value; any other code goes to showErrorToast after
				// loading is cleared.
				NdCallbackListener<Object> callbackListener = new NdCallbackListener<Object>() {

					@Override
					public void callback(int retCode, Object obj) {
						updateLoadStatus(false);
						if (retCode == 0) {
							// Auto-login is switched off after a successful change.
							NdCommplatformSdk.getInstance().setAutoLogin(false, getContext());
							HttpToast.showToastRes(getContext(), R.string.nd_error_code_5000);
							UtilControlView.showPreview((ContentMessage) null);
						} else {
							HttpToast.showErrorToast(this, getContext(), retCode);
						}
					}
					
				};
				// Loading is cleared, the listener is registered under key 1 through
				// addCallbackReplacing, and loading is switched on before the request goes out.
				updateLoadStatus(false);
				addCallbackReplacing(1, callbackListener, true);
				updateLoadStatus(true);
				// Both the current and new passwords are sent, unlike the no-password screen,
				// which passes null for the old one.
				NdCommplatformSdk.getInstance()
				.modifyLoginPassword(oldStr, newStr, getContext(), callbackListener);
			}
		}
		
	}
	
}

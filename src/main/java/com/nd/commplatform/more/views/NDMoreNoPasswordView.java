/*
 * Lets the user set a login password, with two fields that must hold the same text; the field
 * named oldPassword works as the confirmation entry. onContentLoad configures the inherited
 * title-bar fields and puts NoPasswordClickListener on the right button, and onContentViewCreated
 * binds the two EditTexts. A click checks that the fields match and that the password is valid,
 * then calls modifyLoginPassword with a null old password. On success it sets the SDK flag, turns
 * off auto-login, shows a toast and returns to the preview screen.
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

public class NDMoreNoPasswordView extends NdFrameInnerContent {
	
	/**
	 * Despite its name, this field holds the repeated new password; onClick only compares it with
	 * newPassword.
	 */
	protected EditText oldPassword;
	protected EditText newPassword;
	
	public NDMoreNoPasswordView(Context context) {
		super(context);
	}
	
	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_more_no_password, null);
	}

	@Override
	protected void onContentLoad() {
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_more_no_password_title);
		showRightButton = true;
		rightButtonText = getContext().getString(R.string.nd_more_password_button_right);
		// The right title-bar button is the submit action for this screen.
		rightButtonListener = new NoPasswordClickListener();
		flagP = false;
		scrollable = true;
	}
	
	@Override
	protected void onContentViewCreated(View contentView) {
		oldPassword = (EditText) contentView.findViewById(R.id.nd_more_no_password_old);
		newPassword = (EditText) contentView.findViewById(R.id.nd_more_no_password_new);
	}
	
	@Override
	protected void onVisibilityChanged(boolean visible, int mode) {
	}
	
	private class NoPasswordClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			String oldStr = oldPassword.getText().toString();
			if (oldStr == null) {
				oldStr = "";
			}
			String newStr = newPassword.getText().toString();
			if (newStr == null) {
				newStr = "";
			}
			// The match check runs before the format check, so "abc123" against "abc124" reports
			// the mismatch message even if both strings would be valid passwords.
			if (!newStr.equals(oldStr)) {
				HttpToast.showToastRes(getContext(), R.string.nd_error_no_password_no_equal);
			} else if (!ND2UIUtil.isValidPassword(newStr)) {
				HttpToast.showToastRes(getContext(), R.string.nd_error_no_password_newpsw_invalid);
			} else {
				// The listener first clears the loading state; retCode 0 is the only success
				// value, and any other code goes to showErrorToast.
				NdCallbackListener<Object> callbackListener = new NdCallbackListener<Object>() {

					@Override
					public void callback(int retCode, Object obj) {
						updateLoadStatus(false);
						if (retCode == 0) {
							NdCommplatformSdk.getInstance().setSdkFlag(true);
							NdCommplatformSdk.getInstance().setAutoLogin(false, getContext());
							HttpToast.showToastRes(getContext(), R.string.nd_error_no_password_code_5000);
							UtilControlView.showPreview((ContentMessage) null);
						} else {
							HttpToast.showErrorToast(this, getContext(), retCode);
						}
					}
					
				};
				// The indicator is cleared, the listener is registered with addCallbackReplacing
				// under key 1, and loading is switched on before the request so the callback's
				// updateLoadStatus(false) can hide it.
				updateLoadStatus(false);
				addCallbackReplacing(1, callbackListener, true);
				updateLoadStatus(true);
				// The old password argument is null because this screen has no field for a current
				// password.
				NdCommplatformSdk.getInstance()
				.modifyLoginPassword(null, newStr, getContext(), callbackListener);
			}
		}
		
	}
	
}

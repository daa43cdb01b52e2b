/*
 * Login form for an account on a third-party platform. When the view becomes visible, it reads the
 * platform from message 4002 and puts the platform name into the title. The right title button
 * captures the account and password and registers a callback in slot 1. On success that callback
 * either shows category 1001 after clearing other views, or records the third-party account and
 * platform, sets the result, and destroys the control view; on failure it shows an error toast.
 */
package com.nd.commplatform.account.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdThirdAccountTypeInfo;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UITitleUserInfo;
import com.nd.commplatform.util.ND3rdPlatformSorter;
import com.nd.commplatform.util.NDAutoCompleteHelper;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDAccountSinaView extends NdFrameInnerContent {

	private EditText accountInput, passwordInput;
	/**
	 * Set from message 4002 and read in the success callback, where it must be non-null and have a
	 * numeric platform type.
	 */
	private NdThirdPartyPlatform platform;
	
	public NDAccountSinaView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_account_sina, null);
	}

	@Override
	public NdFrameInnerContent setCallbackId(int callbackId) {
		// Attaches auto-complete to the account field whenever a callback id is set.
		NDAutoCompleteHelper.attach(accountInput);
		return super.setCallbackId(callbackId);
	}
	
	@Override
	protected void onContentLoad() {
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_account_sina_title);
		showRightButton = true;
		rightButtonText = getContext().getString(R.string.nd_account_sina_button_right);
		rightButtonListener = new SubmitClickListener();
		flagP = false;
		scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View content) {

	}

	@Override
	protected void onVisibilityChanged(boolean isVisible, int category) {
		if (isVisible) {
			// The message is not removed here, so each later showing reads it again for as long as
			// it remains.
			ContentMessage message = UtilControlView.getMessage(4002);
			if (message != null) {
				platform = (NdThirdPartyPlatform)message.getParam("platform");
				updateTitle(platform);
			}
		}
	}
	
	private void updateTitle(NdThirdPartyPlatform platform) {
		// A null platform leaves the default title and skips the frame refresh.
		if (platform != null) {
			title = getContext().getString(R.string.nd_account_sina_title_format, platform.getPlatformName());
			notifyOuterFrameUpdate();
		}
	}
	
	private class SubmitClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The account and password are captured as final values at click time, so the callback
			// uses what was entered when the button was pressed.
			final String account = accountInput.getText().toString();
			final String password = passwordInput.getText().toString();
			NdCallbackListener callback = new NdCallbackListener<Object>() {
				
				@Override
				public void callback(int ret, Object data) {
					updateLoadStatus(false);
					if (ret == 0) {
						// Which branch runs depends on the SDK's isCheckRequired result: false
						// shows category 1001 with back navigation after removing other views, and
						// true finishes the flow here.
						if (!NdCommplatformSdk.getInstance().isCheckRequired()) {
							UtilControlView.removeOtherViews();
							UtilControlView.showInCenterWithBack(1001, false, null);
						} else {
							// The platform type string is parsed to an int, for example "2"
							// becomes 2; a non-numeric type would throw NumberFormatException.
							NdThirdAccountTypeInfo info = new NdThirdAccountTypeInfo(Integer.parseInt(platform.getPlatformType()), account, true);
							ND2UITitleUserInfo.getInstance().setThirdAccountInfo(info);
							new ND3rdPlatformSorter(getContext()).recordPlatform(getContext(), platform.getPlatformType());
						
							NDProcessResult.setResult(1, ret);
							UtilControlView.destroy();
						}
					} else {
						HttpToast.showErrorToast(this, getContext(), ret);
					}
				}
			};
			updateLoadStatus(false);
			addCallbackReplacing(1, callback, true);
			updateLoadStatus(true);
		}
		
	}
}

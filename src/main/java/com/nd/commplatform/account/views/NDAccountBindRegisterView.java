/*
 * Shows a form for registering a new account and binding it to the third-party platform carried by
 * message 4002. When the view becomes visible, it asks the SDK for a suggested account name, keeps
 * it in the static preRegisteredAccount field and puts it into an empty account field. The right
 * title button appears only while the agreement box is checked; it validates the input and calls
 * otherBind91Account, passing whether the typed name equals that suggestion. On success, it
 * records the platform, sets process results 1 and 3, and destroys the control view.
 */
package com.nd.commplatform.account.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdThirdAccountTypeInfo;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UITitleUserInfo;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.util.ND3rdPlatformSorter;
import com.nd.commplatform.util.NDAutoCompleteHelper;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDAccountBindRegisterView extends NdFrameInnerContent {
	
	/**
	 * Static, so the suggestion outlives any one instance of this view until onContentViewCreated
	 * or a successful bind clears it. Null means no suggestion has been fetched, which triggers a
	 * fetch when the view becomes visible.
	 */
	private static String preRegisteredAccount;
	private NdThirdPartyPlatform thirdPartyPlatform;
	protected EditText nicknameInput;
	protected EditText accountInput;
	protected EditText passwordInput;
	protected CheckBox agreeCheckBox;
	protected View agreementView;
	protected View sendSmsView;

	public NDAccountBindRegisterView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_account_bind_register, null);
	}

	@Override
	public NdFrameInnerContent setCallbackId(int callbackId) {
		
		NDAutoCompleteHelper.attach(accountInput);
		
        return super.setCallbackId(callbackId);
	}

	@Override
	protected void onContentLoad() {
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_account_bind_register_title);

		showRightButton = true;
		rightButtonText = getContext().getString(R.string.nd_account_bind_register_button_right);
		// The right button is the submit action, and AgreeCheckedListener later toggles whether it
		// is shown.
		rightButtonListener = new RegisterClickListener();
		
		flagP = false;
		scrollable = false;
		
	}

	@Override
	protected void onContentViewCreated(View contentView) {
		accountInput = (EditText) contentView.findViewById(R.id.nd_account_bind_register_account);
		NDAutoCompleteHelper.attach(accountInput);
		
		nicknameInput = (EditText) contentView.findViewById(R.id.nd_account_bind_register_nickname);
		// The nickname field starts with the SDK's getUserCenterUrl value, and
		// RegisterClickListener falls back to the same value when the field is left empty.
		nicknameInput.setText(NdCommplatformSdk.getInstance().getUserCenterUrl());
		
		passwordInput = (EditText) contentView.findViewById(R.id.nd_account_bind_register_password);
		agreeCheckBox = (CheckBox) contentView.findViewById(R.id.nd_account_bind_register_is_agree);
		agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckedListener());
		agreementView = contentView.findViewById(R.id.nd_account_bind_register_agreement);
		agreementView.setOnClickListener(new AgreementClickListener());
		sendSmsView = contentView.findViewById(R.id.nd_account_bind_register_send_sms);
		
		// Clearing the static value makes the next visible change fetch a fresh suggestion.
		preRegisteredAccount = null;

	}
	
	/**
	 * Shows a toast and returns false for the first rule that fails. The account name must get
	 * result 0 from AccountNameChecker, and then the password must pass ND2UIUtil.isValidPassword.
	 */
	private boolean checkInput(String account, String password, String actName) {
		int ndAccountNameCheckResult = AccountNameChecker.validateAccountName(account);
		if (ndAccountNameCheckResult != 0) {
			Toast.makeText(getContext(), R.string.nd_91acount_check, Toast.LENGTH_LONG).show();
			return false;
		} else if (!ND2UIUtil.isValidPassword(password)) {
			Toast.makeText(getContext(), R.string.nd_password_check, Toast.LENGTH_LONG).show();
			return false;
		} 
		return true;
	}
	
	private class AgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Hides the submit button while the agreement is unchecked, so a bind request cannot
			// be sent without it.
			showRightButton = isChecked;
			notifyOuterFrameUpdate();
		}
	}

	
	private class AgreementClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			UtilControlView.showCategory(1007, null);
		}
	}

	private class RegisterClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			final String account = accountInput.getText().toString();
			String password = passwordInput.getText().toString();
			String actName = nicknameInput.getText().toString();
			if (checkInput(account, password, actName)) {
				// The name is lower-cased both for binding and for comparing with the suggestion,
				// so typing "Abc" still matches a suggestion of "abc".
				final String lowerAccount = account.toLowerCase();
				if (actName == null || actName.length() == 0)
					actName = NdCommplatformSdk.getInstance().getUserCenterUrl();
				
				NdCallbackListener<Object> callbackListener = new NdCallbackListener<Object>() {
					@Override
					public void callback(int error, Object v) {
						updateLoadStatus(false);
						
						if (error == 0) {
							preRegisteredAccount = null;
							
							// The platform type string must parse as an integer and
							// thirdPartyPlatform must be non-null here, otherwise this line
							// throws.
							NdThirdAccountTypeInfo info = new NdThirdAccountTypeInfo(Integer.parseInt(thirdPartyPlatform.getPlatformType()), lowerAccount, true);
							ND2UITitleUserInfo.getInstance().setThirdAccountInfo(info);
							
							ND3rdPlatformSorter nd3rdPlatformSorter = new ND3rdPlatformSorter(getContext());
							nd3rdPlatformSorter.recordPlatform(getContext(), thirdPartyPlatform.getPlatformType());
							
							NDProcessResult.setResult(1, error);
							NDProcessResult.setResult(3, error);
							UtilControlView.destroy();
						} else {
							// Error -19043 shows a message naming the typed account and the
							// platform when the platform is known. Every other error, or a missing
							// platform, shows the generic error toast.
							if (-19043 == error) {
								if (thirdPartyPlatform != null) {
									HttpToast.showToastText(getContext(), getContext().getString(R.string.nd_account_bind_register_already_bind, accountInput.getText().toString(), thirdPartyPlatform.getPlatformName()));
								} else {
									HttpToast.showErrorToast(this, getContext(), error);
								}
							} else {
								HttpToast.showErrorToast(this, getContext(), error);
							}
						}
					}
				};

				// Resets the load indicator, registers the bind callback under id 2 and then shows
				// the indicator. The callback hides the indicator again when it runs.
				updateLoadStatus(false);
				addCallbackReplacing(2, callbackListener, true);
				updateLoadStatus(true);

				if (preRegisteredAccount != null && preRegisteredAccount.equals(lowerAccount)) {
					// preRegisteredAccount != null 表示已经调用过获取可用帐号接口.
					// preRegisteredAccount == lowerAccount 表示输入的帐号和预注册的帐号一致.
					// 即使用自动注册的帐号.
					NdCommplatformSdk.getInstance().otherBind91Account(lowerAccount, password, actName, true, true, getContext(), callbackListener);
				} else {
					NdCommplatformSdk.getInstance().otherBind91Account(lowerAccount, password, actName, true, false, getContext(), callbackListener);
				}
			}
		}
	}
	
	/**
	 * 获取可用帐号.
	 * 获取到可用帐号后, 若帐号输入框为空, 将帮用户自动填入.
	 */
	private void getPreRegisterAccount() {
		NdCallbackListener<String> callbackListener = new NdCallbackListener<String>() {
			@Override
			public void callback(int error, String preRegisterUser) {
				updateLoadStatus(false);
				
				if (error == 0) {
					// Keeping the suggestion lets RegisterClickListener recognise later that the
					// user submitted it unchanged.
					preRegisteredAccount = preRegisterUser;
					
					if (accountInput.getText().toString().length() == 0) {
						// 仅在用户未填写帐号时自动填入.
						accountInput.setText(preRegisterUser);
					}
				} else {
					HttpToast.showErrorToast(this, getContext(), error);
				}
			}
		};
		
		updateLoadStatus(false);
		// Registered under id 1, distinct from the id 2 used for the bind callback.
		addCallbackReplacing(1, callbackListener, true);
		updateLoadStatus(true);
		
		NdCommplatformSdk.getInstance().readyRegistAccount(getContext(), callbackListener);
	}

	@Override
	protected void onVisibilityChanged(boolean isVisible, int inStatus) {
		if (isVisible) {
			// Each time the view appears, the account field is reset to the stored suggestion, and
			// the nickname field is reset to the SDK value.
			accountInput.setText(preRegisteredAccount);
			nicknameInput.setText(NdCommplatformSdk.getInstance().getUserCenterUrl());
			// The SMS view is shown only when a phone number is available and the SDK is not in
			// multi-account mode.
			if (ND2UIUtil.getPhoneNumber(getContext()) != null && !NdCommplatformSdk.getInstance().isMultiAccount()) {
				sendSmsView.setVisibility(View.VISIBLE);
			} else {
				sendSmsView.setVisibility(View.GONE);
			}
		}
		
		// Fetches a suggestion only while none is stored, so showing the view again after a
		// successful fetch does not ask again.
		if (isVisible && preRegisteredAccount == null) {
			getPreRegisterAccount();
		}
		
		if (isVisible) {
			// Reads the target platform from message 4002 each time the view is shown. If there is
			// no message, the previous platform is kept.
			ContentMessage msg = UtilControlView.getMessage(4002);
			if (msg != null) {
				thirdPartyPlatform = (NdThirdPartyPlatform) msg.getParam("platform");
			}
		}
	}	

}

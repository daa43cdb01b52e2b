/*
 * Registration form with account, nickname and password fields and an agreement checkbox. Each
 * time the view is shown, the account field is filled from a static suggested value; if that value
 * is null and pre-registration is not disabled, the SDK is asked for a suggestion through callback
 * slot 1. Submitting, from either the title-bar right button or the in-content button, validates
 * the input, lower-cases the account, derives a nickname if it is blank, and calls regist with
 * callback slot 2. On success the results are recorded, the bind state is saved, and the phone
 * bind status is queried before the control view is destroyed; on failure an error toast is shown
 * and the button is enabled again.
 */
package com.nd.commplatform.account.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.phone.model.BindPhoneFlow;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.BindPhoneLocalUtil;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.util.NDAutoCompleteHelper;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDAccountRegisterView extends NdFrameInnerContent {

	protected EditText accountInput, nicknameInput, passwordInput;
	protected CheckBox agreeCheck;
	protected TextView agreementText;
	
	/**
	 * Because this field is static, the suggestion outlives the view instance until a successful
	 * registration clears it; it also decides the boolean flag passed to regist.
	 */
	private static String preFilledAccount;
	
	private Handler handler;
	
	private static boolean pendingRegister = false;
	
	public NDAccountRegisterView(Context context) {
		super(context);
	}
	
	/**
	 * Returns true only when both checks pass. The account is checked first, so when both are
	 * invalid only the account toast appears. The nickname is not checked.
	 */
	private boolean validateInput(String account, String password, String nickname) {
		if (AccountNameChecker.validateAccountName(account) != 0) {
			Toast.makeText(getContext(), R.string.nd_91acount_check, Toast.LENGTH_LONG).show();
		} else if (!ND2UIUtil.isValidPassword(password)) {
			Toast.makeText(getContext(), R.string.nd_password_check, Toast.LENGTH_LONG).show();
		} else {
			return true;
		}
		return false;
	}
	
	/**
	 * Static entry point that asks the control center to show category 1006.
	 */
	public static void initView() {
		UtilControlView.showCategory(1006, null);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_account_register, null);
	}

	@Override
	public NdFrameInnerContent setCallbackId(int callbackId) {
		// Attaches auto-complete to the account field whenever a callback id is set, in addition
		// to the attach done in onContentViewCreated.
		NDAutoCompleteHelper.attach(accountInput);
		return super.setCallbackId(callbackId);
	}
	
	@Override
	protected void onContentLoad() {
		// The title bar is hidden while the right button is still configured; AgreeCheckListener
		// later switches showRightButton as well.
		showTitleBar = false;
		showBackButton = true;
		title = getContext().getString(R.string.nd_account_register_title);
		showRightButton = true;
		rightButtonText = getContext().getString(R.string.nd_account_register_button_right);
		rightButtonListener = new CompleteClickListener();
		flagP = false;
		scrollable = false;
	}

	@Override
	protected void onContentViewCreated(View content) {
		AgreementClickListener listener = new AgreementClickListener();
		View btn = content.findViewById(R.id.nd_account_register_login);
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UtilControlView.showPreview((ContentMessage)null);
			}
		});
		btn = content.findViewById(R.id.nd_account_register_complete);
		btn.setOnClickListener(new CompleteClickListener());
		accountInput = (EditText)content.findViewById(R.id.nd_account_register_account);
		
		NDAutoCompleteHelper.attach(accountInput);
		
		nicknameInput = (EditText)content.findViewById(R.id.nd_account_register_nickname);
		passwordInput = (EditText)content.findViewById(R.id.nd_account_register_password);
		agreeCheck = (CheckBox)content.findViewById(R.id.nd_account_register_is_agree);
		agreeCheck.setOnCheckedChangeListener(new AgreeCheckListener());
		agreementText = (TextView)content.findViewById(R.id.nd_account_register_agreement);
		String text = getContext().getString(R.string.nd_account_register_agreement);
		String agreement = getContext().getString(R.string.nd_account_register_agreement_law);
		if (text.indexOf(agreement) >= 0) {
			SpannableString sp = new SpannableString(text);
			int index = text.indexOf(agreement);
			sp.setSpan(new AgreementSpan(), index, index + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			agreementText.setText(sp);
			agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			agreementText.setText(text);
			agreementText.setOnClickListener(listener);
		}
		
		accountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// The action key on the account field moves focus straight to the password field,
				// skipping the nickname; returning true consumes the action.
				passwordInput.setFocusable(true);
				passwordInput.requestFocus();
				
				return true;
			}
		});
		
		setOnInvisibleListener(new OnInvisibleListener() {
			
			@Override
			public void onInvisible(int newCategory) {
				// When the view leaves for category 1, queued messages with that id are dropped
				// and the handler is released.
				if (newCategory == 1) {
					if (handler != null) {
						handler.removeMessages(31314341);
						handler = null;
					}
				}
			}
		});
	}

	@Override
	protected void onVisibilityChanged(boolean isVisible, int category) {
		if (isVisible) {
			// The account field is reset to the suggestion on every showing, replacing typed text;
			// a null suggestion clears the field.
			accountInput.setText(preFilledAccount);
			if (isVisible && preFilledAccount == null
					&& !NdCommplatformSdk.getInstance().isPreRegisterDisabled()) {
				getPreRegisterAccount();
			}
		}
	}
	
	private class CompleteClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			pendingRegister = false;
			submitRegistration();
		}
		
	}
	
	private class AgreementClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (v == agreementText) {
				UtilControlView.showCategory(1007, null);
			}
		}
		
	}
	
	private class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The checkbox drives both the title-bar right button and the in-content complete
			// button; INVISIBLE keeps the button's layout space.
			showRightButton = isChecked;
			notifyOuterFrameUpdate();
			findViewById(R.id.nd_account_register_complete).setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
		}
		
	}
	
	private class AgreementSpan extends ClickableSpan {
		
		@Override
		public void onClick(View widget) {
			System.out.println("AgreementSpan");
			UtilControlView.showCategory(1007, null);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(Color.rgb(0,110,181));
		}
	}
	
	private void submitRegistration() {
		if (getCallback(2) == null) {//Prevent multiple clicks
			NdCallbackListener callback = new NdCallbackListener<Object>() {
	
				@Override
				public void callback(int ret, Object data) {
					// Freeing slot 2 first lets a later tap submit again.
					removeCallback(2);
					updateLoadStatus(false);
					if (ret == 0) {
						// Clearing the suggestion makes the next showing request a new one.
						preFilledAccount = null;
						
						NDProcessResult.setResult(1, ret);
						NDProcessResult.setResult(3, ret);
						BindPhoneLocalUtil.saveBindStateFirst(getContext(), false, true);
						BindPhoneFlow.queryBindStatusWithFrame(NDAccountRegisterView.this, new BindPhoneFlow.BindSearchListener() {
							
							@Override
							public void onComplete() {
								UtilControlView.destroy();
							}
						});
					} else {
						HttpToast.showErrorToast(
								this, getContext(), ret);
						// Re-enables the button that was disabled when the request was sent.
						findViewById(R.id.nd_account_register_complete).setEnabled(true);
					}
				}
			};
	
			String account = accountInput.getText().toString();
			String password = passwordInput.getText().toString();
			String nickname = nicknameInput.getText().toString();
	
			if (validateInput(account, password, nickname)) {
				// The account is lower-cased only after validation, so validation sees the case as
				// typed.
				account = account.toLowerCase();
				if (nickname == null || nickname.length() == 0) {
					// A blank nickname becomes the first 10 characters of the lower-cased account,
					// for example "PlayerOneGamer" gives "playeroneg"; a shorter account is used
					// whole.
					nickname = account.substring(0, account.length() > 10 ? 10 : account.length());
				}
				updateLoadStatus(false);
				addCallbackReplacing(2, callback, true);
				updateLoadStatus(true);	
				// The flag is true only when the lower-cased account equals the suggestion, so
				// typing "ABC1" still matches a suggestion of "abc1".
				if (preFilledAccount != null && preFilledAccount.equals(account)) {
					NdCommplatformSdk.getInstance().regist(account, password, nickname, true, true, getContext(), callback);
				} else {
					NdCommplatformSdk.getInstance().regist(account, password, nickname, false, true, getContext(), callback);
				}
				// The button stays disabled until the callback runs; only the failure path enables
				// it again.
				findViewById(R.id.nd_account_register_complete).setEnabled(false);
			}
		}
	}
	
	private void getPreRegisterAccount() {
		NdCallbackListener callback = new NdCallbackListener<String>() {
			@Override
			public void callback(int ret, String data) {
				updateLoadStatus(false);
				if (ret == 0) {
					preFilledAccount = data;
					// The suggestion fills the field only if it is still empty, so text typed
					// during the request is kept; the suggestion is stored either way for the
					// regist comparison.
					if (accountInput.getText().toString().length() == 0) {
						accountInput.setText(data);
					}
				}
			}
		};
		updateLoadStatus(false);
		addCallbackReplacing(1, callback, true);
		updateLoadStatus(true);
		NdCommplatformSdk.getInstance().readyRegistAccount(getContext(), callback);
	}
}

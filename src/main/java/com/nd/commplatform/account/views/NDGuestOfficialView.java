/*
 * Lets a guest turn the guest account into an official one: the user types a login name and
 * password, ticks the agreement box to reveal the register button, and submits. showTips posts
 * message 11006 carrying "tips" and "fromControlCenter" and opens the control center. When the
 * view becomes visible, getParam reads and discards that message, and the flag then decides
 * title-button visibility, frame flags and where a successful submit leads. onContentViewCreated
 * builds the first layout, and setCallbackId rebuilds it through inflateLayout, copying typed text
 * across. A submit validates with LoginNameChecker and then calls guestToOfficial, whose callback
 * restores the UI.
 */
package com.nd.commplatform.account.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.phone.model.BindPhoneFlow;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.util.NDAutoCompleteHelper;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDGuestOfficialView extends NdFrameInnerContent {
	/**
	 * Keeps the register button enabled and visible only while the agreement box is checked;
	 * unchecking both disables and hides it.
	 */
	private class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			registerButton.setEnabled(isChecked);
			notifyOuterFrameUpdate();
			registerButton.setVisibility(isChecked ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Applied over the keyword inside the agreement text; a tap opens the same category as tapping
	 * agreementView through ClickHandler.
	 */
	private class AgreementSpan extends ClickableSpan {
		
		@Override
		public void onClick(View widget) {
			System.out.println("AgreementSpan");
			UtilControlView.showCategory(1007, null);
		}
		
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(Color.BLUE);
		}
		
	}
	
	/**
	 * One instance serves the register button, the login button and, when no keyword span is made,
	 * the agreement text. It matches v by identity against the fields, so every rebuild of the
	 * layout must reassign them, as inflateLayout does.
	 */
	private class ClickHandler implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			UtilControlView.hideKeyboard();
			if (v == agreementView) {
				UtilControlView.showCategory(1007, null);
			} else if (v == registerButton) {
				// A register tap goes straight to validation and the guestToOfficial request.
				initView();
			} else if (v == loginButton) {
				if (fromControlCenter) {
					UtilControlView.loginAndShow(fromControlCenter);
				} else {
					NDAccountLoginView.show();
				}
			}
		}
	}

	/**
	 * False until a 11006 message supplies the value; a message without it leaves the previous
	 * value in place.
	 */
	private boolean fromControlCenter;
	
	private Button loginButton;
	private Button registerButton;
	private TextView tipsView;
	private String tips;
	
	protected EditText accountEdit;
	protected EditText passwordEdit;
	protected TextView agreementView;
	protected CheckBox agreeCheckBox;
	
	private ClickHandler clickHandler;

	public NDGuestOfficialView(Context context) {
		super(context);
	}
	
	// Validates the login name and the password, showing a toast when one is rejected.
	private boolean checkInput(String loginName, String pwd) {
		boolean retValue = false;
		// Every nonzero code from the checker leads to the same toast, so which rule failed is not
		// reported.
		if (LoginNameChecker.validateLoginName(loginName) != 0) {
			Toast.makeText(getContext(), R.string.nd_91acount_check,
					Toast.LENGTH_LONG).show();
		} else if (!ND2UIUtil.isValidPassword(pwd)) {
			Toast.makeText(getContext(), R.string.nd_password_check,
					Toast.LENGTH_LONG).show();
		} else {
			retValue = true;
		}
		return retValue;

	}
	
	/**
	 * Reads both fields and, if they validate, starts the guest-to-official request; the callback
	 * ends the loading state on success and on error alike.
	 */
	private void initView() {
		final String loginName = accountEdit.getText().toString();
		final String pwd = passwordEdit.getText().toString();

		if (checkInput(loginName, pwd)) {
			updateLoadStatus(true);
			NdCallbackListener callbackListener = new NdCallbackListener<Object>() {
				@Override
				public void callback(int errorCode, Object data) {
					updateLoadStatus(false);
					BindPhoneFlow.setResponded(false);
					if (errorCode == 0) {
						// On success, result slots 1 and 3 are both set to -31 before navigating:
						// to a refreshed control center if it opened this view, otherwise to the
						// preview.
						NDProcessResult.setResult(1, -31);
						NDProcessResult.setResult(3, -31);
						if (fromControlCenter) {
							UtilControlView.refresh(true);
						}else{
							UtilControlView.showPreview(null);
						}
					} else {
						HttpToast.showErrorToast(this, getContext(), errorCode);
						registerButton.setEnabled(true);
					}
				}
			};
			// Disabled before sending so repeated taps cannot start a second request; only the
			// error path re-enables it, so after success it stays disabled.
			registerButton.setEnabled(false);
			addCallback(callbackListener);
			NdCommplatformSdk.getInstance().guestToOfficial(loginName, pwd,
					getContext(), callbackListener);
		}
	}
	
	/**
	 * Consumes message 11006 once: it is discarded after reading, so a later visibility change
	 * without a new message keeps the values already stored.
	 */
	private void getParam() {
		ContentMessage intentMessage = UtilControlView.getMessage(11006);
		if(intentMessage != null) {
			tips = (String) intentMessage.getParam("tips");
			Object fromControlCenterValue = intentMessage.getParam("fromControlCenter");
			if(fromControlCenterValue != null) {
				fromControlCenter = (Boolean)fromControlCenterValue;
			}
			UtilControlView.discardMessage(intentMessage);
		}
	}
	
	/**
	 * Replaces the current content with a freshly inflated layout for the present orientation,
	 * carrying over the tip text and both typed fields. Reads from the old widgets through this
	 * view's findViewById must happen before removeAllViews below, since afterwards those widgets
	 * are gone.
	 */
	private void inflateLayout(){
		View view;
		if(UtilControlView.isPortrait()){
			view = inflate(getContext(), R.layout.nd_account_official_portrait, null);
		}else{
			view = inflate(getContext(), R.layout.nd_account_official_landscape, null);
		}
		View titleButton=view.findViewById(R.id.nd_title_bar_button_left);
		titleButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				UtilControlView.showPreview(null);
			}
		});
		if(fromControlCenter) {
			view.findViewById(R.id.nd_title_bar_button_left).setVisibility(View.GONE);
		}
		tipsView = (TextView) view.findViewById(R.id.nd_tips);
		// Looked up on this view, not on view, so it finds the old tips widget that is still
		// attached; view is added only at the end.
		TextView mTipsView=(TextView) findViewById(R.id.nd_tips);
		tipsView.setText(mTipsView.getText().toString());
		accountEdit = (EditText) view
				.findViewById(R.id.nd_account_register_account);
		NDAutoCompleteHelper.attach(accountEdit);
		EditText mEditText=(EditText) findViewById(R.id.nd_account_register_account);
		accountEdit.setText(mEditText.getText());
		passwordEdit = (EditText) view
				.findViewById(R.id.nd_account_register_password);
		EditText mPasswordEditText= (EditText) findViewById(R.id.nd_account_register_password);
		passwordEdit.setText(mPasswordEditText.getText());
		registerButton = (Button) view.findViewById(R.id.nd_guest_regist);
		registerButton.setOnClickListener(clickHandler);
		agreeCheckBox = (CheckBox) view
				.findViewById(R.id.nd_account_register_is_agree);
		agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckListener());
		agreementView = (TextView) view
				.findViewById(R.id.nd_account_register_agreement);

		String content = getContext().getString(
				R.string.nd_account_register_agreement);
		String keyword = getContext().getString(
				R.string.nd_account_register_agreement_law);
		if (content.indexOf(keyword) >= 0) {
			SpannableString spanString = new SpannableString(content);
			int start = content.indexOf(keyword);
			// end holds the keyword length, so the span covers start to start + length; for
			// example, a keyword at index 10 with length 4 spans indices 10 to 14, end exclusive.
			int end = keyword.length();
			spanString.setSpan(new AgreementSpan(), start, start + end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			agreementView.setText(spanString);
			// LinkMovementMethod is what delivers taps to the ClickableSpan; without it the span
			// would only change colour.
			agreementView.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			agreementView.setText(content);
			agreementView.setOnClickListener(clickHandler);
		}
		loginButton = (Button) view.findViewById(R.id.nd_login);
		loginButton.setOnClickListener(clickHandler);
		// The first child is cleared and the new layout fills it, so the fields now point only at
		// widgets in view.
		ViewGroup content2 = (ViewGroup) getChildAt(0);
		content2.removeAllViews();
		content2.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_account_official, null);
	}
	

	@Override
	public NdFrameInnerContent setCallbackId(int callbackId) {
		inflateLayout();
		NDAutoCompleteHelper.attach(accountEdit);
		return super.setCallbackId(callbackId);
	}
	
	@Override
	protected void onContentLoad() {
		// No title bar or right button; flagP and scrollable are on only when opened from the
		// control center.
		showTitleBar = false;
		showBackButton = true;
		title = null;
		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;

		if(fromControlCenter) {
			flagP = true;
			scrollable = true;
		} else {
			flagP = false;
			scrollable = false;
		}
		
	}
	@Override
	protected void onContentViewCreated(View view) {
		// Created first because the listeners set below, and those set later by inflateLayout, all
		// use this one handler; otherwise they would register null.
		clickHandler = new ClickHandler();
		if(UtilControlView.isPortrait()) {		
			((ViewGroup)view).addView(inflate(getContext(), R.layout.nd_account_official_portrait, null), new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			((ViewGroup)view).addView(inflate(getContext(), R.layout.nd_account_official_landscape, null), new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
	
		View titleButton=view.findViewById(R.id.nd_title_bar_button_left);
		titleButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				UtilControlView.showPreview(null);
			}
		});
		if(fromControlCenter) {
			view.findViewById(R.id.nd_title_bar_button_left).setVisibility(View.GONE);
		}
		tipsView = (TextView) view.findViewById(R.id.nd_tips);
		accountEdit = (EditText) view
				.findViewById(R.id.nd_account_register_account);
		NDAutoCompleteHelper.attach(accountEdit);
		passwordEdit = (EditText) view
				.findViewById(R.id.nd_account_register_password);
		registerButton = (Button) view.findViewById(R.id.nd_guest_regist);
		registerButton.setOnClickListener(clickHandler);
		agreeCheckBox = (CheckBox) view
				.findViewById(R.id.nd_account_register_is_agree);
		agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckListener());
		agreementView = (TextView) view
				.findViewById(R.id.nd_account_register_agreement);

		String content = getContext().getString(
				R.string.nd_account_register_agreement);
		String keyword = getContext().getString(
				R.string.nd_account_register_agreement_law);
		if (content.indexOf(keyword) >= 0) {
			SpannableString spanString = new SpannableString(content);
			int start = content.indexOf(keyword);
			int end = keyword.length();
			spanString.setSpan(new AgreementSpan(), start, start + end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			agreementView.setText(spanString);
			agreementView.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			agreementView.setText(content);
			agreementView.setOnClickListener(clickHandler);
		}
		loginButton = (Button) view.findViewById(R.id.nd_login);
		loginButton.setOnClickListener(clickHandler);
	}
	
	@Override
	protected void onVisibilityChanged(boolean isVisible, int currentCategory) {
		// clearFocus runs on every visibility change, both when shown and when hidden.
		this.clearFocus();
		if(isVisible) {
			getParam();
			// Blank or whitespace-only tips are ignored, so the layout's own tip text stays.
			if(tips != null && !tips.trim().equals("".trim())) {
				tipsView.setText(tips);
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Packs the two values that getParam reads back under the same keys and opens the control
	 * center with that message; fromControlCenter is boxed to a Boolean, which getParam casts
	 * back.
	 */
	public static void showTips(Context context, String tips, boolean fromControlCenter) {
		ContentMessage msg = new ContentMessage(11006);
		msg.setParam("tips", tips);
		msg.setParam("fromControlCenter", fromControlCenter);
		UtilControlView.startControlCenterWithIntent(context, -1, 1014,
				msg, null);
	}

}

/*
 * Recovers a forgotten password by phone: the user enters an account and its bound number, asks
 * for an SMS code, and then submits that code. requestSmsCode and verifyCode both check their
 * inputs, show a loading state and call the SDK, and both answer error -25004 with the
 * no-bound-phone toast. A sent code starts a 40-second countdown that keeps the code button
 * disabled. A verified code opens NDPhoneSetPasswordView for the account. Each time the view
 * becomes visible, the account can be prefilled from a ContentMessage with id 10005.
 */
package com.nd.commplatform.phone.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDPhoneFindPasswordView extends NdFrameInnerContent {
	private EditText accountInput;
	private EditText phoneInput;
	private EditText codeInput;

	private View getCodeButton;
	private TextView countdownText;
	private View bindButton;

	private Handler countdownHandler;
	/**
	 * Seconds left in the wait before a new code can be asked for. It is set back to 40 when the
	 * countdown finishes.
	 */
	private int countdownSeconds = 40;
	
	/**
	 * Account read from message 10005. It keeps its old value when no message is waiting.
	 */
	private String account;
	
	/**
	 * Refuses an account that is blank or only spaces, and shows the null-account toast.
	 */
	private boolean validateAccount(String account){
		boolean ret = true;
		account = account.trim();
		if( TextUtils.isEmpty(account) ){
			ret = false;
			HttpToast.showToastRes(getContext(), R.string.nd_null_account);
		}
		return ret;
	}
	
	/**
	 * Requires exactly 11 ASCII digits after trimming. Example: "1381234567" has 10 digits and
	 * gets the invalid-number toast, while an empty field gets the empty-number toast.
	 */
	private boolean validatePhone(String phone){
		boolean ret = false;
		phone = phone.trim();
		if( !TextUtils.isEmpty(phone) ){
			ret = (phone.length()==11);
			for( int i=0; i<phone.length(); i++ ){
				if( phone.charAt(i)<0x30 || phone.charAt(i)>0x39){
					ret = false;
					break;
				}
			}
			if( ret == false ){
				HttpToast.showToastRes(getContext(), R.string.nd_find_password_error_invalid_number);
			}
		}else{
			ret = false;
			HttpToast.showToastRes(getContext(), R.string.nd_find_password_error_empty_number);  
		}
		
		return ret;
	}
	
	/**
	 * Only checks that the code is not empty; its length and characters are not checked here.
	 */
	private boolean validateCode(String code){
		boolean ret = true;
		code = code.trim();
		if( TextUtils.isEmpty(code) ){
			ret = false;
			HttpToast.showToastRes(getContext(), R.string.nd_find_password_error_empty_code);
		}
		return ret;
	}
	
	/**
	 * 获取"倒计时SMS验证码"的相关功能的实现
	 */
	private void requestSmsCode(){
		// The checks run in order, account and then phone. Each returns at its first failure, so
		// at most one toast appears.
		String account = accountInput.getText().toString();
		if( !validateAccount(account) ){
			return;
		}
		String phone = phoneInput.getText().toString();
		if( !validatePhone(phone) ){
			return;
		}
		
		codeInput.requestFocus();
		getCodeButton.setEnabled(false);

		NdCallbackListener<?> callback = new NdCallbackListener<Object>() {

			@Override
			public void callback(int error, Object value) {
				getCodeButton.setEnabled(true);
				updateLoadStatus(false);
				switch( error ){
					case -25004:// 账号未绑定手机
						HttpToast.showToastRes(getContext(), R.string.nd_find_password_no_bind_tips);
						break;
					case 0:
						Toast.makeText(getContext(),
								R.string.nd_sms_had_send_tip, Toast.LENGTH_LONG).show();
						startCountdown();//只有取到"验证码"，才开始倒计时
						break;
					default:
						HttpToast.showErrorToast(this,getContext(), error);
						break;
				}

			}
		};
		
		addCallback(callback);
		updateLoadStatus(true);
		NdCommplatformSdk.getInstance().sendPasswordSmsCode(account, phone, getContext(), 
				(NdCallbackListener<String>) callback);
	}
	
	/**
	 * 获取验证码倒计时
	 */
	private void startCountdown(){
		getCodeButton.setEnabled(false);
		countdownText.setVisibility(View.VISIBLE);
		countdownHandler = new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Shows 40, 39 … 1 at one-second steps. The message that finds zero re-enables the
				// button, hides the text and sets the count back to 40.
				if( countdownSeconds>0 ){
					countdownText.setText(getContext().getString(R.string.nd_find_password_wait_format,countdownSeconds));
					countdownHandler.sendMessageDelayed(new Message(), 1000);
					countdownSeconds--;
				}else{
					getCodeButton.setEnabled(true);
					countdownText.setVisibility(View.INVISIBLE);
					countdownSeconds = 40;
				}
			};
		};
		countdownHandler.sendMessage(new Message());
	}
	
	
	/**
	 * 验证码验证
	 */
	private void verifyCode(){
		// Declared final because the reply handler passes it to
		// NDPhoneSetPasswordView.showSetPassword.
		final String account = accountInput.getText().toString();
		if( !validateAccount(account) ){
			return;
		}
		String phone = phoneInput.getText().toString();
		if( !validatePhone(phone) ){
			return;
		}
		String code = codeInput.getText().toString();
		if( !validateCode(code) ){
			return;
		}
		// Disabled until the reply arrives, so the code cannot be submitted twice at once.
		bindButton.setEnabled(false);
		NdCallbackListener<?> callback = new NdCallbackListener<Object>() {

			@Override
			public void callback(int error, Object value) {
				bindButton.setEnabled(true);
				updateLoadStatus(false);
				switch( error ){
					case -25004:// 账号未绑定手机
						HttpToast.showToastRes(getContext(), R.string.nd_find_password_no_bind_tips);
						break;
					case 0:
						// On success the account is passed to the set-password screen in its 10004
						// message.
						NDPhoneSetPasswordView.showSetPassword(account);
						break;
					default:
						HttpToast.showErrorToast(this,getContext(), error);
						break;
				}
				
			}
		};

		addCallback(callback);
		updateLoadStatus(true);
		// The SDK takes the values in the order account, code, phone, which is not the order the
		// fields were read.
		NdCommplatformSdk.getInstance().getBackPassword(account, code, phone, getContext(), 
				(NdCallbackListener<String>) callback);
	}

	public NDPhoneFindPasswordView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_find_password, null);
	}

	@Override
	public NdFrameInnerContent setCallbackId(int callerId) {
		NdFrameInnerContent content = super.setCallbackId(callerId);
		return content;
	}
	
	@Override
	protected void onContentLoad() {
		// Unlike the bind screen, this screen shows the frame's title bar and back button.
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_find_password_title);
		showRightButton = false;
		rightButtonText = "";
		rightButtonListener = null;
		flagP = false;
		scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View view) {
		accountInput = (EditText) view.findViewById(R.id.nd_find_password_bind_edit_account);
		phoneInput = (EditText)view.findViewById(R.id.nd_find_password_bind_edit_phone_number);
		codeInput = (EditText)view.findViewById(R.id.nd_find_password_bind_edit_code);
		
		getCodeButton = view.findViewById(R.id.nd_find_password_gain);
		getCodeButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				requestSmsCode();
			}
		});
		countdownText = (TextView)view.findViewById(R.id.nd_find_password_gain_text);
		
		bindButton = view.findViewById(R.id.nd_find_password_bind);
		bindButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				verifyCode();
			}
		});
	}
	
	@Override
	protected void onVisibilityChanged(boolean isVisible, int callerId) {
		
		// Focus is cleared on every visibility change. The account is refilled only when the view
		// becomes visible, and setText runs even without a message, so the last known account
		// shows, or an empty field at first.
		clearFocus();
		
		if( isVisible ){
			getParam();
			accountInput.setText(account);
		}
	}
	
	/**
	 * Discards message 10005 once it has been read, so the same account is not taken twice.
	 */
	private void getParam() {
		ContentMessage msg = UtilControlView.getMessage(10005);
		if(msg != null) {
			account = (String) msg.getParam("account");
			UtilControlView.discardMessage(msg);
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    return super.onKeyDown(keyCode, event);
	}
}

/*
 * Sets a new password for an account that passed SMS verification. showSetPassword puts the
 * account in a ContentMessage with id 10004 and opens frame 4006. Each time the view becomes
 * visible, getParam takes the account from that message. Submitting checks the password rule and
 * the confirmation, then asks the SDK to reset the password for that account.
 */
package com.nd.commplatform.phone.views;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDPhoneSetPasswordView extends NdFrameInnerContent {
	
	private String account;
	
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	
	private View confirmButton;
	
	public NDPhoneSetPasswordView(Context context) {
		super(context);
	}

	/**
	 * The message is passed along with the request to open frame 4006, and getParam reads it
	 * there.
	 */
	public static void showSetPassword(String account){
		ContentMessage contentMessage = new ContentMessage(10004);
		contentMessage.setParam("account", account);
		UtilControlView.showInCenterWithBack(4006, false, contentMessage);
	}
	
	/**
	 * Stops at the first failure. The password must pass ND2UIUtil.isValidPassword, and the
	 * confirmation must match it exactly. compareTo is case-sensitive, so "Abc123" against
	 * "abc123" is refused.
	 */
	private void submitNewPassword(){
		String newpsw = newPasswordInput.getText().toString();
		if( !ND2UIUtil.isValidPassword(newpsw) ){
			Toast.makeText(getContext(),
					R.string.nd_password_check, Toast.LENGTH_LONG).show();
			return;
		}
		if( newpsw.compareTo(confirmPasswordInput.getText().toString())!=0 ){
			HttpToast.showToastRes(getContext(), R.string.nd_error_no_password_no_equal);
			return;
		}
		
		// Disabled until the reply arrives, so a second tap cannot send another reset.
		confirmButton.setEnabled(false);
		
		NdCallbackListener<?> callback = new NdCallbackListener<String>() {
			
			@Override
			public void callback(int error, String value) {
				confirmButton.setEnabled(true);
				updateLoadStatus(false);
				
				switch( error ){
					// On success a toast confirms the reset, and then
					// UtilControlView.showPreview(null) is called.
					case 0:
						Toast.makeText(getContext(),
								R.string.nd_find_password_reset_success, Toast.LENGTH_LONG).show();
						UtilControlView.showPreview(null);
						break;
					default:
						// On failure, a non-null value from the reply is shown as the message.
						// Without one, HttpToast reports the error code.
						if( value != null ){
							Toast.makeText(getContext(), value, Toast.LENGTH_LONG).show();
						}else{
							HttpToast.showErrorToast(this,getContext(), error);
						}
						break;
				} 
			}
			
			
		}; 
		
		addCallback(callback);
		updateLoadStatus(true);
		NdCommplatformSdk.getInstance().resetPassword(account, newpsw, getContext(), 
				(NdCallbackListener<String>) callback );
	}
	
	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_set_password, null);
	}

	@Override
	public NdFrameInnerContent setCallbackId(int callerId) {
		NdFrameInnerContent content = super.setCallbackId(callerId);
		return content;
	}
	
	@Override
	protected void onContentLoad() {
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_set_password_title);
		showRightButton = false;
		rightButtonText = "";
		rightButtonListener = null;
		flagP = false;
		scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View view) {
		
		// Although the ids say old and new, submitNewPassword reads the first field as the new
		// password and the second as its confirmation.
		newPasswordInput = (EditText) view.findViewById(R.id.nd_set_password_old);
		confirmPasswordInput = (EditText) view.findViewById(R.id.nd_set_password_new);
		confirmButton = view.findViewById(R.id.nd_set_password_confirm);
		confirmButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				submitNewPassword();
			}
		});
		
	}
	
	@Override
	protected void onVisibilityChanged(boolean isVisible, int callerId) {
		clearFocus();
		
		if( isVisible ){
			getParam();
		}
	}
	
	/**
	 * Discards message 10004 after reading it, so later visibility changes keep the current
	 * account until a new message arrives.
	 */
	private void getParam() {
		ContentMessage msg = UtilControlView.getMessage(10004);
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

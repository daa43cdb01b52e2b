/*
 * Lets the user unbind a phone number from their account by requesting an SMS code and then
 * submitting the code together with the number. Tapping the gain button validates the number,
 * registers smsReceiver and requests a code. On success, startCountdown locks that button while
 * smsReceiver tries to fill codeEdit from the arriving message. Tapping the bind button validates
 * the number and code and calls unbindPhone; on success it re-queries BindPhoneFlow before
 * clearing the local bind mark. Each visibility change also re-queries BindPhoneFlow to show the
 * account name and the currently bound number in tipsText.
 */
package com.nd.commplatform.phone.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.phone.model.BindPhoneFlow;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDPhoneUnbindNumberView extends NdFrameInnerContent {
	
	private EditText phoneNumberEdit;
	private EditText codeEdit;
	
	private View gainButton;
	private TextView gainText;
	
	private TextView tipsText;
	
	/**
	 * Seconds left in the resend lock. The countdown handler decrements it and resets it to 60
	 * when it reaches zero, so a later countdown starts full again.
	 */
	private int countdownSeconds = 60;
	/**
	 * Replaced by a new Handler each time a code request succeeds.
	 */
	private Handler countdownHandler;
	
	private View bindButton;
	
	// Fills the verification code from the incoming SMS, then unregisters itself
	private BroadcastReceiver smsReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
				Bundle bundle = intent.getExtras();
				
				if (bundle != null) {
					// The SMS_RECEIVED broadcast carries each raw PDU of the message as a byte
					// array under the pdus extra.
					Object[] pdus = (Object[]) (Object[]) bundle.get("pdus");
					SmsMessage[] msgs = new SmsMessage[pdus.length];
					for (int i = 0; i < pdus.length; i++) {
						msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
					}
					
					for (SmsMessage messageBody : msgs) {
						String msgBodyTxt = messageBody.getMessageBody();
						// The code is whatever lies between the first and the last occurrence of
						// the two-character marker. For markers at index 5 and 13, substring(7,
						// 13) yields six characters. The test end >= begin + 2 rejects a body with
						// only one marker, where begin equals end.
						int begin = msgBodyTxt.indexOf("\ufffd\ufffd");
						int end = msgBodyTxt.lastIndexOf("\ufffd\ufffd");
						if ((begin >= 0) && (end >= begin + 2)) {
							String code = msgBodyTxt.substring(begin + 2, end);
							codeEdit.setText(code);
							codeEdit.setSelection(codeEdit.getText().toString().length());
							break;
						}
					}
				}
				
				// This runs after any SMS broadcast, whether or not a code was found in it, so
				// only the first message after a request is examined.
				context.unregisterReceiver(smsReceiver);
			}
		}
	};
	

	public NDPhoneUnbindNumberView(Context context) {
		super(context);
	}
	
	
	/**
	 * Rejects an empty or blank code with a toast; any other string passes.
	 */
	private boolean isCodeValid(String code) {
		boolean valid = true;
		
		if (TextUtils.isEmpty(code.trim())) {
			HttpToast.showToastRes(getContext(), R.string.nd_unbind_phone_number_error_empty_code);
			return false;
		}
		
		return valid;
	}
	
	
	/**
	 * Requests an unbind SMS code for the entered number. If the number is rejected, nothing
	 * happens beyond the toast from isPhoneNumberValid.
	 */
	private void initView() {
		String phoneNumber = phoneNumberEdit.getText().toString();
		if (this.isPhoneNumberValid(phoneNumber)) {
			
			codeEdit.requestFocus();
			// The button stays disabled during the request. The callback re-enables it, and on
			// success startCountdown disables it again at once.
			gainButton.setEnabled(false);
			
			NdCallbackListener callback = new NdCallbackListener() {
				
				@Override
				public void callback(int error, Object data) {
					gainButton.setEnabled(true);
					updateLoadStatus(false);
					
					switch (error) {
					case 0:
						Toast.makeText(getContext(), R.string.nd_sms_had_send_tip, Toast.LENGTH_LONG).show();
						Toast.makeText(getContext(), R.string.nd_bind_phone_wait_sms, Toast.LENGTH_LONG).show();
						startCountdown();
						break;
						
					default:
						HttpToast.showErrorToast(this, getContext(), error);
						break;
					}
				}
			};
			
			// The receiver is registered before the request is sent, so an SMS that arrives
			// quickly is still caught.
			getContext().registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
			addCallback(callback);
			updateLoadStatus(true);
			NdCommplatformSdk.getInstance().sendUnbindSmsCode(phoneNumber, getContext(), callback);
		}
	}
	
	
	/**
	 * Accepts only exactly 11 ASCII digits after trimming. It shows one toast for an empty number
	 * and another for any other failure: "1234567890" fails on length, and "1234567890x" fails in
	 * the digit loop. Callers still send the untrimmed text.
	 */
	private boolean isPhoneNumberValid(String phoneNumber) {
		boolean valid = false;
		String text = phoneNumber.trim();
		if (!TextUtils.isEmpty(text)) {
			valid = (text.length() == 11);
			for (int i = 0; i < text.length(); i++) {
				if ((text.charAt(i) < '0') || (text.charAt(i) > '9')) {
					valid = false;
					break;
				}
			}
			
			if (!valid) {
				HttpToast.showToastRes(getContext(), R.string.nd_unbind_phone_number_error_invalid_number);
			} else {
				valid = true;
			}
			
		} else {
			HttpToast.showToastRes(getContext(), R.string.nd_unbind_phone_number_error_empty_number);
		}

		return valid;
	}
	
	
	private void startCountdown() {
		
		gainButton.setEnabled(false);
		gainText.setVisibility(View.VISIBLE);
		
		// Built without an explicit Looper, so it is bound to the Looper of the thread that calls
		// startCountdown.
		countdownHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            super.handleMessage(msg);
	            // Each message with seconds left shows the count, schedules the next message one
	            // second later and then decrements. Starting from 60, it shows 60 down to 1, and
	            // the message arriving about 60 seconds in re-enables the button.
	            if (countdownSeconds > 0) {
	            	gainText.setText(
	            			getContext().getString(R.string.nd_find_password_wait_format, countdownSeconds));
	            	countdownHandler.sendMessageDelayed(new Message(), 1000); 
	            	countdownSeconds--;
	            } else {
	            	gainButton.setEnabled(true);
	    			gainText.setVisibility(View.INVISIBLE);
	    			countdownSeconds = 60;
	            }
	        }
		};
		
		countdownHandler.sendMessage(new Message());
	}
	
	
	/**
	 * Proceeds only when both the number and the code pass validation. bindButton stays disabled
	 * until the server answers.
	 */
	private void submitUnbind() {
		String phoneNumber = phoneNumberEdit.getText().toString();
		
		if (this.isPhoneNumberValid(phoneNumber)) {
			String code = codeEdit.getText().toString();
			
			if (this.isCodeValid(code)) {
				
				bindButton.setEnabled(false);
				
				NdCallbackListener callback = new NdCallbackListener() {

					@Override
					public void callback(int error, Object data) {
						bindButton.setEnabled(true);
						updateLoadStatus(false);
						// Every result, success or error, is passed to notifyUnBindResult before
						// any toast or status refresh.
						NdMiscCallbackListener.notifyUnBindResult(error);
						
						switch (error) {
						case 0:
							// On success, the loading indicator stays up while the bind status is
							// queried again. The local bind mark is cleared, and the preview
							// shown, only after that query completes.
							updateLoadStatus(true);
							
							BindPhoneFlow.setResponded(false);
							BindPhoneFlow.querySearchStatus(getContext(), new BindPhoneFlow.SearchListener() {
								
								@Override
								public void onComplete() {
									updateLoadStatus(false);
									
									BindPhoneFlow.unmarkLocalBind(getContext());
									
									Toast.makeText(getContext(), R.string.nd_unbind_phone_result_success_format, Toast.LENGTH_LONG).show();
									
									UtilControlView.showPreview((ContentMessage) null);
								}
							});
							
							break;

						default:
							HttpToast.showErrorToast(this, getContext(), error);
							break;
						}
					}
					
				};
				
				addCallback(callback);
				updateLoadStatus(true);
				NdCommplatformSdk.getInstance().unbindPhone(code, phoneNumber, getContext(), callback);
			}
		}
	}

	
	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_unbind_phone_number, null);
	}
	
	
	@Override
	public NdFrameInnerContent setCallbackId(int callbackId) {
		return super.setCallbackId(callbackId);
	}


	@Override
	protected void onContentLoad() {
		
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_unbind_phone_number_title);
		showRightButton = false;
		rightButtonText = "";
		rightButtonListener = null;
		
		flagP = false;
		
		scrollable = true;
	}

	
	@Override
	protected void onContentViewCreated(View contentView) {
		
		tipsText = (TextView) contentView.findViewById(R.id.nd_unbind_phone_number_tips);
		// Hidden until the status query in onVisibilityChanged completes and fills it.
		tipsText.setVisibility(View.GONE);
		
		phoneNumberEdit = (EditText) contentView.findViewById(R.id.nd_unbind_phone_number_bind_edit_phone_number);
		codeEdit = (EditText) contentView.findViewById(R.id.nd_unbind_phone_number_bind_edit_code);
		
		gainButton = contentView.findViewById(R.id.nd_unbind_phone_number_gain);
		gainButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				initView();
			}
		});

		gainText = (TextView) contentView.findViewById(R.id.nd_unbind_phone_number_gain_text);
		
		bindButton = contentView.findViewById(R.id.nd_unbind_phone_number_bind);
		bindButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				submitUnbind();
			}
		});

		// Leaving the screen for good ends the wait for the code's SMS, whose receiver holds this
		// view. Unregistering throws when no code was asked for or the SMS has already come.
		setOnInvisibleListener(new OnInvisibleListener() {

			@Override
			public void onInvisible(int how) {
				if (how == 1) {
					try {
						getContext().unregisterReceiver(smsReceiver);
					} catch (IllegalArgumentException e) {
						// not registered
					}
				}
			}
		});
	}

	
	@Override
	protected void onVisibilityChanged(boolean visibility, int level) {
		// Runs on every visibility change, shown or hidden. It re-queries the bind status behind a
		// loading indicator, then fills the tips with the account name and the bound number.
		clearFocus();
		
		updateLoadStatus(true);
		
		BindPhoneFlow.setResponded(false);
		BindPhoneFlow.querySearchStatus(getContext(), new BindPhoneFlow.SearchListener() {
			
			@Override
			public void onComplete() {
				updateLoadStatus(false);
				
				tipsText.setVisibility(View.VISIBLE);
				
				tipsText.setText(getContext().getString(
						R.string.nd_unbind_phone_tips, 
						NdCommplatformSdk.getInstance().getAccountName(),
						BindPhoneFlow.getPhoneNumber()));
			}
		});
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
}

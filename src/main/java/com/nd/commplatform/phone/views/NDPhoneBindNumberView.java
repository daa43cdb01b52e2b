/*
 * Lets the signed-in user bind a phone number: the screen shows the user id, takes a phone number
 * and an SMS code, and reports the bind result. Tapping the code button checks the number,
 * registers smsReceiver so the incoming SMS can fill the code field, and asks the SDK to send the
 * code. On success a countdown handler keeps that button disabled for 60 seconds. Tapping the bind
 * button checks both fields, sends them to the SDK, and then opens the result view or a dialog.
 * The typed number moves between visits in a ContentMessage with id 10006: showFromLogin and
 * savePhoneNumber write it, and getParam reads and removes it when the content view is created.
 */
package com.nd.commplatform.phone.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.NdCommplatformShell;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.inner.entry.BindResultInfo;
import com.nd.commplatform.more.views.CommonWebClientView;
import com.nd.commplatform.phone.model.BindPhoneFlow;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.widget.NdFrameInnerContent;

// 绑定手机服务view
public class NDPhoneBindNumberView extends NdFrameInnerContent {
	private EditText phoneInput;
	private EditText codeInput;
	private TextView countdownText;
	private Button getCodeButton;
	private Button bindButton;

	/**
	 * Seconds left before the code can be asked for again. startCountdown's handler counts it down
	 * and sets it back to 60 when it reaches zero, so every new countdown starts from 60.
	 */
	private int countdownSeconds = 60;// 获取验证码倒计时秒数

	private Handler countdownHandler;

	/**
	 * Number taken from the 10006 message by getParam. It stays at its previous value, null on a
	 * fresh view, when no message is waiting.
	 */
	private String phoneNumber;

	public NDPhoneBindNumberView(Context context) {
		super(context);
	}

	/**
	 * Queues the number in a 10006 message before opening frame 4001, so the new view's getParam
	 * can prefill the phone field. context is cast to Activity, so it must be one.
	 */
	public static void showFromLogin(Context context, String phone) {
		Log.d(NDPhoneBindNumberView.class.getSimpleName(), "showFromLogin:"
				+ phone);
		ContentMessage contentMessage = new ContentMessage(10006);
		contentMessage.setParam("phoneNumber", phone);
		UtilControlView.putMessage(contentMessage);
		NdCommplatformShell.getInstance().showFrameDialogWithLog(
				(Activity) context, 4001);
	}

	/**
	 * The confirm button leaves the screen through onBackPressed only when closeOnConfirm is true.
	 * A Back key on the dialog saves the typed number, and returning true consumes the key, so the
	 * dialog stays open.
	 */
	private void showResultDialog(final boolean closeOnConfirm, String title,
			String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.nd_bind_phone_result_confirm,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (closeOnConfirm) {
							onBackPressed();
						}
					}
				});

		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				boolean ret = false;
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					savePhoneNumber();
					ret = true;
					break;
				}

				return ret;
			}
		});

		// Outside touches are also ignored, which leaves the confirm button as the way to close
		// the dialog.
		final AlertDialog bindResultDialog = builder.show();
		bindResultDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Accepts exactly 11 characters after trimming, each an ASCII digit from 0x30 to 0x39. When it
	 * refuses, it shows a toast: the enter-phone hint for an empty field, the invalid-number
	 * message otherwise. Example: "13812345678" passes, while "138-1234-5678" fails on both its
	 * length of 13 and the hyphen.
	 */
	private boolean isValidPhone(String phone) {
		phone = phone.trim();
		boolean ret = false;
		if (!TextUtils.isEmpty(phone)) {
			ret = (phone.length() == 11);
			for (int i = 0; i < phone.length(); i++) {
				if (phone.charAt(i) < 0x30 || phone.charAt(i) > 0x39) {
					ret = false;
					break;
				}
			}
			if (ret == false) {
				HttpToast.showToastRes(getContext(),
						R.string.nd_phone_phone_invalid);
			}
		} else {
			HttpToast.showToastRes(getContext(),
					R.string.nd_account_register_hint_phone);
		}
		return ret;
	}

	public static void showInner() {
		Log.d(NDPhoneBindNumberView.class.getSimpleName(), "showInner");
		UtilControlView.showInCenterWithBack(4001, true, null);
	}

	/**
	 * Fills the phone field from a waiting 10006 message. The message is then removed whether or
	 * not it was found, so a later visit starts without it.
	 */
	private void getParam() {
		ContentMessage msg = UtilControlView.getMessage(10006);
		if (msg != null) {
			phoneNumber = (String) msg.getParam("phoneNumber");
			phoneInput.setText(phoneNumber);
		}
		UtilControlView.removeMessage(10006);
	}

	/**
	 * Shows a loading state and a toast, then asks the platform for user info. When the reply has
	 * error 0 and a non-empty URL, that page opens through CommonWebClientView. Any other reply is
	 * dropped without a message.
	 */
	private void checkAccountSecurity() {
		updateLoadStatus(true);
		Toast.makeText(getContext(),
				R.string.nd_check_account_security, Toast.LENGTH_SHORT).show();
		NdCallbackListener<String> queryUserInfoListener = new NdCallbackListener<String>() {
			@Override
			public void callback(int error, String url) {
				updateLoadStatus(false);
				Log.d(NDPhoneBindNumberView.class.getSimpleName(),
						"checkAccountSecurity:" + url);
				switch (error) {
				case 0: {
					if (!TextUtils.isEmpty(url)) {
						CommonWebClientView.openUrl(getContext(), url);
					}
					break;
				}
				default:
					break;
				}
			}
		};
		NdCommplatform.getInstance().queryUserInfo(getContext(),
				queryUserInfoListener);
	}

	/**
	 * 获取"倒计时SMS验证码"的相关功能的实现
	 */
	private void requestSmsCode() {
		String phone = phoneInput.getText().toString();
		// This check is looser than isValidPhone: it only removes hyphens and requires at least 11
		// characters. Example: "138-1234-567" becomes 10 characters and is refused, while a
		// 12-digit string passes here.
		if (phone == null || phone.trim().equals("".trim())) {

			Toast.makeText(getContext(), R.string.nd_account_register_hint_phone, Toast.LENGTH_LONG)
					.show();
		} else {
			if(phone.replace("-", "".trim()).length()<11){
				Toast.makeText(getContext(), R.string.nd_phone_phone_invalid, Toast.LENGTH_LONG)
				.show();
			}else{
				codeInput.requestFocus();
				// The button stays disabled until the SDK answers. On success startCountdown
				// disables it again for the wait.
				getCodeButton.setEnabled(false);
				NdCallbackListener<?> callback = new NdCallbackListener<Object>() {
	
					@Override
					public void callback(int error, Object value) {
						getCodeButton.setEnabled(true);
						updateLoadStatus(false);
						switch (error) {
						case 0:
							// Once a code has been sent, the number can no longer be edited, so it
							// matches the number the code went to.
							phoneInput.setEnabled(false);
							Toast.makeText(getContext(),R.string.nd_sms_had_send_tip,Toast.LENGTH_LONG).show();
							startCountdown();// 只有取到"验证码"，才开始倒计时
							break;
						default:
							HttpToast.showErrorToast(this,getContext(), error);
							break;
						}
	
					}
				};
	
				// The receiver is registered before the request is sent, so even a fast SMS can
				// fill the code. Only broadcasts from senders holding BROADCAST_SMS reach it.
				getContext().registerReceiver(smsReceiver,
						new IntentFilter("android.provider.Telephony.SMS_RECEIVED"),
						"android.permission.BROADCAST_SMS", null);
				addCallback(callback);
				updateLoadStatus(true);
				NdCommplatformSdk.getInstance().sendBindSmsCode(phone, getContext(),
						(NdCallbackListener<String>) callback);
			}
			
		}
	}

	/**
	 * 获取验证码倒计时
	 */
	private void startCountdown() {
		getCodeButton.setEnabled(false);
		countdownText.setVisibility(View.VISIBLE);
		// Each message shows the remaining seconds, posts the next message one second later and
		// decrements the count, so the text reads 60, 59 … 1. The message that finds zero
		// re-enables the button, hides the text and resets the count to 60.
		countdownHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (countdownSeconds > 0) {
					countdownText
							.setText(getContext().getString(
			        					R.string.nd_bind_phone_number_wait_format,
							        	countdownSeconds));
					countdownHandler.sendMessageDelayed(new Message(), 1000);
					countdownSeconds--;
				} else {
					getCodeButton.setEnabled(true);
					countdownText.setVisibility(View.INVISIBLE);
					countdownSeconds = 60;
				}
			}
		};
		// The first message goes out without delay, so the count appears at once.
		countdownHandler.sendMessage(new Message());
	}

	/**
	 * 发送验证码的相关功能的实现
	 */
	private void bindPhone() {
		String phone = phoneInput.getText().toString();
		// isValidPhone already shows its own toast on failure, so this branch needs no other
		// action.
		if (!isValidPhone(phone)) {
		} else {
			String code = codeInput.getText().toString();
			if (code == null || code.trim().equals("".trim())) {
				Toast.makeText(
						getContext(),
						R.string.nd_bind_phone_number_enter_code_tip,
						Toast.LENGTH_LONG).show();
			} else {
				// Disabled until the SDK answers, so a second tap cannot start another bind.
				bindButton.setEnabled(false);
				NdCallbackListener<?> callback = new NdCallbackListener<BindResultInfo>() {

					@Override
					public void callback(int error, BindResultInfo resultInfo) {
						bindButton.setEnabled(true);// 绑定后将"按钮恢复"
						updateLoadStatus(false);
						// Every reply, success or failure, is reported to NdMiscCallbackListener
						// before the screen reacts to it.
						NdMiscCallbackListener.notifyBindResult(error);
						switch (error) {
						case 0:
				
							// On error 0 the bind is always recorded locally, whatever resultInfo
							// holds. A successful resultInfo then opens the result view for this
							// phone. Otherwise a success dialog is built from the user id and the
							// number, and confirming it leaves the screen.
							BindPhoneFlow.markLocalBind(getContext());
							if (resultInfo != null && resultInfo.isSuccess()) {
								NDPhoneBindNumberResultView.showResult(phone);
							} else if (resultInfo != null && resultInfo.isSuccess()
									&& resultInfo.getMessage() != null
									&& !resultInfo.getMessage().trim().equals("".trim())) {
								showResultDialog(true, getContext().getString(
								R.string.nd_bind_phone_number_success), resultInfo
								.getMessage());
							} else {
								showResultDialog(true, getContext().getString(
						        R.string.nd_bind_phone_number_success), getContext().getString(
						        R.string.nd_bind_phone_result_format_2,
								new String[] { NdCommplatformSdk.getInstance().getUserId(), phone }));
							}
							break;
						default:
							// On failure, a non-blank server message is shown in a dialog that
							// keeps the user on this screen. Without one, HttpToast reports the
							// error code.
							if (resultInfo != null && resultInfo.getMessage() != null
									&& !resultInfo.getMessage().trim().equals("".trim())) {
								showResultDialog(
										false,
										getContext().getString(
												R.string.nd_bind_phone_failure),
										resultInfo.getMessage());
							} else {
								HttpToast.showErrorToast(this,getContext(), error);
							}
							break;
						}
				
					}
				};
				addCallback(callback);
				updateLoadStatus(true);
				NdCommplatformSdk.getInstance().bindPhone(code, phone,
						getContext(), (NdCallbackListener<BindResultInfo>) callback);
			}
		}

	}

	//保存输入的手机号
	private void savePhoneNumber() {
		// Saves the current phone text in a new 10006 message, so the next visit's getParam
		// refills the field.
		ContentMessage resultMessage = new ContentMessage(10006);
		if (resultMessage != null) {
			String phoneNumber = phoneInput.getText().toString();
			resultMessage.setParam("phoneNumber", phoneNumber);
		}
		UtilControlView.putMessage(resultMessage);
	}
	
	/**
	 * Builds an SmsMessage from each PDU of an SMS_RECEIVED broadcast and scans the message bodies
	 * in order. The first body that contains the two-character marker twice gives the text between
	 * the first and last marker as the code. The code goes into the code field with the cursor
	 * placed at its end.
	 */
	private BroadcastReceiver smsReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"android.provider.Telephony.SMS_RECEIVED")) {
				Bundle bundle = intent.getExtras();
				Object[] pdus = bundle != null ? (Object[]) bundle.get("pdus") : null;
				if (pdus != null) {
					SmsMessage[] smsMessage = new SmsMessage[pdus.length];
					for (int i = 0; i < pdus.length; i++) {
						byte[] pdu = (byte[]) pdus[i];
						smsMessage[i] = SmsMessage.createFromPdu(pdu);
					}
					for (SmsMessage message : smsMessage) {
						String msgBody = message.getMessageBody();
						int leftBracket = msgBody.indexOf("\ufffd\ufffd");
						int rightBracket = msgBody.lastIndexOf("\ufffd\ufffd");
						// The last marker must start at least two characters after the first, so a
						// body with one marker is skipped. Example: markers at index 5 and 11 give
						// the characters from index 7 to 10 as the code.
						if (leftBracket >= 0 && rightBracket >= leftBracket + 2) {
							String code = msgBody.substring(leftBracket + 2,
									rightBracket);
							codeInput.setText(code);
							codeInput.setSelection(codeInput.getText().toString().length());
							break;
						}
					}
				}
				// Unregisters after any SMS_RECEIVED broadcast, whether a code was found or not,
				// so only the first SMS after a request is read.
				context.unregisterReceiver(smsReceiver);
			}
		}

	};


	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_bind_phone_number, null);
	}

	@Override
	protected void onContentLoad() {
		// The frame's title bar and back button are hidden, because the layout's own left button
		// is wired up in onContentViewCreated.
		showTitleBar = false;
		showBackButton = false;
		title = null;
		showRightButton = false;
		flagP = false;
		scrollable = false;
	}

	@Override
	protected void onContentViewCreated(View view) {
		((TextView) findViewById(R.id.nd_account)).setText(getContext()
				.getString(R.string.nd_bind_phone_account_tips,
						NdCommplatformSdk.getInstance().getUserId()));
		// Saves the typed number before leaving, so it returns on the next visit through message
		// 10006.
		findViewById(R.id.nd_title_bar_button_left).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						savePhoneNumber();
						onBackPressed();
					}
				});

		bindButton = (Button) findViewById(R.id.nd_bind_phone_number_bind);
		bindButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				bindPhone();
			}
		});
		getCodeButton = (Button) findViewById(R.id.nd_bind_phone_number_gain);
		getCodeButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				requestSmsCode();
			}
		});
		countdownText = (TextView) findViewById(R.id.nd_number_gain_text);

		phoneInput = (EditText) findViewById(R.id.nd_bind_edit_phone_number);
		codeInput = (EditText) findViewById(R.id.nd_bind_edit_code);
		
		clearFocus();

		// getParam must run after phoneInput is looked up, because it writes into that field. The
		// setText that follows shows phoneNumber, which is an empty field while it is still null.
		getParam();
		phoneInput.setText(phoneNumber);
		phoneInput.setEnabled(true);
		
		// Runs every time the content view is created, so opening this screen always starts the
		// security query.
		checkAccountSecurity();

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

	/**
	 * All setup happens in onContentViewCreated, so visibility changes do nothing here.
	 */
	@Override
	protected void onVisibilityChanged(boolean isVisible, int callerId) {
	}

}

/*
 * Shows a purchase confirmation screen for the product in an NdBuyInfo, with the user id, the
 * order line and the current balance, and runs the payment when the confirm button is tapped. Each
 * time the view becomes visible, it takes the buy info from a pending internal payment or from the
 * "productInfo" intent extra, then fills the texts. A tap on confirm takes one of three paths: a
 * dialog to set a password while the SDK flag is false, a pay-password check when the account is
 * linked, or payment at once. The two dialog paths call startPayment only after their server call
 * returns 0. While a payment runs, showBackButton is false, which hides the back button and makes
 * onKeyDown swallow the back key; the outcome is written to NDProcessResult.
 */
package com.nd.commplatform.virtual91pay.views;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import java.io.Serializable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.act.CheckPayPasswordAct;
import com.nd.commplatform.controlcenter.InternalPayProcess;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdVirtualCurrency;
import com.nd.commplatform.entry.NdVirtualCurrencyBalance;
import com.nd.commplatform.entry.NdVirtualPayResult;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UITitleUserInfo;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.text.DecimalFormat;

public class ND91PayConfirmView extends NdFrameInnerContent {
	private Button confirmButton;

	private TextView balanceText;
	private View orderListView;
	private TextView productText;
	private TextView countText;
	private TextView moneyText;

	private NdBuyInfo buyInfo;
	
	private TextView accountText;

	public ND91PayConfirmView(Context context) {
		super(context);
	}	
	/**
	 * Colours the run of digits and dots at the start of the text. index ends one past the last
	 * such character, so for "12.50 coins" it becomes 5 and "12.50" is coloured. If the first
	 * character is neither a digit nor a dot, index stays -1 and the text is left as plain text.
	 */
	private void colorLeadingNumber(TextView tv, int res) {
		String text = tv.getText().toString();
		int len = text.length();
		int index = -1;
		int i = 0;
		char c;
		for (; i < len; i++) {
			c = text.charAt(i);
			if ((c >= '0' && c <= '9') || c == '.') {
			} else {
				break;
			}
			index = i + 1;
		}
		if (index > 0) {
			SpannableString ss = new SpannableString(text);
			ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(res)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv.setText(ss);
		}
	}
	/**
	 * Shown while the SDK flag is false. It takes a new password and sends it to
	 * modifyLoginPassword with a null first argument. On response 0 it sets the flag to true and
	 * starts payment, so later taps go through the other branches. Empty input gets a toast, and
	 * input rejected by isValidPassword gets an error toast; neither makes a server call.
	 */
	private void initView(){
		LayoutInflater factory = LayoutInflater.from(getContext()); 
     	final View view = factory.inflate(R.layout.nd_pay_password_check, null);
		TextView checkTV =((TextView) view.findViewById(R.id.nd_pay_password_check_text));
		checkTV.setText(R.string.nd_pay_label_check_pay_no_password);
     	final EditText edit = (EditText) view.findViewById(R.id.nd_pay_password_check_edit);
     	edit.setInputType(InputType.TYPE_CLASS_TEXT);
     	Builder builder = new Builder(getContext());
		builder.setView(view);
		builder.setPositiveButton(R.string.nd_yes, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				String pwd = edit.getText().toString();
				if (pwd == null || pwd.length() == 0) {
					Toast.makeText(getContext(), getContext().getString(R.string.nd_pay_password_null), Toast.LENGTH_SHORT).show();
				} else if (ND2UIUtil.isValidPassword(pwd)) {
					NdCallbackListener<Object> onModifyComplete = new NdCallbackListener<Object>(){

						@Override
						public void callback(int responseCode, Object data) {
							updateLoadStatus(false);
							if (responseCode == 0) {
								NdCommplatformSdk.getInstance().setSdkFlag(true);
								startPayment();
							} else {
								HttpToast.showErrorToast(this, getContext(),
										responseCode);
							}
						}
                        
					};
					// Clears the loading state, registers the listener under key 1 (the same key
					// the pay-password check uses), then shows loading; the listener clears
					// loading again when the response arrives.
					updateLoadStatus(false);
					addCallbackReplacing(1, onModifyComplete, true);
					updateLoadStatus(true);
					NdCommplatformSdk.getInstance().modifyLoginPassword(null, pwd, getContext(), onModifyComplete);
					dialog.cancel();
				} else {
                 HttpToast.showToastRes(getContext(), R.string.nd_error_no_password_newpsw_invalid);
				
				}
			}
		});
		builder.setNegativeButton(R.string.nd_cancel, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		AlertDialog dlg = builder.show();
		dlg.setCanceledOnTouchOutside(false);
		
		
	}
	
	/**
	 * Asks for the pay password and checks it through CheckPayPasswordAct. Any non-empty input is
	 * sent, with no format check here, and payment starts only on response 0; any other code shows
	 * an error toast.
	 */
	private void showCheckPayPasswordDialog() { 
 	
     	final View view = LayoutInflater.from(getContext()). 
                inflate(R.layout.nd_pay_password_check, null);
     	final EditText edit = (EditText) view.findViewById(R.id.nd_pay_password_check_edit);
     	Builder builder = new Builder(getContext());
		builder.setView(view);
		builder.setPositiveButton(R.string.nd_yes, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				String pwd = edit.getText().toString();
				if (pwd == null || pwd.length() == 0) {
					Toast.makeText(getContext(), getContext().getString(R.string.nd_pay_password_null), Toast.LENGTH_SHORT).show();
					
				} else {
					NdCallbackListener<Object> onCheckPayPwdComplete = new
							NdCallbackListener<Object>()
					{
						@Override
						public void callback(int responseCode, Object data) {
							updateLoadStatus(false);
							Log.d("MainActivity", ";responseCode="+String.valueOf(responseCode));
							if (responseCode == 0) {
								startPayment();
							} else {
								HttpToast.showErrorToast(this, getContext(),
										responseCode);
							}
						}
					};
					updateLoadStatus(false);
					addCallbackReplacing(1, onCheckPayPwdComplete, true);
					updateLoadStatus(true);
					CheckPayPasswordAct act = new CheckPayPasswordAct();
					act.execute(pwd, getContext(),
							onCheckPayPwdComplete);
					dialog.cancel();
				}
			}
		});
		builder.setNegativeButton(R.string.nd_cancel, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		AlertDialog dlg = builder.show();
		dlg.setCanceledOnTouchOutside(false);
	}
	/**
	 * Returns at once when there is no buy info, or when a listener is still registered under key
	 * 2. The second check stops a repeated tap from starting a second payment while one is in
	 * flight.
	 */
	private void startPayment() {
		if (buyInfo == null) {
			return;
		}
		if (getCallback(2) != null) {
			return;
		}
		// Hides the back button and blocks the back key until the payment listener restores it.
		showBackButton = false;
		notifyOuterFrameUpdate();
		
		NdCallbackListener<Double> onPaymentCompleteListener = new NdCallbackListener<Double>() {

			public void callback(int responseCode, Double data) {
				showBackButton = true;
				notifyOuterFrameUpdate();
				updateLoadStatus(false);
				// On success, writes the returned Double into the cached balance (when both are
				// present) and records a successful result with the order serial. It sets result 2
				// to 0, marks any pending payment with state 0, then switches to category 1303.
				if (responseCode == 0) {
					NdVirtualCurrencyBalance balance = ND2UITitleUserInfo.getInstance().getVirtualCurrencyBalance();
					if (null != balance && data != null){
						balance.setBalance(data.doubleValue());
					}
					
					NdVirtualPayResult result = new NdVirtualPayResult();
					result.setSuccess(true);
					result.setErrorCode(0);
					result.setOrderSerial(buyInfo.getCooOrderSerial());
					NDProcessResult.setVirtualPayResult(result);
					NDProcessResult.setResult(2, 0);
					if (InternalPayProcess.hasPendingPay()) {
						InternalPayProcess.setPendingState(0);
					}
					UtilControlView.showCategory(1303, null);
				} else {
					// On failure, records -18003 under result 2 and state -2 on any pending
					// payment. Code -4003 gets its own message; every other code gets the general
					// failure message.
					NDProcessResult.setResult(2, -18003);
					if (InternalPayProcess.hasPendingPay()) {
						InternalPayProcess.setPendingState(-2);
					}
					String msg = responseCode == -4003 ?
							getContext().getString(R.string.nd_pay_reguid_tips)
							: getContext().getString(R.string.nd_pay_failure_tips);
					Builder builder = new Builder(getContext());
					builder.setMessage(msg);
					builder.setPositiveButton(R.string.nd_yes, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
					AlertDialog dlg = builder.show();
					dlg.setCanceledOnTouchOutside(false);
				}

				// Frees key 2 on both outcomes, so the guard in startPayment lets a new attempt
				// through.
				removeCallback(2);
			}
		};

		updateLoadStatus(false);
		addCallbackReplacing(2, onPaymentCompleteListener, true);
		updateLoadStatus(true);
		NdCommplatformSdk.getInstance().pay(buyInfo, getContext(), onPaymentCompleteListener);
	}
	
	private void showOrderInfo() {
		// Fills the order line only when there is buy info with a non-empty product name;
		// otherwise the views keep their layout text.
		if ( null != buyInfo && !TextUtils.isEmpty(buyInfo.getProductName()) ) {
			orderListView.setVisibility(View.VISIBLE);
			productText.setText(buyInfo.getProductName());
			countText.setText(buyInfo.getProductCount() + "");
			DecimalFormat df = new DecimalFormat("0.00");
			// The total is price times count, shown to two decimals. For example, price 1.5 and
			// count 3 give "4.50", followed by the currency unit and name, with "4.50" coloured.
			double money = buyInfo.getProductPrice() * buyInfo.getProductCount();
			ND2UITitleUserInfo info = ND2UITitleUserInfo.getInstance();
			moneyText.setText(df.format(money) + info.getCurrencyUnit(getContext()) +  info.getCurrencyName(getContext()));
			colorLeadingNumber(moneyText, R.color.nd_balance_color);
		}

	}

	/**
	 * A CUSTOM currency is shown with its balance, unit and name; every other currency type uses
	 * the format that takes only the balance.
	 */
	private void showCurrentBalance() {
		NdVirtualCurrencyBalance balance = ND2UITitleUserInfo.getInstance().getVirtualCurrencyBalance();
		NdVirtualCurrency currency = ND2UITitleUserInfo.getInstance().getVirtualCurrencyBalance().getCurrency();
		if (currency.getType() == NdVirtualCurrency.NdVirtualCurrencyType.CUSTOM) {
			balanceText.setText(getContext().getString(R.string.nd_pay_value_current_balance_virtual_format,
					balance.getBalance(),
					currency.getUnit(),
					currency.getName()));
		} else {
			balanceText.setText(getContext().getString(R.string.nd_pay_value_current_balance_91_format,
					balance.getBalance()));
		}
		colorLeadingNumber(balanceText, R.color.nd_green);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_pay_template, null);
	}
	@Override
	protected void onContentLoad() {
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_pay_title_buy);
		showRightButton = false;
		flagP = false;
		scrollable = true;		
	}

	@Override
	protected void onContentViewCreated(View view) {
     	balanceText = (TextView) view.findViewById(R.id.nd_pay_template_current_balance);
		orderListView = view.findViewById(R.id.nd_pay_template_order_list);
		productText = (TextView) view.findViewById(R.id.nd_pay_template_product);
		countText = (TextView) view.findViewById(R.id.nd_pay_template_count);
		moneyText = (TextView) view.findViewById(R.id.nd_pay_template_money);
		orderListView.setVisibility(View.VISIBLE);
		
		accountText = (TextView) view.findViewById(R.id.nd_curren_account);
		
		confirmButton = (Button) view.findViewById(R.id.nd_confirm_pay);
		confirmButton.setOnClickListener(new PurchaseClickListener());
		
	}

	/**
	 * Chooses the password-set dialog, the pay-password check or direct payment, as described for
	 * the SDK flag and the linked account.
	 */
	private class PurchaseClickListener implements View.OnClickListener{

		public void onClick(View v) {
			if(!NdCommplatformSdk.getInstance().isSdkFlag()){
				initView();
			}else{
				if (NdCommplatformSdk.getInstance().isAccountLinked()) {
					showCheckPayPasswordDialog();
		 		}else{
		 			startPayment();
		 		}
			}
			
		}
		
	}

	@Override
	protected void onVisibilityChanged(boolean becomeVisible, int reverseTime) {
		// Runs on each return to visibility, so the buy info is reloaded every time. A failed read
		// or cast of the extra is only printed, and buyInfo keeps its earlier value.
		if (becomeVisible) {
			if (InternalPayProcess.hasPendingPay()) {
				buyInfo = InternalPayProcess.getPendingBuyInfo();
			} else {
				try {
					Serializable parcel = UtilControlView.getIntent2().getSerializableExtra("productInfo");
					buyInfo = (NdBuyInfo) parcel;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			accountText.setText(NdCommplatformSdk.getInstance().getUserId());
			showOrderInfo();
			showCurrentBalance();

		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returns true, consuming the key, only while a payment is running; otherwise it
			// returns false and the back key is handled elsewhere.
			result = !showBackButton;
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	
}

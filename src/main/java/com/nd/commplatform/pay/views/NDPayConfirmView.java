/*
 * Payment confirmation screen shown inside the platform's content frame. When it becomes visible
 * it takes the purchase either from a pending internal pay or from the intent's "productInfo"
 * extra, then shows the account, the cached balance and the order total and refreshes the balance
 * from the server. The confirm button has three routes: if no pay password is set, a dialog takes
 * a new one and pays after it is saved; if password checking is on, the password is verified
 * first; otherwise it pays at once. Password steps register their callback under key 1 and the
 * payment under key 2, and the key-2 callback doubles as an in-flight marker that blocks a second
 * payment. While a payment runs, both the back button and the back key are disabled.
 */
package com.nd.commplatform.pay.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.SpannableString;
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
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UITitleUserInfo;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.text.DecimalFormat;

public class NDPayConfirmView extends NdFrameInnerContent
{
	/**
	 * Purchase being confirmed; it stays null until the view first becomes visible, and doPay does
	 * nothing while it is null.
	 */
	private NdBuyInfo buyInfo;
	private TextView balanceView;
	private TextView productView;
	private TextView countView;
	private TextView moneyView;
	private Button confirmButton;
	private TextView accountView;
	
	public NDPayConfirmView(Context context)
	{
		super(context);
	}
	
	/**
	 * Colours only the leading run of digits and dots. For "12.50 coins", endIndex ends at 5 and
	 * characters 0–4 are coloured; text starting with any other character (including '-') leaves
	 * endIndex at -1, so the text is left unchanged.
	 */
	private void highlightNumber(TextView textview, int colorResId)
	{
		String text = textview.getText().toString();
		int length = text.length();
		int endIndex = -1;
		for (int i = 0; i < length; i++)
		{
			char c = text.charAt(i);
			if (c >= '0' && c <= '9' || c == '.')
			{
				endIndex = i + 1;
			}
			else
			{
				break;
			}
		}
		if (endIndex > 0)
		{
			SpannableString spannableString = new SpannableString(text);
			spannableString.setSpan(new ForegroundColorSpan(getContext()
					.getResources().getColor(colorResId)), 0, endIndex,
					SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			textview.setText(spannableString);
		}
	}
	
	/**
	 * Chooses the route: no pay password set → set-password dialog; checking enabled →
	 * verification dialog; otherwise pay directly.
	 */
	private class ConfirmClickListener implements View.OnClickListener
	{
		
		@Override
		public void onClick(View v)
		{
			if(!NdCommplatformSdk.getInstance().isPayPasswordSet() ){
				initView();
				return;
			}
			
			if(NdCommplatformSdk.getInstance().isPayPasswordCheckEnabled())
			{
				
				showCheckPasswordDialog();
			}
			else
			{
				doPay();
			}
		}
		
	}

	
	/**
	 * Reuses the password-check layout but swaps its prompt text and uses plain-text input. The
	 * entry is checked with ND2UIUtil.isValidPassword and sent through modifyLoginPassword with a
	 * null first argument; on code 0 it sets the SDK flag and goes straight on to doPay.
	 */
	private void initView(){
		
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View accountFormView =  inflater.inflate(R.layout.nd_pay_password_check, null);
	
		final EditText mPasswordView = (EditText) accountFormView.findViewById(R.id.nd_pay_password_check_edit);	
		
		TextView tipongPassword = (TextView)accountFormView.findViewById(R.id.nd_pay_password_check_text);
		tipongPassword.setText(R.string.nd_pay_label_check_pay_no_password);
		
		
		mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT);
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setView(accountFormView);
		
		builder.setPositiveButton(R.string.nd_yes, new android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String newpassword = mPasswordView.getText().toString();
				
				// An empty entry only shows a toast and sends no request.
				if (newpassword ==null || newpassword.length() == 0) {
					Toast.makeText(getContext(), getContext().getString(R.string.nd_pay_password_null), Toast.LENGTH_SHORT).show();
					return;
				}
				else {
					boolean result = ND2UIUtil.isValidPassword(newpassword);
					if (!result) {
						HttpToast.showToastRes(getContext(), 
								R.string.nd_error_no_password_newpsw_invalid);
					}
					else {
						NdCallbackListener<Object> callback = new NdCallbackListener<Object>() {
							
							@Override
							public void callback(int code, Object dataObj) {
								
								updateLoadStatus(false);
								if (code == 0) {
									NdCommplatformSdk.getInstance().setSdkFlag(true);
									doPay();	
								} else {
									HttpToast.showErrorToast(this, getContext(),
											code);
								}
							}
						};
						
						// Clears any earlier loading state, registers the callback under key 1
						// through addCallbackReplacing, then shows the loading state that the
						// callback clears when it runs.
						updateLoadStatus(false); 
						addCallbackReplacing(1, callback, true);
						updateLoadStatus(true);
						
						NdCommplatformSdk.getInstance().modifyLoginPassword(null, newpassword, getContext(), callback);	
						
						dialog.cancel();							
					
					}
				}
				
				
			}
		});
		
		
		builder.setNegativeButton(R.string.nd_cancel, new android.content.DialogInterface.OnClickListener() {
			
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
			}
		});
		
		
		builder.show().setCanceledOnTouchOutside(false);
		
		
		
	}
	
	/**
	 * Asks for the pay password and verifies it through CheckPayPasswordAct; only a result code of
	 * 0 leads to doPay, and any other code shows an error toast.
	 */
	private void showCheckPasswordDialog()
	{
		LayoutInflater factory = LayoutInflater.from(getContext());
		View payPasswordView = factory.inflate(R.layout.nd_pay_password_check, null);
		final EditText editText = (EditText) payPasswordView.findViewById(R.id.nd_pay_password_check_edit);
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setView(payPasswordView);
		builder.setPositiveButton(R.string.nd_yes,
				new android.content.DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
					    String checkpassword = editText.getText().toString();
							
						if (checkpassword ==null || checkpassword.length() == 0) {
							Toast.makeText(getContext(), getContext().getString(R.string.nd_pay_password_null), Toast.LENGTH_SHORT).show();
							return;
						}									
						
						NdCallbackListener<Object> callback = new NdCallbackListener<Object>()
						{
							@Override
							public void callback(int code, Object dataObj)
							{
								updateLoadStatus(false); 
								
								Log.d("MainActivity", ";responseCode=" + String.valueOf(code));
								
								if (code == 0)
								{
									
								    doPay();
								}
								else
								{
									HttpToast.showErrorToast(this, getContext(),
											code);
								}
							}
						};
						
						// Same sequence as in the set-password dialog: reset the loading state,
						// register the callback under key 1, then show loading until the callback
						// arrives.
						updateLoadStatus(false); 
						addCallbackReplacing(1, callback, true);
						updateLoadStatus(true);
						
						new CheckPayPasswordAct().execute(checkpassword, getContext(), callback);

						dialog.cancel();							
						
					}
				});
		builder.setNegativeButton(R.string.nd_cancel,
				new android.content.DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.cancel();
					}
				});
		
		builder.show().setCanceledOnTouchOutside(false);
	}
	
	/**
	 * The getCallback(2) == null test blocks a second payment while one is in flight; key 2 is
	 * registered just before the request and removed at the end of its callback, so the user can
	 * confirm again only after a result has come back.
	 */
	private void doPay()
	{
		if(buyInfo != null && getCallback(2) == null) 
		{	
			showBackButton = false;	// 不能返回
			notifyOuterFrameUpdate();
			
			NdCallbackListener<Double> callback = new NdCallbackListener<Double>()
			{
				@Override
				public void callback(int code, Double balance)
				{
					
					showBackButton = true;	// 操作完成后可以返回了
					
					notifyOuterFrameUpdate();
					
					updateLoadStatus(false); 
					
					// The balance shown in the title is updated whatever the result code is, and
					// it may be null.
					ND2UITitleUserInfo.getInstance().updateBalance(balance);
					if (code == 0)
					{
						// The outcome goes to one of two places: a pending internal pay gets state
						// 0 on success or -2 on failure; otherwise NDProcessResult gets the code
						// under key 2 on success, or the fixed -18003 on failure.
						if (InternalPayProcess.hasPendingPay())
						{
							InternalPayProcess.setPendingState(0);
						}
						else
						{
							NDProcessResult.setResult(2, code);
						}
						showPaySuccess();
					}
					else
					{
						if (InternalPayProcess.hasPendingPay())
						{
							InternalPayProcess.setPendingState(-2);
						}
						else
						{
							NDProcessResult.setResult(2, -18003);
						}
						String tips = null;
						// The failure message depends on the code: -4003 and -23002 each have
						// their own text, and every other non-zero code gets the generic failure
						// text.
						if (code == -4003)
						{
							tips = getContext().getString(
									R.string.nd_pay_reguid_tips);
						}
						else if (code == -23002)
						{
							tips = getContext().getString(
									R.string.nd_pay_timeout_tips);
						}
						else
						{
							tips = getContext().getString(
									R.string.nd_pay_failure_tips);
						}
						AlertDialog.Builder builder = new AlertDialog.Builder(
								getContext());
						builder.setMessage(tips);
						builder.setPositiveButton(R.string.nd_yes,
								new android.content.DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog,
											int which)
									{
										dialog.cancel();
									}
								});
						builder.show().setCanceledOnTouchOutside(false);
					}
					// Runs after both the success and the failure branch, which is what makes a
					// later payment possible.
					removeCallback(2);
				}
			};
			 
			updateLoadStatus(false); 
			addCallbackReplacing(2, callback, true);
			updateLoadStatus(true);
			
			NdCommplatformSdk.getInstance().pay(buyInfo, getContext(),
					callback);
		}
	}
	
	/**
	 * Opens the success screen (1203) once a payment went through.
	 */
	protected void showPaySuccess()
	{
		UtilControlView.showCategory(1203, null);
	}
	
	/**
	 * The total is price × count formatted with two decimals, e.g. price 1.5 and count 3 give
	 * "4.50", and its leading number is then highlighted; nothing changes while buyInfo is null.
	 */
	private void updateOrderInfo()
	{
		if(buyInfo != null)
		{
			productView.setText(buyInfo.getProductName());
			countView.setText("" + buyInfo.getProductCount());
			DecimalFormat format = new DecimalFormat("0.00");
			double price = buyInfo.getProductPrice();
			int count = buyInfo.getProductCount();
			moneyView.setText(getContext().getString(
					R.string.nd_pay_value_money_format,
					format.format(price * count)));
			highlightNumber(moneyView, R.color.nd_balance_color);
		}
	}
	
	/**
	 * Fetches the current balance and shows it only when the code is 0 and the balance is
	 * non-null; any other result, including code 0 with a null balance, shows an error toast. The
	 * callback is added with addCallback, not under a numbered key.
	 */
	private void loadBalance()
	{
		NdCallbackListener<Double> callback = new NdCallbackListener<Double>()
		{
			@Override
			public void callback(int code, Double balance)
			{
				updateLoadStatus(false); 
				ND2UITitleUserInfo.getInstance().updateBalance(balance);
				if (code == 0 && balance != null)
				{
					balanceView
							.setText(getContext()
									.getString(
											R.string.nd_pay_value_current_balance_91_format,
											balance.doubleValue()));
					highlightNumber(balanceView, R.color.nd_green);
				}
				else
				{
					HttpToast.showErrorToast(this, getContext(), code);
				}
			}
		};
		
		addCallback(callback);
		updateLoadStatus(true);
		NdCommplatformSdk.getInstance()
				.getBean91Balance(getContext(), callback);
	}
	
	@Override
	protected View createContentView(LayoutInflater inflater)
	{
		return inflater.inflate(R.layout.nd_pay_template, null);
	}

	/**
	 * Sets up the frame: title bar with the purchase title, back button shown, right button
	 * hidden, scrollable content.
	 */
	@Override
	protected void onContentLoad()
	{
		this.showTitleBar = true;
		this.showBackButton = true;
		this.title = getContext().getString(R.string.nd_pay_title_buy);
		this.showRightButton = false;
		flagP = false;
		this.scrollable = true;
	}

	/**
	 * Caches the template's views and attaches the confirm listener; the other methods assume
	 * these fields are set by the time the view becomes visible.
	 */
	@Override
	protected void onContentViewCreated(View contentView) {
		balanceView = (TextView) contentView
				.findViewById(R.id.nd_pay_template_current_balance);
		productView = (TextView) contentView
				.findViewById(R.id.nd_pay_template_product);
		countView = (TextView) contentView
				.findViewById(R.id.nd_pay_template_count);
		moneyView = (TextView) contentView
				.findViewById(R.id.nd_pay_template_money);
		accountView = (TextView)contentView.findViewById(R.id.nd_curren_account);
		
		confirmButton = (Button) contentView
				.findViewById(R.id.nd_confirm_pay);
		confirmButton.setOnClickListener(new ConfirmClickListener());
	}

	/**
	 * buyInfo must be resolved before updateOrderInfo runs at the end. If reading the intent extra
	 * throws, the error is printed and buyInfo keeps its previous value. The cached balance is
	 * shown first so the screen is filled at once, and loadBalance then replaces it with a fresh
	 * value.
	 */
	@Override
	protected void onVisibilityChanged(boolean visible, int oldVisibility)
	{
		if (visible)
		{
			if (InternalPayProcess.hasPendingPay())
			{
				buyInfo = InternalPayProcess.getPendingBuyInfo();
			}
			else
			{
				try
				{
					buyInfo = (NdBuyInfo) UtilControlView.getIntent2()
							.getParcelableExtra("productInfo");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			Double balance = ND2UITitleUserInfo.getInstance().getBalance();

			if (balance != null)
			{
				balanceView
						.setText(getContext()
								.getString(
										R.string.nd_pay_value_current_balance_91_format,
										balance.doubleValue()));
				highlightNumber(balanceView, R.color.nd_green);
			}
			accountView.setText(NdCommplatformSdk.getInstance().getAccountName());
			loadBalance();
			updateOrderInfo(); 
		}
	}
	
	/**
	 * The back key is consumed (returns true) only while showBackButton is false, which is during
	 * a payment; otherwise it returns false so the key is handled elsewhere. Other keys go to the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return !showBackButton;
		}
		return super.onKeyDown(keyCode, event);
	}
}

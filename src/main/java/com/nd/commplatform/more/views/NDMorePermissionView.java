/*
 * Shows and edits two account settings: who may add the user as a friend (three exclusive options,
 * each marked by its own tip view) and whether a pay password is required (a check button).
 * Showing the view hides every tip and loads the current settings. The load callback picks the tip
 * to show, sets the check and stores the result in permission, which must be non-null before an
 * option click is sent. Clicking an option shows its tip and then reads the flag back from
 * whichever tip is visible. Toggling the check goes through a password dialog or straight to
 * setCanPayPassword, and a failed request there puts the check back.
 */
package com.nd.commplatform.more.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NDCanPayPassword;
import com.nd.commplatform.entry.NdAddFriendPermission;
import com.nd.commplatform.entry.NdPermission;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NDMorePermissionView
		extends NdFrameInnerContent
{
	/**
	 * Clickable rows for the three friend-add choices. PermissionClickListener and setPermission
	 * tell them apart by reference comparison.
	 */
	protected View checkOption;
	protected View yesOption;
	protected View noOption;

	/**
	 * Markers for the three choices. setChecked leaves at most one of them visible, and getChecked
	 * reads that one back as the current selection.
	 */
	protected View checkTip;
	protected View yesTip;
	protected View noTip;
	
	/**
	 * Set by each getPermission callback, except a successful one with null data. setPermission
	 * sends nothing while this is null.
	 */
	private NdPermission permission;
	
	/**
	 * The pay-password check. The click listener flips it back to its state before the click, and
	 * it moves forward only once a dialog step succeeds or setCanPayPassword is called.
	 */
	private CompoundButton payPasswordCheck;

	public NDMorePermissionView (Context context)
	{
		super(context);
	}
	
	/**
	 * Asks for a new password when the SDK flag is off. An empty entry only shows a toast, and an
	 * entry failing ND2UIUtil.isValidPassword shows an error toast. A valid entry goes to
	 * modifyLoginPassword with a null first argument. On success the SDK flag is set, so later
	 * toggles use showVerifyPasswordDialog; the check is then flipped and its new state sent
	 * through setCanPayPassword.
	 */
	private void initView()
	{
		final View view = LayoutInflater.from(getContext()).inflate(R.layout.nd_pay_password_check, null);
		TextView text = (TextView) view.findViewById(R.id.nd_pay_password_check_text);
		text.setText(R.string.nd_pay_check_set_password);
		final EditText edit = (EditText) view.findViewById(R.id.nd_pay_password_check_edit);
		// Plain text input class with no password variation, so the typed characters stay visible.
		edit.setInputType(InputType.TYPE_CLASS_TEXT);
		
		AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
		alert.setView(view);
		alert.setPositiveButton(R.string.nd_yes, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(final DialogInterface dialog, int which) {
				String str = edit.getText().toString();
				if(str == null || str.length() == 0){
					Toast.makeText(getContext(), getContext().getString(R.string.nd_pay_check_set_password_empty), Toast.LENGTH_SHORT).show();
				}else
				{ // 判断是否包含非法字符
					if (ND2UIUtil.isValidPassword(str)) {				
						
						NdCallbackListener<Object> callbackListener = new NdCallbackListener<Object>() {

							@Override
							public void callback(int resCode, Object data) {
								NDMorePermissionView.this.updateLoadStatus(false);
								if (resCode == 0) {
									NdCommplatformSdk.getInstance().setSdkFlag(true);
									payPasswordCheck.setChecked(!payPasswordCheck.isChecked());
									setCanPayPassword(payPasswordCheck.isChecked());
									dialog.cancel();
								} else {
									HttpToast.showErrorToast(this, NDMorePermissionView.this.getContext(), resCode);
								}
							}
						};
						// The load status is cleared before the listener is registered under key 3
						// and set just before the request. The callback clears it again whatever
						// the result.
						updateLoadStatus(false);
						addCallbackReplacing(3, callbackListener, true);
						
						updateLoadStatus(true);
						NdCommplatformSdk.getInstance().modifyLoginPassword(null, str, getContext(), callbackListener);
					}else {
						HttpToast.showToastRes(getContext(), R.string.nd_error_no_password_newpsw_invalid);
					}
				}
			}
		});
		
		alert.setNegativeButton(R.string.nd_cancel,  new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		
		AlertDialog alertDialog = alert.show();
		// 点击空白处不允许关闭窗口
		alertDialog.setCanceledOnTouchOutside(false);
	}
		
	/**
	 * Returns the first visible tip, checked in the order check, yes, no. Returns null when all
	 * three are hidden, as right after onVisibilityChanged.
	 */
	private View getChecked()
	{
		return checkTip.getVisibility() == View.VISIBLE ? checkTip
			   : yesTip.getVisibility() == View.VISIBLE ? yesTip
					: noTip.getVisibility() == View.VISIBLE ? noTip
					: null;
	}
	
	/**
	 * Loads the current settings. On success, getCanAdd 0 maps to the check tip, 2 to the no tip,
	 * and any other value to the yes tip. The check is on only when getCanPayPassword is 1, and it
	 * is left as it is when that part is null.
	 */
	private void getPermission()
	{
		NdCallbackListener<NdPermission> callbackListener = new NdCallbackListener<NdPermission>() {
			
			@Override
			public void callback(int retCode,
					NdPermission data) {
				NDMorePermissionView.this.updateLoadStatus(false);
				if (retCode == 0) {
					if (data == null) {
						// Returning here skips the assignment below, so permission keeps whatever
						// it held before.
						return;
					}
					
					NdAddFriendPermission fp = data.getAddFriendPermission();
					if (fp != null) {
						View tipView = yesTip;
						if (fp.getCanAdd() == 0) {
							tipView = checkTip;
						}
						
						if (fp.getCanAdd() == 2) {
							tipView = noTip;
						}
						
						setChecked(tipView);
					}
					
					if (data.getCanPayPassword() != null) {
						payPasswordCheck.setChecked(data.getCanPayPassword().getCanPayPassword() == 1);
					}
				} else {
					HttpToast.showErrorToast(this, NDMorePermissionView.this.getContext(), retCode);
				}
				
				// 保存原数据
				permission = data;
			}
		};
		
		updateLoadStatus(false);
		addCallbackReplacing(1, callbackListener, true);	
		updateLoadStatus(true);
		NdCommplatformSdk.getInstance().getFriendsAddPermission(getContext(), callbackListener);	
		
	}
	
	/**
	 * Shown when the SDK flag is on. An empty entry only shows a toast and leaves the state
	 * unchanged. Otherwise checkPayPassword verifies the entry, and on success the check is
	 * flipped and its new state sent through setCanPayPassword.
	 */
	private void showVerifyPasswordDialog() {
		final View view = LayoutInflater.from(getContext()).inflate(R.layout.nd_pay_password_check, null);
		TextView text = (TextView) view.findViewById(R.id.nd_pay_password_check_text);
		text.setText(R.string.nd_more_permission_verify_password);
		final EditText edit = (EditText) view.findViewById(R.id.nd_pay_password_check_edit);
		
		AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
		alert.setView(view);
		alert.setPositiveButton(R.string.nd_yes, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(final DialogInterface dialog, int which) {
				NdCommplatformSdk.getInstance().getUserId();
				String pwd = edit.getText().toString();
				
				if (TextUtils.isEmpty(pwd)) {
					Toast.makeText(getContext(), getContext().getString(R.string.nd_more_permission_verify_password_empty), Toast.LENGTH_SHORT).show();
					return;
				}
				
				NdCallbackListener<Object> callbackListener = new NdCallbackListener<Object>() {

					@Override
					public void callback(int resCode,
							Object data) {
						NDMorePermissionView.this.updateLoadStatus(false);
						if (resCode == 0) {
							payPasswordCheck.setChecked(!payPasswordCheck.isChecked());
							
							//修改字段can_pay_password
							setCanPayPassword(payPasswordCheck.isChecked());
							
							dialog.cancel();
						} else {
							HttpToast.showErrorToast(this, NDMorePermissionView.this.getContext(), resCode);
						}	
					}
				};
				updateLoadStatus(false);
				updateLoadStatus(true);
				NdCommplatformSdk.getInstance().checkPayPassword(pwd, getContext(), callbackListener);	
			}
		});
		
		alert.setNegativeButton(R.string.nd_cancel,  new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		
		AlertDialog alertDialog = alert.show();
		// 点击空白处不允许关闭窗口
		alertDialog.setCanceledOnTouchOutside(false);
		
	}
	
	
	/**
	 * Sends the pay-password flag as 1 or 0. The check already shows isChecked when this runs, so
	 * a failed request sets it to !isChecked and undoes the change; for example, a rejected switch
	 * to on leaves it off.
	 */
	private void setCanPayPassword(final boolean isChecked)
	{
		NdCallbackListener<NdPermission> callbackListener = new NdCallbackListener<NdPermission>() {
						
			@Override
			public void callback(int retCode,
					NdPermission data) {
				NDMorePermissionView.this.updateLoadStatus(false);
				if (retCode == 0) {
					HttpToast.showToastRes(NDMorePermissionView.this.getContext(), R.string.nd_error_code_10000);
				} else {
					payPasswordCheck.setChecked(!isChecked);
					HttpToast.showErrorToast(this, NDMorePermissionView.this.getContext(), retCode);
				}
			}

		};
		
		updateLoadStatus(false);
		addCallbackReplacing(2, callbackListener, true);
		updateLoadStatus(true);
		NDCanPayPassword password = new NDCanPayPassword(isChecked ? 1 : 0);
		NdCommplatformSdk.getInstance().setPasswordFriendsPermission(password, getContext(), callbackListener);
	}
	
	/**
	 * Hides all three tips and then shows only the given one. Passing null leaves none visible.
	 */
	private void setChecked(View view)
	{
		checkTip.setVisibility(View.GONE);
		yesTip.setVisibility(View.GONE);
		noTip.setVisibility(View.GONE);
		if (view != null) {
			view.setVisibility(View.VISIBLE);	
		}
	}
	
	/**
	 * Maps the clicked option to its tip, shows that tip, and sends only the friend-add flag. For
	 * example, clicking noOption shows noTip, getChecked returns it, and the flag sent is 2. A
	 * view that matches no option hides every tip, getChecked returns null, and the flag sent is
	 * 1.
	 */
	private void setPermission(View view)
	{
		if (permission != null) {
			View tipView = null;
			if (view == checkOption) {
				tipView = checkTip;
			} else if (view == yesOption) {
				tipView = yesTip;
			} else if (view == noOption) {
				tipView = noTip;
			}
			
			setChecked(tipView);
			
			NdCallbackListener<NdPermission> callbackListener = new NdCallbackListener<NdPermission>() {
				
				@Override
				public void callback(int retCode,
						NdPermission data) {
					NDMorePermissionView.this.updateLoadStatus(false);
					if (retCode == 0) {
						HttpToast.showToastRes(NDMorePermissionView.this.getContext(), R.string.nd_error_code_10000);
					} else {
						HttpToast.showErrorToast(this, NDMorePermissionView.this.getContext(), retCode);
					}	
				}
			};
			
			updateLoadStatus(false);
			addCallbackReplacing(2, callbackListener, true);
			updateLoadStatus(true);
			
			// 0: check, 1: yes (also when nothing is selected), 2: no
			tipView = getChecked();
			int pFlag = tipView == checkTip ? 0 : 1;
			if (tipView == noTip) {
				pFlag = 2;
			}
			
			NdPermission data = new NdPermission();
			NdAddFriendPermission fp = new NdAddFriendPermission();
			fp.setCanAdd(pFlag);
			data.setAddFriendPermission(fp);
			NdCommplatformSdk.getInstance().setFriendsAddPermission(data, getContext(), callbackListener);	
		}
	}
	
	@Override
	protected View createContentView(LayoutInflater inflater)
	{
		return inflater.inflate(R.layout.nd_more_permission, null);
	}

	/**
	 * Sets up the frame: a title bar with a back button, and a right button that is hidden but
	 * wired to SubmitPermissionListener.
	 */
	@Override
	protected void onContentLoad()
	{
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_more_permission_title);

		showRightButton = false;
		rightButtonText = getContext().getString(R.string.nd_complete);
		rightButtonListener = new SubmitPermissionListener();

		flagP = false;
		scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View contentView)
	{
		// One listener serves the three options and the check button, telling them apart by view
		// identity.
		PermissionClickListener listener = new PermissionClickListener();
		
		checkOption = contentView.findViewById(R.id.nd_more_permission_check);
		checkOption.setOnClickListener(listener);
		yesOption = contentView.findViewById(R.id.nd_more_permission_yes);
		yesOption.setOnClickListener(listener);
		noOption = contentView.findViewById(R.id.nd_more_permission_no);
		noOption.setOnClickListener(listener);
		
		checkTip = contentView.findViewById(R.id.nd_more_permission_check_tip);
		yesTip = contentView.findViewById(R.id.nd_more_permission_yes_tip);
		noTip = contentView.findViewById(R.id.nd_more_permission_no_tip);
		
		payPasswordCheck = (CompoundButton) contentView.findViewById(R.id.nd_more_permission_pay_pwd_check);
		payPasswordCheck.setOnClickListener(listener);
	}

	@Override
	protected void onVisibilityChanged(boolean visibility, int mode)
	{
		// Clearing the tips first means getChecked returns null until the load callback marks one.
		checkTip.setVisibility(View.GONE);
		yesTip.setVisibility(View.GONE);
		noTip.setVisibility(View.GONE);

		if (visibility){
			getPermission();
		}
	}

	/**
	 * Sends both settings in one request: the friend-add flag from the visible tip and the
	 * pay-password flag from the check. On success it shows the success toast and calls
	 * UtilControlView.showPreview with a null message.
	 */
	private class SubmitPermissionListener
			implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			// 0: check, 1: yes (also when nothing is selected), 2: no
			View tipView = getChecked();
			int pFlag = tipView == checkTip ? 0 : 1;
			if (tipView == noTip) {
				pFlag = 2;
			}
			
			NdPermission data = new NdPermission();
			NdAddFriendPermission fp = new NdAddFriendPermission();
			fp.setCanAdd(pFlag);
			data.setAddFriendPermission(fp);
			
			//添加can_pay_password字段
			data.setCanPayPassword(new NDCanPayPassword(payPasswordCheck.isChecked() ? 1 : 0));
			
			NdCallbackListener<NdPermission> callbackListener = new NdCallbackListener<NdPermission>() {

				@Override
				public void callback(int retCode,
						NdPermission data) {
					NDMorePermissionView.this.updateLoadStatus(false);
					if (retCode == 0) {
						HttpToast.showToastRes(NDMorePermissionView.this.getContext(), R.string.nd_error_code_10000);
						UtilControlView.showPreview((ContentMessage) null);
					} else {
						HttpToast.showErrorToast(this, NDMorePermissionView.this.getContext(), retCode);
					}	
				}
			};
			updateLoadStatus(false);
			addCallbackReplacing(2, callbackListener, true);
			
			updateLoadStatus(true);
			NdCommplatformSdk.getInstance().setFriendsAddPermission(data, getContext(), callbackListener);
		}
	}

	/**
	 * The check button goes through the toggle logic. Any other clicked view is passed to
	 * setPermission as a friend-add option.
	 */
	private class PermissionClickListener
			implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			if (v == payPasswordCheck) {
						// A CompoundButton has already toggled itself when its click listener
						// runs: it goes back to the state before the click, which the dialogs
						// flip once the password is accepted.
						payPasswordCheck.setChecked(!payPasswordCheck.isChecked());
						// Checked here means the check was on before the tap, so the tap asks to
						// turn it off. Without the SDK flag, initView first sets a new password;
						// otherwise showVerifyPasswordDialog verifies the current one.
						if (payPasswordCheck.isChecked()) {
							if (!NdCommplatformSdk.getInstance().isSdkFlag()) {
								initView();
							} else {
								showVerifyPasswordDialog();
							}
						} else {
							// Turning the check on opens no password dialog: the toggle flips
							// and the resulting state is sent at once.
							payPasswordCheck.setChecked(!payPasswordCheck.isChecked());
							setCanPayPassword(payPasswordCheck.isChecked());
						}
						
						
			} else {
			
				setPermission(v);
			
			}
		}

	}

}

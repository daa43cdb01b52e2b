/*
 * Runs the account login screen inside the platform's frame container: picking a saved account,
 * entering a password and starting an SDK login. createContentView inflates a base layout,
 * onContentViewCreated adds the portrait or landscape form and wires its buttons, and
 * setCallbackId rebuilds that form through initLoginView. Each time the view becomes visible it
 * loads the saved accounts, after first initialising the transport when the shell is not logged
 * in, then fetches the third-party platform list and prefills the inputs. Pressing login logs out
 * any current session, reinitialises the transport, resets SDK state and then logs in with either
 * the typed password or a stored sign. Each async SDK call registers its listener under a numeric
 * slot through addCallbackReplacing, and updateLoadStatus is switched on and off around the call;
 * the listeners share the fields lastLoginConfig, thirdPartyPlatforms and the two inputs.
 */
package com.nd.commplatform.account.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.NdCommplatformShell;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.account.Account;
import com.nd.commplatform.account.AccountPool;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.entry.NdLoginStatus;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.mvp.view.WebViewActivity;
import com.nd.commplatform.phone.model.BindPhoneFlow;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UITitleUserInfo;
import com.nd.commplatform.util.ND3rdPlatformSorter;
import com.nd.commplatform.util.NDAutoCompleteHelper;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class NDAccountLoginView extends NdFrameInnerContent
{
	
	/**
	 * Page opened in a WebViewActivity by the forget-password link; both view setups use it.
	 */
	private static final String PROD_REG_URL = "https://reg.example/WapCenter/user_getpassword.aspx";
	
	
	/**
	 * Shared by both view setups; the register page is shown through NDAccountRegisterView's
	 * static entry.
	 */
	private class RegisterClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			NDAccountRegisterView.initView();
		}
	}
	
	private class MoreClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// A null history list is treated as empty, so the chooser opens only when at least one
			// recent name exists; otherwise a toast is shown.
			List<String> accountList = AccountPool.getRecentNames();
			if (accountList != null && accountList.size() != 0)
			{
				showAccountChooser();
			}
			else
			{
				Toast.makeText(getContext(), R.string.nd_login_history, Toast.LENGTH_SHORT).show();
			}
			
		}
	}
	
	private class ClearClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Emptying the text also fires AccountTextWatcher, which hides the clear button; the
			// more button is shown here as well.
			accountInput.setText("");
			moreButton.setVisibility(View.VISIBLE);
		}
	}
	
	private Context context;
	
	private View backButton;
	private View moreButton;
	private View clearButton;
	private View registerButton;
	private View loginButton;
	private CheckBox autoLoginCheck;
	private EditText accountInput;
	private EditText passwordInput;
	private LinearLayout otherPlatformLayout;
	private List<NdThirdPartyPlatform> thirdPartyPlatforms;
	private NdLoginConfig lastLoginConfig;
	private TextView forgetPasswordView;
	
	/**
	 * Elapsed-realtime stamp of the last empty-password toast, used by checkAccount to throttle
	 * it; onContentViewCreated resets it to 0.
	 */
	private long lastToastTime;
	/**
	 * Holds the most recently shown account chooser dialog.
	 */
	private AlertDialog dialog;
	
	public NDAccountLoginView(Context context)
	{
		super(context);
		this.context = context;
	}

	/**
	 * 在 WebView 中打开指定地址
	 * @param urlStr
	 */
	private void openWebPage(String urlStr) 
    {
		WebViewActivity.start(getContext(), urlStr);
    }

	/**
	 * Returns true only when both strings are non-null and non-empty; nothing is trimmed, so a
	 * single space passes. An empty account always toasts, but an empty password toasts at most
	 * once per 3000 ms: after a toast at t=10000, a tap at 12000 gives a difference of 2000 and
	 * stays silent, while a tap at 13001 toasts again.
	 */
	private boolean checkAccount(String account, String password)
	{
		if (account == null || account.length() == 0)
		{
			HttpToast.showToastRes(getContext(), R.string.nd_91acount_check);
			return false;
		}
		
		if (password == null || password.length() == 0)
		{
			long time = SystemClock.elapsedRealtime();
			if (time - lastToastTime > 3000)
			{
				HttpToast.showToastRes(getContext(), R.string.nd_password_null);
				lastToastTime = time;
			}
			return false;
		}
		return true;
	}
	
	// 静态入口, 通过控制中心显示页面
	public static void show() {
		UtilControlView.showInCenterWithBack(1004, true, null);
	}
	
	/**
	 * Prefills the inputs in a fixed order. The last login config wins if its account is in the
	 * list; otherwise the cached account is cleared, auto-login is checked and the first listed
	 * name is used. An "intent_account" extra on the host activity then overrides the account.
	 * Last, the password field is set from the stored sign, which overwrites any password the
	 * config put there.
	 */
	private void fillAccounts(List<String> accountList)
	{
		boolean bHasSuggestItem = false;
		lastLoginConfig = NdCommplatformSdk.getInstance().getLoginConfig(getContext());
		if (lastLoginConfig != null && lastLoginConfig.getAccount() != null)
		{
			// The match is an exact, case-sensitive equals on the list entries.
			int indexAccount = accountList.indexOf(lastLoginConfig.getAccount());
			bHasSuggestItem = indexAccount != -1;
		}
		if (bHasSuggestItem)
		{
			autoLoginCheck.setChecked(lastLoginConfig.isAutoLogin());
			accountInput.setText(lastLoginConfig.getAccount());
			passwordInput.setText(lastLoginConfig.getPassword());
		}
		else
		{
			// The saved account no longer appears in the list, so its cached copy is dropped
			// before the defaults are filled.
			NdCommplatformSdk.getInstance().clearCachedAccount(getContext());
			autoLoginCheck.setChecked(true);
			if (accountList.size() > 0)
			{
				accountInput.setText(accountList.get(0));
			}
			passwordInput.setText(null);
		}

		if (UtilControlView.getActivity() != null)
		{
			String account = UtilControlView.getActivity().getIntent().getStringExtra("intent_account");
			if (!TextUtils.isEmpty(account)) 
			{
				account = account.trim();
				accountInput.setText(account);
				passwordInput.setText(null);

				// 输入框为空时, 填充第一个非当前用户的账号
				if (TextUtils.isEmpty(accountInput.getText().toString())) 
				{
					// Reached only when the extra was whitespace only: "  " trims to "", so the
					// first listed account that differs from the current user id is used instead.
					for (String acc : accountList)
					{
						if (!acc.equals(NdCommplatformSdk.getInstance().getUserId()))
						{
							accountInput.setText(acc);
							break;
						}
					}
				}
			}
		}
		
		// 已保存 sign 的账号, 密码框显示为 '********'
		if (accountInput.getText() != null && !TextUtils.isEmpty(accountInput.getText())) {
			// A non-empty account shows eight asterisks when it has a stored sign and an empty
			// password otherwise; doLogin later treats that asterisk text as the cue to log in
			// with the sign.
			Account acc = AccountPool.getManager(getContext()).findAccount(accountInput.getText().toString().trim());
			if (acc == null) {
				passwordInput.setText("");
			} else {
				if (TextUtils.isEmpty(acc.getSign())) {
					passwordInput.setText("");
				} else {
					passwordInput.setText("********");
				}
			}
		}
		// Called last, after the programmatic setText calls, so no field in this view keeps focus.
		clearFocus();
	}

	/**
	 * A null list leaves the platform section as it is, an empty list hides it, and any other list
	 * clears the row and builds it again from scratch.
	 */
	private void setupOtherPlatforms(List<NdThirdPartyPlatform> platformList)
	{
		if (platformList != null) 
		{
			if (platformList != null && platformList.size() != 0)
			{
				findViewById(R.id.nd_account_login_other_layout).setVisibility(View.VISIBLE);		
				otherPlatformLayout.removeAllViews();
				
				// Integer division of the usable width by one icon cell. Example: width 1080, zero
				// paddings and a 20 px margin give 1080 − 40 = 1040; with an icon of 120 and a
				// padding of 20 the cell is 160, so 1040 / 160 = 6 columns.
				int maxColCount = (getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels 
						- otherPlatformLayout.getPaddingLeft() - otherPlatformLayout.getPaddingRight() 
						- (int)getContext().getResources().getDimension(R.dimen.nd_option_item_marginLeft)*2 ) /
						(int)(getContext().getResources().getDimension(R.dimen.nd_platform_image_size_large) + 
								2 * getContext().getResources().getDimension(R.dimen.nd_platform_padding_size));
				int platformCount = platformList.size();
				// When the platforms don't fit, one column is kept for the "more" icon: 8
				// platforms with 6 columns show 5 platform icons plus the more icon.
				if (platformCount > maxColCount)
				{
					platformCount = maxColCount - 1;
				}
				for (int i = 0; i < platformCount; ++i)
				{
					ImageView image;
					image = (ImageView)LayoutInflater.from(getContext()).inflate(R.layout.nd_account_login_other_item, null);
					// The tag carries the platform object so the shared click handler can pass it
					// on.
					image.setTag(platformList.get(i));
					LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams((int)getContext().getResources().getDimension(R.dimen.nd_platform_image_size_large),
																(int)getContext().getResources().getDimension(R.dimen.nd_platform_image_size_large));
					otherPlatformLayout.addView(image, layoutParam);
					
					image.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The clicked platform travels as the "platform" parameter of the
							// message given to showCategory.
							ContentMessage msg = new ContentMessage(4002);
							msg.setParam("platform", v.getTag());
							
							NdThirdPartyPlatform nd3rPlatform = (NdThirdPartyPlatform) v.getTag();
							UtilControlView.showCategory(1012, msg);
						}
					});
				}
				
				// The more icon is added only when the list was cut short above.
				if (platformCount != platformList.size()) 
				{
					ImageView image;
					image = (ImageView)LayoutInflater.from(getContext()).inflate(R.layout.nd_account_login_other_item, null);
					image.setImageResource(R.drawable.nd_3rd_platform_icon_more);
					LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams((int)getContext().getResources().getDimension(R.dimen.nd_platform_image_size_large),
							(int)getContext().getResources().getDimension(R.dimen.nd_platform_image_size_large));
					otherPlatformLayout.addView(image, layoutParam);
					
					image.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) 
						{
							ContentMessage msg = new ContentMessage(4001);	
							// The field is read at click time, so the whole sorted list is sent,
							// including the entries that were not drawn.
							msg.setParam("list", thirdPartyPlatforms);
							UtilControlView.showCategory(1005, msg);
						}
					});
					
				}
			}
			else
			{
				findViewById(R.id.nd_account_login_other_layout).setVisibility(View.GONE);	
			}
		}
	}

	/**
	 * Backs the chooser dialog with its own list from AccountPool.getSuggestions instead of
	 * ArrayAdapter's storage, so getCount and getItem are overridden. Each row's delete button
	 * routes to this adapter's onClick, which deletes the account through the SDK and updates the
	 * list when the callback reports 0.
	 */
	private class AccountAdapter extends ArrayAdapter implements View.OnClickListener
	{
		private NdFrameInnerContent owner;
		private List<String> accounts;
		private String selectedAccount;

		public AccountAdapter(Context context,
				NdFrameInnerContent owner,
				int resId,
				int textFieldId)
		{
			super(context, resId, textFieldId);
			// A null or empty user id is passed to getSuggestions as "".
			String currentAccount = NdCommplatformSdk.getInstance().getUserId();
			if (TextUtils.isEmpty(currentAccount)) {
				currentAccount = "";
			}
			this.owner = owner;
			accounts = AccountPool.getSuggestions(context, currentAccount, false, 5);
			selectedAccount = "";
		}

		public String getAccount(int position)
		{
			return accounts.get(position);
		}

		public void setSelectedAccount(String selectedAccount)
		{
			this.selectedAccount = selectedAccount;
		}

		@Override
		public void clear()
		{
			accounts.clear();
			notifyDataSetChanged();
		}

		@Override
		public int getCount()
		{
			// At most 5 rows are shown, however many suggestions were returned.
			return accounts.size() <= 5 ? accounts.size() : 5;
		}

		@Override
		public Object getItem(int position)
		{
			return getAccount(position);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// super.getView inflates or reuses the row layout; the title text is then set
			// explicitly from the adapter's own list.
			View result = super.getView(position, convertView, parent);
			final String account = getAccount(position);
			View deleteButton = result.findViewById(R.id.nd_account_login_item_delete);
			// The account name stored as the tag tells the shared onClick which row's delete
			// button was pressed.
			deleteButton.setTag(account);
			deleteButton.setOnClickListener(this);
			TextView textView = (TextView)result.findViewById(R.id.nd_account_login_item_title);
			textView.setText(account);
			final View checkedView = result.findViewById(R.id.nd_account_login_item_checked);
			// Only the row equal to the current input text, set through setSelectedAccount, shows
			// the check mark.
			checkedView.setVisibility(account.equals(selectedAccount) ?
					View.VISIBLE : View.GONE);
			return result;
		}

		@Override
		public void onClick(View v)
		{
			final String accountText = (String)v.getTag();
			if (accountText != null)
			{
				NdCallbackListener callback = new NdCallbackListener<Object>()
				{
					
					@Override
					public void callback(int result, Object data)
					{
						// On success the name is removed from the local list and its selection
						// cleared; the inputs are emptied and event 1 is sent only when the
						// deleted name equals the trimmed account input.
						updateLoadStatus(false);
						if (result == 0)
						{
							if (accountText.equals(selectedAccount))
							{
								selectedAccount = "";
							}
							accounts.remove(accountText);
							notifyDataSetChanged();
							// 删除的是当前输入的账号时, 清空输入框
							if (accountInput.getText() != null && accountInput.getText().toString().trim().equals(accountText))
							{
								accountInput.setText("");
								passwordInput.setText("");
								NdCommplatform.getInstance().notifyEvent(1, getContext());
							}
							
							// Once the last row is gone both inputs are emptied, even if they held
							// a different account.
							if (getCount() == 0) 
							{
								accountInput.setText("");
								passwordInput.setText("");
							}
							
						}
						else
						{
							HttpToast.showErrorToast(this, getContext(), result);
						}
					}
				};
				
				// The loading indicator is reset, the listener is registered on the owning frame
				// under slot 5, and the indicator is turned on before the delete request starts.
				updateLoadStatus(false);
				owner.addCallbackReplacing(5,
						callback, true);
				updateLoadStatus(true);	
				NdCommplatformSdk.getInstance().deleteAccount(accountText, getContext(), callback);
			}
		}
	}

	/**
	 * 登录按钮点击
	 */
	private class LoginClickListener implements View.OnClickListener
	{		
		@Override
		public void onClick(View v)
		{
			// A listener still held in slot 4 means a login or logout is pending, so a second tap
			// does nothing until that listener removes itself.
			if (getCallback(4) == null)
			{
				if (NdCommplatformSdk.getInstance().isLoggedIn())
				{
					// Frees slot 4, reinitialises the transport and calls restartLogin; the result
					// codes of the logout and of the init are not checked.
					NdCallbackListener logoutListener = new NdCallbackListener()
					{

						@Override
						public void callback(int result, Object data)
						{
							removeCallback(4);
							NdCommplatformSdk.getInstance().initTransportAisle(getContext(), new NdCallbackListener() {
								
								@Override
								public void callback(int result, Object data) {
									restartLogin();									
								}
							});
						}
					};					
	
					addCallback(4, logoutListener);
					NdCommplatformSdk.getInstance().logout(getContext(), logoutListener);
				}
				else
				{
					restartLogin();
				}
			}

		}
	}

	/**
	 * On success the list is sorted and drawn. On failure an empty Vector is stored instead, so
	 * thirdPartyPlatforms is no longer null: loadAccounts won't fetch again on that path, and
	 * later redraws hide the section.
	 */
	private void loadThirdPlatforms()
	{
		NdCallbackListener callback = new NdCallbackListener<List<NdThirdPartyPlatform>>()
		{

			@Override
			public void callback(int result, List<NdThirdPartyPlatform> data)
			{
				updateLoadStatus(false);
				if (result == 0)
				{
					thirdPartyPlatforms = data;

					ND3rdPlatformSorter sorter = new ND3rdPlatformSorter(getContext());
					thirdPartyPlatforms = sorter.sort(getContext(), thirdPartyPlatforms);
					
					setupOtherPlatforms(thirdPartyPlatforms);
				}
				else
				{
					thirdPartyPlatforms = new Vector<NdThirdPartyPlatform>();
					HttpToast.showErrorToast(this, getContext(), result);
				}
			}
		};
		updateLoadStatus(false);
		addCallbackReplacing(2,
				callback, true);
		updateLoadStatus(true);
		NdCommplatformSdk.getInstance().getThirdPartyPlatformList(getContext(), callback);
	}

	/**
	 * Opens a single-choice dialog over the suggested accounts; picking a row copies it into the
	 * inputs and the neutral button can clear all of them.
	 */
	private void showAccountChooser()
	{
		UtilControlView.hideKeyboard();
		final Context context = getContext();
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(R.string.nd_use_other_account);
		final AccountAdapter adapter = new AccountAdapter(context, this,
				R.layout.nd_account_login_item, R.id.nd_account_login_item_title);
		adapter.setSelectedAccount(accountInput.getText().toString());
		// A checked index of -1 leaves no radio preselected; the adapter draws its own check mark
		// instead.
		builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// An index past the capped row count simply closes the dialog.
				if (which >= adapter.getCount()) {
					dialog.cancel();
				} else {
					String oldAccount = accountInput.getText().toString();
					String newAccount = adapter.getAccount(which).toString();
					
					// 修改当前账号, 需要修改密码框内容
					if (lastLoginConfig != null && 
							(oldAccount == null || newAccount == null || 
							!newAccount.equals(oldAccount))) {
						// Only reached when the pick differs from the current text; the remembered
						// password is reused only for the config's own account with
						// remember-password set.
						String cachedAccount = lastLoginConfig.getAccount();
						String cachedPwd = lastLoginConfig.getPassword();
						boolean bConfigValid = lastLoginConfig.isRememberPassword();
						if (cachedAccount != null && 
								cachedAccount.equals(newAccount) && bConfigValid && cachedPwd != null) 
						{
							// 如果上次登录配置信息中存在此账号和密码, 则填充此密码到密码框中
							passwordInput.setText(cachedPwd);
						} else 
						{
							// 否则, 清空密码框
							passwordInput.setText(null);
						}
					}
					
					// 暂停自动补全
					NDAutoCompleteHelper.detach(accountInput);
					accountInput.setText(newAccount);
					// 设置光标
					accountInput.setSelection(accountInput.getText().length());
					// 恢复自动补全
					NDAutoCompleteHelper.attach(accountInput);
					
					// 如果用户名存在 sign 则设置密码框为 *** 
					Account acc = AccountPool.getManager(getContext()).findAccount(newAccount);
					// This runs after the branch above, so the cached password it set is always
					// replaced by asterisks or "".
					if (acc != null && !TextUtils.isEmpty(acc.getSign())) {
						passwordInput.setText("********");
					} else {
						passwordInput.setText("");
					}
					
					dialog.cancel();
				}
			}
		});
		// The clear button is added only under these SDK state flags.
		if (NdCommplatformSdk.getInstance().isInitialized() ||
				!NdCommplatformSdk.getInstance().isDebugConfigLoaded() ||
				NdCommplatformSdk.getInstance().isVersionUpdateDebug())
		{
			builder.setNeutralButton(R.string.nd_clear, new DialogInterface.OnClickListener()
			{

				@Override
				public void onClick(final DialogInterface dialog, int which)
				{
					NdCallbackListener callback = new NdCallbackListener()
					{

						@Override
						public void callback(int result, Object data)
						{
							// On success the adapter list and both inputs are emptied and the
							// dialog closes; on failure the dialog stays open and shows an error
							// toast.
							updateLoadStatus(false);
							if (result == 0)
							{
								adapter.clear();

								accountInput.setText("");
								passwordInput.setText("");
								
								dialog.cancel();
							}
							else
							{
								HttpToast.showErrorToast(this, context, result);
							}
						}
					};
					addCallbackReplacing(6, callback, true);
					updateLoadStatus(true);
					NdCommplatformSdk.getInstance().deleteAccount("", getContext(), callback);
				}
			});
		}
		builder.setNegativeButton(R.string.nd_account_login_cancel, new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});
		// Kept in a field; touches outside the dialog do not dismiss it.
		dialog = builder.show();
		dialog.setCanceledOnTouchOutside(false);
	}


	/**
	 * Called before every login attempt so that title info, the process result and SDK state from
	 * an earlier session don't carry over.
	 */
	private void resetLoginState()
	{
		ND2UITitleUserInfo.getInstance().clear();
		
		
		NDProcessResult.clear();
		
		// 重置状态
		NdCommplatformSdk.getInstance().resetSdk();
	}

	/**
	 * The loading indicator stays on through a successful transport init into doLogin; only a
	 * failed init turns it off and shows the error.
	 */
	private void restartLogin()
	{
		NdCallbackListener callback = new NdCallbackListener()
		{
			@Override
			public void callback(int retCode, Object data)
			{
				if (retCode == 0) 
				{
					resetLoginState();
					doLogin();
				}
				else
				{
					HttpToast.showErrorToast(this, getContext(), retCode);
					updateLoadStatus(false);
				}
			}
		};

		updateLoadStatus(true);
		NdCommplatformSdk.getInstance()
		.initTransportAisle(getContext(), callback);
	}

	/**
	 * Validates the inputs, then logs in either through the saved config or with a fresh
	 * NdLoginConfig; the listener handles every result code.
	 */
	private void doLogin()
	{
		NdCallbackListener loginListener = new NdCallbackListener<Object>()
		{
			@Override
			public void callback(int result, Object data)
			{
				// Frees slot 4 first, so LoginClickListener accepts taps again whatever the
				// result.
				removeCallback(4);
				updateLoadStatus(false);
				// These two result codes empty the password field before the error toast.
				if ((result == -104) || (result == -114))
				{
					passwordInput.setText("");
				}
				if (result == 0){
					// On success the phone-binding status is queried and the whole control view is
					// destroyed once that query completes.
					NDProcessResult.setResult(1, result);
					BindPhoneFlow.queryBindStatusWithFrame(NDAccountLoginView.this, new BindPhoneFlow.BindSearchListener() {
						
						@Override
						public void onComplete() {
							UtilControlView.destroy();
						}
					});
				}
				else
				{
					HttpToast.showErrorToast(this, getContext(), result);
					// The button is re-enabled only on failure, since on success the view is torn
					// down.
					loginButton.setEnabled(true);
				}
				
				// Every result, success or failure, is forwarded to the misc listener.
				NdMiscCallbackListener.notifyLoginResult(result);		
			}
		};

		String account = accountInput.getText().toString();
		String password = passwordInput.getText().toString();
		// checkbox 是否勾选自动登录
		autoLoginCheck.isChecked();

		// On validation failure the indicator set by restartLogin is turned off and the button
		// stays enabled, since it is disabled only after a request is sent.
		if (checkAccount(account, password)) // 用户名密码不为空
		{
			updateLoadStatus(false);
			// Slot 4 is the same slot that LoginClickListener checks to block repeated taps.
			addCallbackReplacing(4, loginListener, true);
			updateLoadStatus(true);
			// 密码与上次登录配置相同时, 使用已保存的账号登录
			if (lastLoginConfig != null && password != null && lastLoginConfig.getPassword() != null 
					&& password.equals(lastLoginConfig.getPassword()) && lastLoginConfig.getAccount() != null 
					&& lastLoginConfig.getAccount().equals(account))
			{
				// Used only when both the account and the typed password equal those in the saved
				// config.
				NdCommplatformSdk.getInstance().loginWithAccount(account, true, true, getContext(), loginListener, null);
			}
			else
			{
				NdLoginConfig loginConfig = new NdLoginConfig();
				loginConfig.setUseSign(false);
				
				loginConfig.setRememberPassword(true);
				loginConfig.setPassword(password);
				loginConfig.setAccount(account);
				// 如果密码为***, 则使用 sign 登录, 此时忽略密码
				if (password.equals("********")) {
					// If no stored sign is found, setUseSign stays false and the asterisk text
					// itself is sent as the password.
					Account acc = AccountPool.getManager(getContext()).findAccount(account);
					if (acc != null && !TextUtils.isEmpty(acc.getSign())) {
						loginConfig.setUseSign(true);
						loginConfig.setPassword(acc.getSign());
					}
				}
				
				NdCommplatformSdk.getInstance().login(loginConfig, getContext(), loginListener, null);
			}
			// Disabled after the request is sent; the listener enables it again on failure.
			loginButton.setEnabled(false);
		}
		else
		{
			updateLoadStatus(false);
		}
	}

	/**
	 * Builds the form anew for the current orientation and swaps it in. The old inputs are read
	 * with findViewById while they are still attached, because content.removeAllViews runs only at
	 * the end. Here back destroys the control view, while the form from onContentViewCreated shows
	 * the preview and reports -12.
	 */
	private void initLoginView()
	{
		View v;
		if(UtilControlView.isPortrait())
		{
			v = inflate(getContext(), R.layout.nd_account_login_portrait, null);
		}
		else
		{
			v = inflate(getContext(), R.layout.nd_account_login_land, null);
		}
		
		backButton = v.findViewById(R.id.nd_title_bar_button_left);
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				UtilControlView.destroy();
			}
		});
		
		registerButton = v.findViewById(R.id.nd_account_login_reg);
		registerButton.setOnClickListener(new RegisterClickListener());
		
		loginButton = v.findViewById(R.id.nd_account_login_log);
		loginButton.setOnClickListener(new LoginClickListener());
		
		accountInput = (EditText)v.findViewById(R.id.nd_account_login_account);
		// v is not attached yet, so this lookup finds the input of the form that is being
		// replaced.
		EditText tmpInput = (EditText)findViewById(R.id.nd_account_login_account);
		accountInput.setText(tmpInput.getText());
		// 启用账号自动补全
		NDAutoCompleteHelper.attach(accountInput);
		accountInput.addTextChangedListener(new AccountTextWatcher());
		moreButton = v.findViewById(R.id.nd_account_login_more);
		moreButton.setOnClickListener(new MoreClickListener());
		
		clearButton = v.findViewById(R.id.nd_account_login_clear);
		clearButton.setOnClickListener(new ClearClickListener());
		
		// The text was copied in before the watcher was added, so no watcher event fired and the
		// buttons are set here directly.
		if (accountInput.getText().length() == 0)
		{
			clearButton.setVisibility(View.GONE);
			moreButton.setVisibility(View.VISIBLE);
		}
		else
		{
			clearButton.setVisibility(View.VISIBLE);
			moreButton.setVisibility(View.GONE);
		}
		passwordInput = (EditText)v.findViewById(R.id.nd_account_login_password);
		tmpInput = (EditText)findViewById(R.id.nd_account_login_password);
		passwordInput.setText(tmpInput.getText());
		autoLoginCheck = (CheckBox)v.findViewById(R.id.nd_account_login_is_autologin);
		// The auto-login row stays hidden, but the checkbox is still set by fillAccounts.
		findViewById(R.id.nd_account_login_autologin).setVisibility(View.GONE);

		otherPlatformLayout = (LinearLayout)v.findViewById(R.id.nd_account_login_other);
		forgetPasswordView = (TextView)v.findViewById(R.id.nd_account_login_forget_password);
			
		forgetPasswordView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				openWebPage(PROD_REG_URL);
			}
		});
		
		// Child 0 is the container that holds the form; all of its views are replaced by the new
		// one.
		ViewGroup content = (ViewGroup)getChildAt(0);
		content.removeAllViews();
		content.addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
	}
	
	/**
	 * Rebuilds the form and redraws any platforms already loaded before the base class stores the
	 * id.
	 */
	@Override
	public NdFrameInnerContent setCallbackId(int callbackId) {
		initLoginView();
		
		if (thirdPartyPlatforms != null)
		{
			setupOtherPlatforms(thirdPartyPlatforms);
		}
		
		return super.setCallbackId(callbackId);
	}
	
	/**
	 * With the pool already loaded, the platforms are fetched and the recent names filled at once.
	 * Otherwise the IMEI account list is requested under slot 1, and platforms are loaded only if
	 * none have been stored yet.
	 */
	private void loadAccounts()
	{
		if (AccountPool.isLoaded())
		{
			loadThirdPlatforms();
			fillAccounts(AccountPool.getRecentNames());
		}
		else
		{
			NdCallbackListener getImeiListListener = new NdCallbackListener<ArrayList<String>>()
			{
				@Override
				public void callback(int result, ArrayList<String> data)
				{
					if (result == 0)
					{
						if (thirdPartyPlatforms == null)
						{
							loadThirdPlatforms();
						}
						// A non-zero result or null data leaves the inputs as they were.
						if (data != null) {
							fillAccounts(data);	
						}
					}
				}
			};
			addCallbackReplacing(1,
					getImeiListListener, true);
			NdCommplatformSdk.getInstance().getImeiAccountList(getContext(), getImeiListListener);
		}
	}
	
	/**
	 * Initialises the transport and then runs loadAccounts; its listener sits in slot 1, the slot
	 * that loadAccounts' own fetch uses afterwards.
	 */
	private void loginAsGuest()
	{
		NdCallbackListener getImeiListListener = new NdCallbackListener()
		{
			@Override
			public void callback(int result, Object data)
			{
				updateLoadStatus(false);
				if (result == 0)
				{
					loadAccounts();
				}
				else
				{
					HttpToast.showErrorToast(this, getContext(), result);
				}
			}
		};
		updateLoadStatus(false);
		addCallbackReplacing(1,
				getImeiListListener, true);
		updateLoadStatus(true);
		
		NdCommplatformSdk.getInstance().initTransportAisle(getContext(), getImeiListListener);
	}

	@Override
	protected View createContentView(LayoutInflater inflater)
	{
		// Base layout only; onContentViewCreated adds the portrait or landscape form into it.
		return (ViewGroup)inflater.inflate(R.layout.nd_account_login, null);
	}

	@Override
	protected void onContentLoad()
	{
		// Turns off the frame's title bar, back button, right button and scrolling; the inflated
		// form has its own title bar button.
		showTitleBar = false;
		showBackButton = false;
		title = null;
		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;
		flagP = false;
		scrollable = false;
	}

	@Override
	protected void onContentViewCreated(View container)
	{
		// The form is chosen by the current orientation, the same way initLoginView chooses it.
		if(UtilControlView.isPortrait())
		{
			((ViewGroup)container).addView(inflate(getContext(), R.layout.nd_account_login_portrait, null), 
					              new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}
		else
		{
			((ViewGroup)container).addView(inflate(getContext(), R.layout.nd_account_login_land, null), 
						          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}
		
		lastToastTime = 0;
		backButton = container.findViewById(R.id.nd_title_bar_button_left);
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Goes back to the preview and reports -12 to the login process listener when one
				// is set.
				UtilControlView.showPreview((ContentMessage) null);
				if (NdMiscCallbackListener.loginProcessListener != null)
				{
					NdMiscCallbackListener.loginProcessListener.onLoginResult(-12);
				}
			}
		});
		
		registerButton = container.findViewById(R.id.nd_account_login_reg);
		registerButton.setOnClickListener(new RegisterClickListener());
		
		loginButton = container.findViewById(R.id.nd_account_login_log);
		loginButton.setOnClickListener(new LoginClickListener());
		
		accountInput = (EditText)container.findViewById(R.id.nd_account_login_account);
		NDAutoCompleteHelper.attach(accountInput);
		accountInput.addTextChangedListener(new AccountTextWatcher());
		moreButton = container.findViewById(R.id.nd_account_login_more);
		moreButton.setOnClickListener(new MoreClickListener());
		
		clearButton = container.findViewById(R.id.nd_account_login_clear);
		clearButton.setOnClickListener(new ClearClickListener());
		
		clearButton.setVisibility(View.GONE);

		passwordInput = (EditText)container.findViewById(R.id.nd_account_login_password);
		autoLoginCheck = (CheckBox)container.findViewById(R.id.nd_account_login_is_autologin);
		findViewById(R.id.nd_account_login_autologin).setVisibility(View.GONE);

		otherPlatformLayout = (LinearLayout)container.findViewById(R.id.nd_account_login_other);
		forgetPasswordView = (TextView)container.findViewById(R.id.nd_account_login_forget_password);
		
		// Any editor action moves focus to the password field, and returning true consumes the
		// action.
		accountInput.setOnEditorActionListener(new TextView.OnEditorActionListener ()
		{
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                passwordInput.setFocusable(true);
                passwordInput.requestFocus();
                
                return true;
            }
        });
		
		forgetPasswordView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				openWebPage(PROD_REG_URL);
			}
		});
			
	
		
		// In guest login status the register tip and the register button are hidden.
		if (NdCommplatformShell.getInstance().getLoginStatus() == NdLoginStatus.GuestLogin)
		{
			container.findViewById(R.id.nd_account_login_reg_tips).setVisibility(View.GONE);
			registerButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Focus is cleared on every change. When shown, a logged-in shell loads accounts directly,
	 * otherwise loginAsGuest initialises the transport first; any stored platforms are redrawn
	 * straight away, before the async loads finish.
	 */
	@Override
	protected void onVisibilityChanged(boolean visible, int flag)
	{
		clearFocus();
		if (visible)
		{
			if (NdCommplatformShell.getInstance().isLogined())
			{
				loadAccounts();
			}
			else
			{
				loginAsGuest();
			}
			if (thirdPartyPlatforms != null)
			{
				setupOtherPlatforms(thirdPartyPlatforms);
			}
		}
	}
	
	/**
	 * Keeps exactly one of the clear and more buttons visible: more while the account text is
	 * empty, clear otherwise.
	 */
	private class AccountTextWatcher implements TextWatcher
	{
		@Override
		public void afterTextChanged(Editable s)
		{
			if (accountInput.getText().length() == 0)
			{
				clearButton.setVisibility(View.GONE);
				moreButton.setVisibility(View.VISIBLE);
			}
			else
			{
				clearButton.setVisibility(View.VISIBLE);
				moreButton.setVisibility(View.GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}
	}
}

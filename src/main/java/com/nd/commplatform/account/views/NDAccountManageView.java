/*
 * Shows the accounts saved on the device as a list and lets the user log in as one of them or
 * delete it. The outer view wires two buttons and a ListView to an AccountAdapter. The adapter
 * rebuilds its rows from AccountPool suggestions on each reload, which happens when visibility
 * changes, when a fetch finishes and after a delete. Each row's AccountItemHolder turns clicks
 * into a login, a delete-button toggle or a delete request. Results arrive through
 * NdCallbackListener objects registered under keys 1 (account list), 4 (direct login) and 5
 * (delete). The selection flag of each row lives in its AccountItem, which holder, adapter and
 * bind all read and reset.
 */
package com.nd.commplatform.account.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.NdCommplatformShell;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.account.Account;
import com.nd.commplatform.account.AccountPool;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UITitleUserInfo;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Acts as click listener for its own login and edit/complete buttons; row clicks are handled by
 * each AccountItemHolder.
 */
public class NDAccountManageView extends NdFrameInnerContent implements View.OnClickListener {
	private Button loginButton;
    private Button completeButton;
	private ListView accountListView;
	private AccountAdapter adapter;
	
	public NDAccountManageView(Context context) {
		super(context);
	}
	
	/**
	 * Reloads the rows at once if AccountPool has already loaded; otherwise it starts a fetch of
	 * the device's account list and reloads when the callback reports ret 0.
	 */
	private void initView(){
		if (AccountPool.isLoaded()) {
			// The adapter exists only after onContentViewCreated, so an earlier call skips the
			// refresh.
			if (adapter != null) {
				adapter.reload(true);
			}	
		} else {
			NdCallbackListener<ArrayList<String>> callback = new NdCallbackListener<ArrayList<String>>() {

				@Override
				public void callback(int ret, ArrayList<String> data) {
					// The loading state is cleared on both paths before the result is looked at; a
					// nonzero ret only shows a toast and leaves the rows as they were.
					updateLoadStatus(false);
					if (ret == 0) { 
						adapter.reload(true);
					} else {
						HttpToast.showErrorToast(this, getContext(), ret);
					}
				}
				
			};
			// The callback is registered under key 1 through addCallbackReplacing before the
			// request starts, with the loading state switched off before registering and on after
			// it.
			updateLoadStatus(false);
			addCallbackReplacing(1, callback, true); 
			updateLoadStatus(true);
			NdCommplatformSdk.getInstance().getImeiAccountList(getContext(), callback);
		}	
	}
	
	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_account_manage, null);
	}

	@Override
	protected void onContentLoad() {
		// Hides the frame's title bar, back button and right button and turns off scrolling for
		// this screen.
		showTitleBar = false;
		showBackButton = false;
		title = "";
		showRightButton = false;
		rightButtonText = "";
		rightButtonListener = null;
		flagP = false;
		scrollable = false;
	}

	@Override
	protected void onContentViewCreated(View view) {
		loginButton = (Button) view.findViewById(R.id.nd_account_manage_login);
        loginButton.setOnClickListener(this);
        
        completeButton = (Button) view.findViewById(R.id.nd_account_manage_complete);
        // The button starts with the edit label; onClick swaps it for the complete label while
        // edit mode is on.
        completeButton.setText(R.string.nd_btn_edit);
        completeButton.setOnClickListener(this);
		
		accountListView = (ListView) view.findViewById(R.id.nd_account_listview);
		adapter = new AccountAdapter();
		accountListView.setAdapter(adapter);
	}
	
    @Override
    protected void onVisibilityChanged(boolean visible, int invisibleType) {
        // When shown with the pool not yet loaded, initView starts the fetch. In either case the
        // adapter then reloads from what the pool holds now, so hiding the view also rebuilds the
        // rows.
        if (visible) {
        	if (!AccountPool.isLoaded()) {
        		initView();
        	}
        }
        if (adapter != null) {
			adapter.reload(true);
		}
    }
	
    @Override
	public void onClick(View v) {
		if (v == loginButton) {
			UtilControlView.showPreview((ContentMessage) null);
		}
		else if (v == completeButton) {
			// The mode is read back after setting it so the label follows the adapter's state.
			// Example: false becomes true, and the label changes from edit to complete.
			boolean editMode = adapter.isEditMode();
			editMode = !editMode;
			adapter.setEditMode(editMode);
			editMode = adapter.isEditMode();
			completeButton.setText(editMode ? R.string.nd_btn_complete : R.string.nd_btn_edit);
		}
	}

	/**
	 * Holds one AccountItem per suggested name, in the order AccountPool returns them. getItemId
	 * uses the position as the id.
	 */
	class AccountAdapter extends BaseAdapter {
		private boolean editMode;
		private Vector<AccountItem> accounts = new Vector<AccountItem>(11);
		
		/**
		 * Only clears the flags; the rows are redrawn by whoever calls notifyDataSetChanged
		 * afterwards.
		 */
		private void resetItemStates(){
			for (AccountItem item : accounts) {
				item.setSelected(false);
			}
		}
		
		public AccountItem getAccountItem(int i) {
			return accounts.get(i);
		}
		
		/**
		 * Removes the name from the pool, then the first matching row from the local list. It then
		 * calls initView, which rebuilds the rows from the pool whenever the pool is loaded.
		 */
		public void removeAccount(String userName) {
			AccountPool.removeAccount(getContext(), userName, true);
			for (int i = 0; i < accounts.size(); i++) {
				if (accounts.elementAt(i).getAccountName().equals(userName)) {
					accounts.remove(i);
					break;
				}
			}
			initView();
		}
		
		/**
		 * Asks AccountPool.getSuggestions for up to 5 names around the current user id, using ""
		 * when there is none. The row whose name equals that id is marked current. Example: id
		 * "a", suggestions [a, b] gives two rows, with only the first current. New AccountItem
		 * objects drop any earlier selection. With forceRefresh false the caller must notify the
		 * list itself.
		 */
		public void reload(boolean forceRefresh) {
			accounts.clear();
			String current = NdCommplatformSdk.getInstance().getUserId();
			if (TextUtils.isEmpty(current)) {
				current = "";
			}
			List<String> iList = AccountPool.getSuggestions(getContext(), current, true, 5);
			for (String aName : iList) {
				AccountItem item = new AccountItem(aName, aName.equals(current));
				accounts.add(item);
			}
			if (forceRefresh) {
				notifyDataSetChanged();
			}
		}
		
		public boolean isEditMode() {
			return editMode;
		}

		/**
		 * Leaving or entering edit mode clears every selection, so no delete button stays open
		 * across modes.
		 */
		public void setEditMode(boolean value) {
			this.editMode = value;
			resetItemStates();
			notifyDataSetChanged();
		}

		public int getCount() {
			return accounts.size();
		}

		public Object getItem(int position) {
			return getAccountItem(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses the recycled row when given. A holder is created once per row view and kept as
		 * its tag, so later calls only rebind it to the item at this position and the current
		 * mode.
		 */
		public View getView(int position, View buffer, ViewGroup parent) {
			View view;
			if (buffer == null) { 
				view = View.inflate(getContext(), R.layout.nd_account_list_item, null);
			} else {
				view = buffer;
			}
			Object tag = view.getTag();
			if (tag == null) {
				tag = new AccountItemHolder(view);
				view.setTag(tag);
			}
			AccountItemHolder holder = (AccountItemHolder) tag;
			final AccountItem aItem = getAccountItem(position);
			holder.bind(aItem, editMode);
			return view;
		}
	}
	
	/**
	 * Caches one row's child views and animations and handles clicks on its delete icon, delete
	 * button and login button. It is rebound to another AccountItem whenever its row is reused.
	 */
	class AccountItemHolder implements View.OnClickListener {
		View deleteIcon;
		TextView accountNameView;
		View deleteButton;
		View loginButton;
		View checkIcon;
		AccountItem item;
		/**
		 * Copied from the global NdMiscCallbackListener.loginProcessListener when login starts.
		 * The shell-login path reinstalls it as the global listener when it finishes.
		 */
		NdMiscCallbackListener.OnLoginProcessListener loginListener; 
		private TranslateAnimation showDeleteAnimation;
		private TranslateAnimation hideDeleteAnimation;
		private RotateAnimation expandAnimation;
		private RotateAnimation collapseAnimation;

		public AccountItemHolder(View view) {
			deleteIcon = view.findViewById(R.id.nd_iv_delete);
			deleteIcon.setOnClickListener(this);
			accountNameView = (TextView) view.findViewById(R.id.nd_tv_account);
			deleteButton = view.findViewById(R.id.nd_btn_delete);
			deleteButton.setOnClickListener(this);
			loginButton = view.findViewById(R.id.nd_btn_login);
			loginButton.setOnClickListener(this);
			checkIcon = view.findViewById(R.id.nd_iv_check);
			
			initAnimations();
		}
		
		/**
		 * The delete icon turns from 0 to 90 degrees about its centre to expand and back to 0 to
		 * collapse, keeping its end angle because fillAfter is set. The delete button slides in
		 * from one width to the right and back out. All four animations run 250 ms with linear
		 * timing.
		 */
		protected void initAnimations(){
			expandAnimation = new RotateAnimation(
					0, 
					90,
					RotateAnimation.RELATIVE_TO_SELF,
					0.5f,
					RotateAnimation.RELATIVE_TO_SELF,
					0.5f
				);
		expandAnimation.setInterpolator(new LinearInterpolator());
		expandAnimation.setDuration(250);
		expandAnimation.setFillAfter(true);
		
		collapseAnimation = new RotateAnimation(
					90, 
					0,
					RotateAnimation.RELATIVE_TO_SELF,
					0.5f,
					RotateAnimation.RELATIVE_TO_SELF,
					0.5f
				);
		collapseAnimation.setInterpolator(new LinearInterpolator());
		collapseAnimation.setDuration(250);
		collapseAnimation.setFillAfter(true);
			
			showDeleteAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
					0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
			showDeleteAnimation.setInterpolator(new LinearInterpolator());
			showDeleteAnimation.setDuration(250);
			
			hideDeleteAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
					0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
			hideDeleteAnimation.setInterpolator(new LinearInterpolator());
			hideDeleteAnimation.setDuration(250);
		}
		
		public void bind(AccountItem item, boolean editMode) {
			this.item = item;
			final boolean isCurrent = item.isCurrent();
			// In edit mode the icon shows on every non-current row; the current row gets
			// INVISIBLE, which keeps its space. Outside edit mode the icon is GONE.
			deleteIcon.setVisibility(editMode ? (isCurrent ? View.INVISIBLE : View.VISIBLE) : View.GONE);
			deleteIcon.clearAnimation();
			if (item.isSelected()) {
				// A selected row re-attaches the expand rotation so it keeps the turned icon after
				// being redrawn.
				deleteIcon.setAnimation(expandAnimation);
			}
			accountNameView.setText(item.getAccountName());
			// The delete button shows only in edit mode on a selected row; the next line hides it
			// on the current row in either mode.
			deleteButton.setVisibility(editMode ? (item.isSelected() ? View.VISIBLE : View.INVISIBLE) : View.INVISIBLE);
			deleteButton.setVisibility(isCurrent ? View.INVISIBLE : deleteButton.getVisibility());
			deleteButton.clearAnimation();
			// Login shows only outside edit mode, and the next line hides it on the current row.
			// Example: edit mode with a selected, non-current row shows the delete button and
			// hides login.
			loginButton.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
			loginButton.setVisibility(isCurrent ? View.INVISIBLE : loginButton.getVisibility());
			checkIcon.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
		}
		
		/**
		 * With a stored sign the account logs in directly through the SDK. Without a sign, or when
		 * that direct login fails, it opens the shell login for the same account name.
		 */
		public void login() {
			loginListener = NdMiscCallbackListener.loginProcessListener;
			Account account = AccountPool.getManager(getContext()).findAccount(item.getAccountName());
			if (account != null && !TextUtils.isEmpty(account.getSign())) { // 如果有SIGN,直接登录
				// While a key-4 callback is still pending, further taps on login do nothing.
				if (getCallback(4) == null) {
					NdCallbackListener<Object> callback = new NdCallbackListener<Object>() {
						@Override
						public void callback(int ret, Object data) {
							removeCallback(4);
							updateLoadStatus(false);
							if (ret == 0) { // 成功收到登录结果，隐藏preview
								ND2UITitleUserInfo.getInstance().clear();
								NDProcessResult.setResult(1, ret);
								
								UtilControlView.destroy();
								if (loginListener != null) {
									loginListener.onLoginResult(ret);
								}
							} else {
								// The direct login failed, so the shell login prompts for this
								// account instead.
								NdCommplatformShell.getInstance().login(getContext(), true, item.getAccountName(), new NdMiscCallbackListener.OnLoginProcessListener() {
									@Override
									public void onLoginResult(int ret) {
										NdMiscCallbackListener.setLoginProcessListener(loginListener);
										NDProcessResult.setResult(1, ret);
										if (loginListener != null) {
											loginListener.onLoginResult(ret);
										}
										System.out.println("finishLoginProcess: " + ret);
										if (ret == 0) { // 成功
											System.out.println("exit");
											UtilControlView.destroy();
										} else {
											System.out.println("refresh");
											// On failure the rows are rebuilt, which also
											// refreshes which row is current.
											if (adapter != null) {
												adapter.reload(true);
											}
										}	
									}
								});
							}	
						}
					};
					updateLoadStatus(false);
					addCallbackReplacing(4, callback, true);
					updateLoadStatus(true);
					// The config carries the stored sign and name with account login and auto
					// login both enabled.
					NdLoginConfig _config = new NdLoginConfig();
					_config.setAccountLogin(true);
					_config.setAutoLogin(true);
					_config.setSign(account.getSign());
					_config.setAccount(account.getName());
					NdCommplatformSdk.getInstance().login(_config, getContext(), callback, loginListener);
				}
			}
			else { // 没有SIGN，弹出登录窗口
				NdCommplatformShell.getInstance().login(getContext(), true, item.getAccountName(), new NdMiscCallbackListener.OnLoginProcessListener() {
					
					@Override
					public void onLoginResult(int ret) {
						NdMiscCallbackListener.setLoginProcessListener(loginListener);
						NDProcessResult.setResult(1, ret);
						if (loginListener != null) {
							loginListener.onLoginResult(ret);
						}
						if (ret == 0) { // 成功
							UtilControlView.destroy();
						} else {
							if (adapter != null) {
								adapter.reload(true);
							}
						}
					}
				});
			}
		}

		/**
		 * Registers an AccountDeleteListener under key 5 before the request. The rows change only
		 * when that listener reports success.
		 */
		public void deleteAccount() {
			String acountName = item.getAccountName();
			AccountDeleteListener callback = new AccountDeleteListener(acountName);
			updateLoadStatus(false);
			addCallbackReplacing(5, callback, true);
			updateLoadStatus(true);
			NdCommplatformSdk.getInstance().deleteAccount(acountName, getContext(), callback);
		}

		/**
		 * Opening this row first closes the delete button on any other visible row whose item is
		 * selected. It then clears every item's flag before selecting this one. Only views
		 * attached to the ListView are scanned; items scrolled off lose their flag through
		 * resetItemStates and show closed when rebound.
		 */
		public void toggleSelection() {
			if (!item.isSelected()) {
				int childCount = accountListView.getChildCount();
				for (int i = 0; i < childCount; i++) {
					Object view = accountListView.getChildAt(i).getTag();
					// The holder's own view and any tag that is not a holder are skipped.
					if (view != this && (view instanceof AccountItemHolder)) {
						AccountItemHolder _item = (AccountItemHolder) view;
						if (_item.item.isSelected()) {
							_item.hideDeleteButton();
						}
					}
				}
				adapter.resetItemStates();
				showDeleteButton();
			}else{
				hideDeleteButton();
			}
		}
		
		public void showDeleteButton(){
			deleteIcon.clearAnimation();
			deleteIcon.startAnimation(expandAnimation);
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.clearAnimation();
			deleteButton.startAnimation(showDeleteAnimation);
			// The flag is set after the animations start; bind reads it to restore this state when
			// the row is redrawn.
			item.setSelected(true);
		}
		
		public void hideDeleteButton(){
			deleteIcon.clearAnimation();
			deleteIcon.startAnimation(collapseAnimation);
			deleteButton.clearAnimation();
			deleteButton.startAnimation(hideDeleteAnimation);
			deleteButton.setVisibility(View.INVISIBLE);
			item.setSelected(false);
		}
		
		@Override
		public void onClick(View view) {
			if (view == deleteIcon) {
				toggleSelection();
			}
			else if (view == loginButton) {
				login();
			}
			else if (view == deleteButton) {
				deleteAccount();
			}
		}
	}
	
	/**
	 * State of one row: its name, whether it matched the logged-in user id at reload time, and
	 * whether its delete button is open.
	 */
	class AccountItem {
		private String accountName;
		private boolean isCurrent;
		private boolean selected;

		public AccountItem(String aName, boolean isCurrent) {
			this.accountName = aName;
			this.isCurrent = isCurrent;
			this.selected = false;
		}
		
		public void setSelected(boolean value){
			this.selected = value;
		}

		public boolean isCurrent() {
			return isCurrent;
		}

		public String getAccountName() {
			return accountName;
		}

		public boolean isSelected() {
			return selected;
		}
	}
	
	/**
	 * Keeps the name the delete request was for. On status 0 that name is removed from the pool
	 * and the rows; any other status shows an error toast.
	 */
	class AccountDeleteListener extends NdCallbackListener<Object> {
		private String accountName;
		
		public AccountDeleteListener(String accountName) {
			this.accountName = accountName;
		}

		@Override
		public void callback(int status, Object data) {
			updateLoadStatus(false);
			if (status == 0) {
				adapter.removeAccount(accountName);
			} else {
				HttpToast.showErrorToast(this, getContext(), status);
			}
		}
	}
}

/*
 * An account-settings panel in the framed content area shows the user id, an auto-login checkbox,
 * a password entry, a third-party login entry and a phone-binding entry. Every visibility change
 * resyncs the checkbox and re-queries the phone-binding status. When the panel becomes visible it
 * may also fetch the friend-add permission setting and chain two requests, bound account types
 * first and then the platform list, and it caches both results in fields. Callbacks are registered
 * in slots 1, 2 and 4 and removed when they fire, and one click listener routes taps by comparing
 * view identity.
 */
package com.nd.commplatform.more.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdPermission;
import com.nd.commplatform.entry.NdThirdAccountTypeInfo;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.phone.model.BindPhoneFlow;
import com.nd.commplatform.phone.views.NDPhoneBindNumberView;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.BindPhoneLocalUtil;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;
import java.util.Vector;

public class NDMoreAccountView extends NdFrameInnerContent {
	protected CheckBox autoLoginCheckBox;

	protected TextView accountIdText;
	protected TextView passwordTitle;
	protected View passwordEntry;
	protected View otherLoginEntry;
	
	protected View bindPhoneEntry;
	protected TextView bindPhoneStatus;

	private ImageView otherIcon;
	private TextView otherTitle;
	private TextView bindPhoneLabel;

	/**
	 * Null means not loaded yet: onVisibilityChanged refetches while either list is null, and
	 * error paths store empty Vectors so a failed load is not retried.
	 */
	private List<NdThirdPartyPlatform> thirdPartyPlatforms;
	private List<NdThirdAccountTypeInfo> thirdAccountTypes;

	public NDMoreAccountView(Context context) {
		super(context);
	}

	/**
	 * A non-empty list gets the third-party icon and title; a null or empty list hides the entry
	 * with GONE, so it takes no space.
	 */
	private void updateOtherLoginEntry(List<NdThirdPartyPlatform> platformList) {
		if (platformList != null && platformList.size() != 0) {
			otherIcon.setImageResource(R.drawable.nd_3rd_platform_icon);
			otherTitle.setText(R.string.nd_more_account_other_login);
		} else {
			otherLoginEntry.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * The permission data itself is ignored: the callback only reveals the list layout hidden in
	 * onContentViewCreated, on success or error, and on success sets the password label from
	 * isSdkFlag.
	 */
	private void initView(){
		// check password to show
		NdCallbackListener<NdPermission> permissionCallback = new NdCallbackListener<NdPermission>() {
			@Override
			public void callback(int errCode, NdPermission data) {
				// Unregisters the slot 4 callback added below, so a later initView registers a
				// fresh one.
				removeCallback(4);
				findViewById(R.id.nd_more_more_layout_list).setVisibility(View.VISIBLE);
				if (errCode == 0) {
					if (NdCommplatformSdk.getInstance().isSdkFlag()){
						passwordTitle.setText(R.string.nd_more_account_password);
					}
					else {
						passwordTitle.setText(R.string.nd_more_account_no_set_password);
					}
					
				}
				else {
					HttpToast.showErrorToast(this, getContext(), errCode);
				}
			}
		};
		addCallbackReplacing(4, permissionCallback, true);
		NdCommplatformSdk.getInstance().getFriendsAddPermissionSetting(
				getContext(), permissionCallback);
	
	}
	
	/**
	 * Only called from the account-types success path, so platforms are always fetched after
	 * account types.
	 */
	private void loadPlatformList() {
		NdCallbackListener<List<NdThirdPartyPlatform>> callback = new NdCallbackListener<List<NdThirdPartyPlatform>>() {
			@Override
			public void callback(int errCode,
					final List<NdThirdPartyPlatform> platformList) {
				updateLoadStatus(false);
				removeCallback(2);
				if (errCode == 0) {
					thirdPartyPlatforms = platformList;
					updateOtherLoginEntry(thirdPartyPlatforms);
				} else {
					thirdPartyPlatforms = new Vector<NdThirdPartyPlatform>();
					HttpToast.showErrorToast(this, getContext(), errCode);
				}
			}
		};
		// Clears any loading state, replaces whatever callback sits in slot 2, then shows loading
		// until the callback turns it off.
		updateLoadStatus(false);
		addCallbackReplacing(2, callback, true);
		updateLoadStatus(true);
		NdCommplatformSdk.getInstance().getThirdPartyPlatformList(getContext(),
				callback);
	}

	private void loadAccountTypes() {
		NdCallbackListener<List<NdThirdAccountTypeInfo>> callback = new NdCallbackListener<List<NdThirdAccountTypeInfo>>() {
			@Override
			public void callback(int errCode,
					List<NdThirdAccountTypeInfo> accountTypes) {
				updateLoadStatus(false);
				if (errCode == 0) {
					// A null result is stored as an empty list so the pair counts as loaded and is
					// not refetched.
					thirdAccountTypes = accountTypes == null ? new Vector<NdThirdAccountTypeInfo>()
							: accountTypes;
					loadPlatformList();
				} else {
					thirdAccountTypes = new Vector<NdThirdAccountTypeInfo>();
					// Both lists become empty on failure; on the next visible pass
					// updateOtherLoginEntry then gets an empty list and hides the entry.
					thirdPartyPlatforms = new Vector<NdThirdPartyPlatform>();
					HttpToast.showErrorToast(this, getContext(), errCode);
				}
			}
		};
		updateLoadStatus(false);
		addCallbackReplacing(1, callback, true);
		updateLoadStatus(true);
		NdCommplatformSdk.getInstance().getBindedThirdAccountList(getContext(),
				callback);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		// Inflated with no parent; the frame attaches the returned view itself.
		return inflater.inflate(R.layout.nd_more_account, null);
	}

	@Override
	protected void onContentLoad() {
		// Frame chrome for this panel: title bar with back button and title, no right button,
		// scrollable content.
		this.showTitleBar = true;
		this.showBackButton = true;
		this.title = getContext().getString(R.string.nd_more_account_title);

		this.showRightButton = false;
		this.rightButtonText = null;
		this.rightButtonListener = null;
		this.flagP = false;
		this.scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View contentView) {
		ButtonClickListener buttonClickListener = new ButtonClickListener();

		accountIdText = (TextView)contentView.findViewById(R.id.nd_more_account_account_id);
		autoLoginCheckBox = (CheckBox)contentView.findViewById(R.id.nd_more_account_is_autologin);
		autoLoginCheckBox.setOnClickListener(buttonClickListener);
		
		passwordEntry = contentView.findViewById(R.id.nd_more_account_password);
		passwordEntry.setOnClickListener(buttonClickListener);
		passwordTitle = (TextView)contentView.findViewById(R.id.nd_more_account_password_title);

		otherLoginEntry = contentView.findViewById(R.id.nd_more_account_other);
		otherLoginEntry.setOnClickListener(buttonClickListener);
		otherIcon = (ImageView)contentView.findViewById(R.id.nd_more_account_other_icon);
		otherTitle = (TextView)contentView.findViewById(R.id.nd_more_account_other_title);
		
		bindPhoneEntry = contentView.findViewById(R.id.nd_more_account_bind_phonenumber_new);
		bindPhoneEntry.setOnClickListener(buttonClickListener);
		bindPhoneStatus = (TextView)contentView.findViewById(R.id.nd_more_account_bind_phonenumber_status);
		bindPhoneLabel = (TextView)contentView.findViewById(R.id.nd_more_account_bind_phonenumber_label);

		accountIdText.setText(getContext().getString(
				R.string.nd_more_account_account_format, NdCommplatformSdk
						.getInstance().getUserId()));
		// Stays hidden until the permission callback in initView makes it visible.
		contentView.findViewById(R.id.nd_more_more_layout_list).setVisibility(View.GONE);
	}

	@Override
	protected void onVisibilityChanged(boolean visible, int visibility) {
		// Runs on every visibility change so the checkbox shows the SDK's stored value.
		autoLoginCheckBox.setChecked(NdCommplatformSdk.getInstance()
				.isAutoLogin(getContext()));
		// While pendingCount is nonzero the list is hidden and initView is skipped, so nothing
		// reveals it on this pass.
		if (ConstantParam.pendingCount != 0) {
			findViewById(R.id.nd_more_more_layout_list).setVisibility(View.GONE);
		}
		if (visible) {
			if (ConstantParam.pendingCount == 0) {
				initView();
			}
			
			// Either list still null, for example after a success that returned a null platform
			// list, restarts the whole chain.
			if (thirdPartyPlatforms == null || thirdAccountTypes == null) {
				loadAccountTypes();
			} else {
				updateOtherLoginEntry(thirdPartyPlatforms);
			}
		} else {
			// check sdk flag to show
			if (NdCommplatformSdk.getInstance().isSdkFlag()) {
				passwordTitle.setText(R.string.nd_more_account_password);
			} else {
				passwordTitle
						.setText(R.string.nd_more_account_no_set_password);
			}
			
			// Hidden branch only refreshes the entry from cached lists and never starts a request.
			if (thirdPartyPlatforms != null && thirdAccountTypes != null) {
				updateOtherLoginEntry(thirdPartyPlatforms);
			}
		}
		updateLoadStatus(true);
		// The flag is reset before each query; onComplete clears the loading state set just above.
		BindPhoneFlow.setResponded(false);
		BindPhoneFlow.querySearchStatus(getContext(), new BindPhoneFlow.SearchListener() {			
			@Override
			public void onComplete() {
				updateLoadStatus(false);					
				// Activated but not bound locally shows the activity label with the bind status;
				// otherwise the plain label shows bound or not bound from isBindLocal.
				if (BindPhoneFlow.isActivated() && !BindPhoneFlow.isBindLocal()) {
					bindPhoneLabel.setText(R.string.nd_more_account_bind_hasactivity_label);
					bindPhoneStatus.setText(R.string.nd_more_account_bind);
				} else {
					bindPhoneLabel.setText(R.string.nd_more_account_bind_label);
					if(BindPhoneFlow.isBindLocal())
						bindPhoneStatus.setText(R.string.nd_more_account_has_bind);
					else
						bindPhoneStatus.setText(R.string.nd_more_account_not_bind);
				}
			}
		});
		
	}

	private class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View ownerView) {
			if (ownerView == autoLoginCheckBox) {
				// A CheckBox toggles before onClick runs, so isChecked is already the new value to
				// save.
				boolean newAutoLogin = autoLoginCheckBox.isChecked();
				NdCommplatformSdk.getInstance().setAutoLogin(newAutoLogin,
						getContext());
			} else if (ownerView == passwordEntry) {
				// Same isSdkFlag test that picks the password label, so the opened category
				// matches the label.
				if (NdCommplatformSdk.getInstance().isSdkFlag()) {
					UtilControlView.showCategory(1109, null);
				} else {
					UtilControlView.showCategory(1117, null);
				}
			} else if (ownerView == otherLoginEntry) {
				// Does nothing until both lists are loaded and at least one platform exists; both
				// lists go in message 4003 under "list" and "binded".
				if (thirdAccountTypes != null && thirdPartyPlatforms != null
						&& thirdPartyPlatforms.size() != 0) {
					ContentMessage msg = new ContentMessage(4003);
					msg.setParam("list", thirdPartyPlatforms);
					msg.setParam("binded", thirdAccountTypes);
					UtilControlView.showCategory(1115, msg);
				}
			}else if(ownerView == bindPhoneEntry){
				// A tap when already bound locally does nothing.
				if(!BindPhoneLocalUtil.isBound())
				NDPhoneBindNumberView.showInner();
			}
		}
	}
}

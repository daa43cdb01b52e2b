/*
 * Lists the third-party login platforms in three groups: bound platforms, the platform of the
 * current login (shown but not clickable), and unbound platforms. onVisibilityChanged takes the
 * platform list and the bound-account list from message 4003, keeps them in fields, and calls
 * renderPlatforms to rebuild every group. Clicking a row in PlatformClickListener either confirms
 * and calls unbindAccount, or posts message 4004 and shows category 1118 to start binding. A
 * successful unbind removes the account from bindedAccounts and re-renders from the stored
 * platform list. Each row's icon loads asynchronously through PlatformIconCallback.
 */
package com.nd.commplatform.more.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdThirdAccountTypeInfo;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UITitleUserInfo;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;
import java.util.Vector;

public class NDMoreSetOtherLoginView extends NdFrameInnerContent {
	public NDMoreSetOtherLoginView(Context context) {
		super(context);
	}

	/**
	 * The row's tag holds its platform. A click asks for unbind confirmation only if the platform
	 * has an entry with isBound true and is not the current login account. If that bound platform
	 * is the current login, nothing happens. If there is no entry, or the entry has isBound false,
	 * the binding view is opened.
	 */
	private class PlatformClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			final NdThirdPartyPlatform item = (NdThirdPartyPlatform) v
					.getTag();
			final NdThirdAccountTypeInfo info = findBindedInfo(item);
			boolean isBinded = info != null && info.isBound();
			if (isBinded) {
				NdThirdAccountTypeInfo accInfo = ND2UITitleUserInfo.getInstance()
						.getCurrentThirdAccount();
				if (accInfo == null
						|| !String.valueOf(accInfo.getAccountType())
								.equals(item.getPlatformType())) {
					// 已经绑定,弹出解绑确认提示框.
					AlertDialog.Builder b = new AlertDialog.Builder(
							getContext());
					// The format arguments are the platform name and an empty string.
					b.setMessage(getResources().getString(
							R.string.nd_more_account_set_other_login_binded,
							item.getPlatformName(), ""));
					b.setPositiveButton(R.string.nd_yes,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Concatenating with an empty string turns the account type
									// into its decimal text, which is the form
									// unbindThirdPartyPlatform takes here.
									unbindAccount(info.getAccountType() + "", info.getAccountId());
									dialog.cancel();
								}
							});
					b.setNegativeButton(R.string.nd_cancel, null);
					AlertDialog dlg = b.show();
					// Touching outside does not close the dialog; the Cancel button has no
					// listener and only closes it.
					dlg.setCanceledOnTouchOutside(false);
				}
			} else {
				// The message carries the row's platform and this view's own bindedAccounts list
				// object, which the receiving view reads back under the "platform" and "binded"
				// keys.
				ContentMessage msg = new ContentMessage(
						4004);
				msg.setParam("platform", v.getTag());
				msg.setParam("binded", bindedAccounts);
				UtilControlView
						.showCategory(
								1118,
								msg);
			}
		}
	}

	/**
	 * Linear search of bindedAccounts for the first entry whose account type, written as a decimal
	 * string, equals the platform type ignoring case (type 3 matches platform type "3"). Returns
	 * null when the list is null or nothing matches.
	 */
	private NdThirdAccountTypeInfo findBindedInfo(NdThirdPartyPlatform item) {
		String id = item.getPlatformType();
		NdThirdAccountTypeInfo acc = null;
		if (bindedAccounts != null) {
			for (int i = 0, len = bindedAccounts.size(); i < len; i++) {
				if (String.valueOf(bindedAccounts.get(i).getAccountType())
						.equalsIgnoreCase(id)) {
					acc = bindedAccounts.get(i);
					break;
				}
			}
		}
		return acc;
	}

	private class PlatformIconCallback extends NdCallbackListener<NdIcon> {
		private ImageView iconView;
		private NdThirdPartyPlatform platform;

		public PlatformIconCallback(final ImageView iconView,
				final NdThirdPartyPlatform platform) {
			super();
			this.iconView = iconView;
			this.platform = platform;
		}

		/**
		 * Only a retCode of 0 with a non-null bitmap sets the image; otherwise the icon from the
		 * layout stays.
		 */
		@Override
		public void callback(int retCode, NdIcon retobj) {
			if (retCode != 0 || retobj == null || retobj.getBitmap() == null) {
				return;
			}
			this.iconView.setImageBitmap(retobj.getBitmap());
		}
	}

	private void loadPlatformIcon(final ImageView iconview,
			final NdThirdPartyPlatform platform) {
		PlatformIconCallback callback = new PlatformIconCallback(iconview, platform);
		addCallback(callback);
		NdCommplatformSdk.getInstance().get3rdPlatformIcon(
				platform.getPlatformType(), "", getContext(),
				callback);
	}
	
	/**
	 * The loading state is turned on after the request is issued and turned off in the listener.
	 * On success, retobj is parsed as an integer and the first account of that type is removed.
	 * The loop breaks right after remove, so the for-each iterator is never advanced on the
	 * changed list.
	 */
	private void unbindAccount(final String type, final String accountId) {
		NdCallbackListener<String> listener = new NdCallbackListener<String>() {
			@Override
			public void callback(int error, String retobj) {
				updateLoadStatus(false);
				if (0 == error) {
					for (NdThirdAccountTypeInfo info : bindedAccounts) {
						if (info.getAccountType() == Integer
								.valueOf(retobj)) {
							bindedAccounts.remove(info);
							break;
						}
					}
					// Re-rendering from the stored platforms list moves the unbound platform into
					// the unbound group.
					renderPlatforms(platforms);
				} else {
					HttpToast.showErrorToast(this, getContext(), error);
				}
			}
		};
		addCallback(listener);
		updateLoadStatus(false);
		NdCommplatformSdk.getInstance().unbindThirdPartyPlatform(
				getContext(), type, accountId, listener);
		updateLoadStatus(true);
	}
	
	private void renderPlatforms(List<NdThirdPartyPlatform> ndPlatforms) {
		// A null list returns early and leaves the rows already on screen.
		if (ndPlatforms == null) {
			return;
		}

		final PlatformClickListener clickListener = new PlatformClickListener();
		LayoutInflater inflater = LayoutInflater.from(getContext());

		Vector<NdThirdPartyPlatform> unbindList = new Vector<NdThirdPartyPlatform>(
				ndPlatforms.size());

		// 1.绘制已经绑定的平台
		NdThirdPartyPlatform cannotBindPlatform = null;
		ViewGroup bindedGroup = (ViewGroup) findViewById(R.id.nd_account_other_login_group);
		bindedGroup.removeAllViews();
		for (int i = 0, len = ndPlatforms.size(), j = 0; i < len; i++) {
			boolean binded = false;
			NdThirdPartyPlatform item = ndPlatforms.get(i);
			if (!isCurrentAccount(item)) {

				NdThirdAccountTypeInfo info = findBindedInfo(item);
				binded = (info != null);

				if (binded) {
					View childView = inflater.inflate(
							R.layout.nd_thirdplatform_item, null);
					View viewlayout = childView
							.findViewById(R.id.nd_invite_sinafriend_layout);
					View viewsperator = childView
							.findViewById(R.id.nd_sina_sperator_line_id);
					ImageView iconview = (ImageView) childView
							.findViewById(R.id.nd_sina_image_id);
					TextView thirdplatformname = (TextView) childView
							.findViewById(R.id.nd_name_id);
					TextView titlebinded = (TextView) childView
							.findViewById(R.id.nd_more_account_other_binded_title);
					// j counts rows actually added rather than platforms, so the first row in the
					// group has no separator. For example, with [A current, B bound, C bound], B
					// has no separator and C has one.
					if (j == 0) {
						viewsperator.setVisibility(View.GONE);
					} else {
						viewsperator.setVisibility(View.VISIBLE);
					}
					j++;

					loadPlatformIcon(iconview, item);

					thirdplatformname.setText(item.getPlatformName());
					titlebinded.setText(getContext().getString(
							R.string.nd_more_account_has_bind));
					// An entry that exists but is not bound still gets a row in this group,
					// labelled with nd_account_login_title instead of the "has bind" text.
					if (!findBindedInfo(item).isBound()) {
						titlebinded
								.setText(R.string.nd_account_login_title);
					}
					titlebinded.setVisibility(View.VISIBLE);
					viewlayout.setTag(item);

					viewlayout.setOnClickListener(clickListener);

					bindedGroup.addView(childView, new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

				} else {
					unbindList.add(item);
				} 
			} else {
				// 当前登录所用的平台不可解绑
				cannotBindPlatform = item;
			}
		}
		// A group with no rows is hidden, and the other two groups below follow the same rule.
		bindedGroup.setVisibility((bindedGroup.getChildCount() > 0) ? View.VISIBLE
				: View.GONE);

		ViewGroup cannotUnbindGroup = (ViewGroup) findViewById(R.id.nd_account_other_login_cannot_unbinded_group);
		cannotUnbindGroup
				.removeAllViews();
		// The current-login row shows the cannot-bind layout instead of the bind layout and gets
		// no tag or click listener, so it cannot be unbound from here.
		if (cannotBindPlatform != null) {
			View childView = inflater.inflate(R.layout.nd_thirdplatform_item,
					null);
			View viewBindLayout = childView
					.findViewById(R.id.nd_more_account_bind_layout);
			viewBindLayout.setVisibility(View.GONE);

			View viewCannotBindLayout = childView
					.findViewById(R.id.nd_more_account_cannot_bind_layout);
			viewCannotBindLayout.setVisibility(View.VISIBLE);

			View viewsperator = childView
					.findViewById(R.id.nd_sina_sperator_line_id);
			ImageView iconview = (ImageView) childView
					.findViewById(R.id.nd_sina_image_id);
			TextView cannotbindedname = (TextView) childView
					.findViewById(R.id.nd_more_account_cannot_bind_title);

			viewsperator.setVisibility(View.GONE);

			loadPlatformIcon(iconview, cannotBindPlatform);
			cannotbindedname.setText(cannotBindPlatform.getPlatformName());

			cannotUnbindGroup.addView(childView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		cannotUnbindGroup
				.setVisibility((cannotUnbindGroup.getChildCount() > 0) ? View.VISIBLE
						: View.GONE);
		ViewGroup unbindedGroup = (ViewGroup) findViewById(
				R.id.nd_account_other_login_unbinded_group);
		unbindedGroup.removeAllViews();

		// Second pass: unbound rows use the same separator rule with their own counter and the
		// "not bind" label.
		for (int i = 0, j = 0; i < unbindList.size(); i++) {
			NdThirdPartyPlatform item = unbindList.get(i);

			View childView = inflater.inflate(R.layout.nd_thirdplatform_item,
					null);
			View viewlayout = childView
					.findViewById(R.id.nd_invite_sinafriend_layout);
			View viewsperator = childView
					.findViewById(R.id.nd_sina_sperator_line_id);
			ImageView iconview = (ImageView) childView
					.findViewById(R.id.nd_sina_image_id);
			TextView thirdplatformname = (TextView) childView
					.findViewById(R.id.nd_name_id);
			TextView titlebinded = (TextView) childView
					.findViewById(R.id.nd_more_account_other_binded_title);
			if (j == 0) {
				viewsperator.setVisibility(View.GONE);
			} else {
				viewsperator.setVisibility(View.VISIBLE);
			}
			j++;

			loadPlatformIcon(iconview, item);

			thirdplatformname.setText(item.getPlatformName());
			titlebinded.setText(getContext().getString(
					R.string.nd_more_account_not_bind));
			titlebinded.setVisibility(View.VISIBLE);
			viewlayout.setTag(item);

			viewlayout.setOnClickListener(clickListener);

			unbindedGroup.addView(childView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		unbindedGroup
				.setVisibility((unbindedGroup.getChildCount() > 0) ? View.VISIBLE
						: View.GONE);

	}

	/**
	 * Returns false when there is no current third-party account. Otherwise it compares the
	 * account type's decimal text with the platform type, ignoring case.
	 */
	private boolean isCurrentAccount(NdThirdPartyPlatform item) {
		NdThirdAccountTypeInfo accInfo = ND2UITitleUserInfo.getInstance()
				.getCurrentThirdAccount();
		return (accInfo == null) ? false
				: String.valueOf(accInfo.getAccountType()).equalsIgnoreCase(
						item.getPlatformType());
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_account_other_login, null);
	}

	@Override
	protected void onContentLoad() {
		// The title bar and back button are shown, and there is no right button.
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(
				R.string.nd_more_account_set_other_login);
		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;

		flagP = false;
		scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View convertView) {

	}

	private List<NdThirdPartyPlatform> platforms;					
	private List<NdThirdAccountTypeInfo> bindedAccounts;
	@Override
	protected void onVisibilityChanged(boolean isVisibleToUser, int categoryId) {
		// The message is taken and removed only once, but renderPlatforms runs on every visibility
		// change, including hiding, using the stored lists. Before any message arrives, platforms
		// is null and nothing is drawn.
		if (isVisibleToUser) {
			ContentMessage msg = UtilControlView
					.getMessage(4003);
			if (msg == null) {
				return;
			}
			@SuppressWarnings("unchecked")
			List<NdThirdPartyPlatform> l = (List<NdThirdPartyPlatform>) msg
					.getParam("list");
			platforms = l;
			bindedAccounts = (List<NdThirdAccountTypeInfo>) msg
					.getParam("binded");
			
			UtilControlView
					.removeMessage(4003);
		}
		renderPlatforms(platforms);
	}
}

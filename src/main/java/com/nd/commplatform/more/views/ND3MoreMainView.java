/*
 * Builds the "more" menu screen. One shared click listener sends each fixed row to a category code
 * passed to UtilControlView.showCategory, the version-check row to NDMoreCheckVersionView, and the
 * switch-account row to a confirmation dialog. Rows are looked up in onContentViewCreated, so the
 * listener's identity checks depend on that step running first. Each time the screen becomes
 * visible it reads message 6001 from UtilControlView. That message either filters the rows by a
 * list of NdConfigItemEnum values, or sets the records mode and appends caller-supplied
 * personal-center rows. The message is then removed, so it is applied once.
 */
package com.nd.commplatform.more.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdConfigItemEnum;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

/**
 * “更多”展示界面
 */
public class ND3MoreMainView extends NdFrameInnerContent {
	/** 个人信息视图 */
	protected View infoView;

	/** 账号管理视图 */
	protected View accountView;

	/** 权限设置视图 */
	protected View permissionView;

	/** 充值视图 */
	protected View rechargeView;

	/** 系统消息视图 */
	protected View sysMsgView;

	/** 充值记录视图 */
	protected View recordsView;
	/**
	 * Sets how the records row behaves, taken from the custom_flag of message 6001: 0 hides the
	 * row, and 1 or 2 retitle it. The click handler also maps it to a category. It stays 0 until
	 * such a message arrives.
	 */
	protected int recordsMode;
	/**
	 * Extra rows taken from the custom_list of message 6001; each becomes an inflated item whose
	 * tag points back to its entry.
	 */
	protected List<NdCommplatform.PersonalCenterItem> personalItems;

	
	/** 问题反馈视图 */
	private View feedbackView;

	/** 关于视图 */
	private View aboutView;

	/** 版本号视图 */
	private TextView versionText;
	
	/** 版本检测视图 */
	private View updateView;
	
	/** 切换账号 */
	private View changeAccountView;

	/**
	 * 更多界面的点击监听器
	 */
	private class MoreClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// The clicked view is compared by identity with the stored row fields, so one listener
			// instance serves every row.
			if (v == infoView) {
				UtilControlView.showCategory(1108, null);
			} else if (v == accountView) {
				UtilControlView.showCategory(1102, null);
			} else if (v == permissionView) {
				UtilControlView.showCategory(1110, null);
			} else if (v == rechargeView) {
				UtilControlView.showCategory(1114, null);
			} else if (v == sysMsgView) {
				UtilControlView.showCategory(3, null);
			} else if (v == recordsView) {
				// Starts at the mode-0 code, so a recordsMode outside 0 to 2 still opens the same
				// screen as mode 0; for example, mode 2 ends with 1107 and mode 5 keeps 1113.
				int category = 1113;
				
				switch (recordsMode) {
				case 0:
					category = 1113;
					break;
				case 1:
					category = 1112;
					break;
				case 2:
					category = 1107;
					break;
				}
				UtilControlView.showCategory(category, null);
			} else if (v == feedbackView) {
				UtilControlView.showCategory(
						602, null);
			} else if (v == aboutView) {
				UtilControlView.showCategory(1119,
						null);
			} else if (v == updateView) {
				// The update row calls a static method on NDMoreCheckVersionView instead of
				// opening a category.
				NDMoreCheckVersionView.initView();
			} else if (v == changeAccountView) {
				// Switch account does not act at once; it opens the confirmation dialog built by
				// the outer class's initView.
				ND3MoreMainView.this.initView();
			}
		}
	}

	/**
	 * Asks the user to confirm switching account; only the positive button logs out, and the
	 * negative button leaves everything unchanged.
	 */
	private void initView() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(getContext().getResources().getString(R.string.nd_importance_tis));
		builder.setMessage(getContext().getResources().getString(R.string.nd_change_account_tis_no_exit));
		builder.setPositiveButton(getContext().getResources().getString(R.string.nd_yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//notify login out 
				NdCommplatform.getInstance().notifyEvent(1, getContext());
				
				// The logout event is raised first, while the login data is still stored. The
				// saved login is then cleared, the success toast queued, and the control view torn
				// down last.
				NdCommplatformSdk.getInstance().clearLoginInfo(getContext(), false);
				Toast.makeText(getContext(), R.string.nd_logout_success,
						Toast.LENGTH_SHORT).show();
				UtilControlView.destroy();
			}
		});

		// Cancel needs no handling of its own, because an AlertDialog button dismisses the dialog
		// after its listener runs.
		builder.setNegativeButton(getContext().getResources().getString(R.string.nd_cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// do nothing
					}
				});
		AlertDialog dialog;

		dialog = builder.show();
		// Tapping outside the dialog does not dismiss it, so the user has to pick a button or
		// press back.
		dialog.setCanceledOnTouchOutside(false);
	}

	
	/**
	 * Applies a configured set of rows: each row is shown only if its NdConfigItemEnum is in the
	 * list and hidden otherwise, so state from an earlier call is always overwritten. Every
	 * divider image touched here is hidden whatever the list holds, and the switch-account and
	 * about rows have no divider handled here. The list must not be null. For example, a list
	 * holding only Feedback and About leaves just those two rows visible.
	 */
	private void setVisiableView(List<NdConfigItemEnum>  list) {
		((ImageView) this.findViewById(R.id.nd_more_more_info_line)).setVisibility(View.GONE);
		if (list.contains(NdConfigItemEnum.PersionInfo)) {
			infoView.setVisibility(View.VISIBLE);
		} else {
			infoView.setVisibility(View.GONE);
		}
		
		((ImageView) this.findViewById(R.id.nd_more_more_account_line)).setVisibility(View.GONE);
		if (list.contains(NdConfigItemEnum.PermitManage)) {
			accountView.setVisibility(View.VISIBLE);
		} else {
			accountView.setVisibility(View.GONE);
		}
		
		((ImageView) this.findViewById(R.id.nd_more_more_permission_line)).setVisibility(View.GONE);
		if (list.contains(NdConfigItemEnum.PermissionSet)) {
			permissionView.setVisibility(View.VISIBLE);
		} else {
			permissionView.setVisibility(View.GONE);
		}

		((ImageView) this.findViewById(R.id.nd_more_more_recharge_line)).setVisibility(View.GONE);
		if (list.contains(NdConfigItemEnum.Bean91Charge)) {
			rechargeView.setVisibility(View.VISIBLE);
		} else {
			rechargeView.setVisibility(View.GONE);
		}
		
		((ImageView) this.findViewById(R.id.nd_more_more_sys_msg_line)).setVisibility(View.GONE);
		if (list.contains(NdConfigItemEnum.SystemMessage)) {
			sysMsgView.setVisibility(View.VISIBLE);
		} else {
			sysMsgView.setVisibility(View.GONE);
		}

		((ImageView) this.findViewById(R.id.nd_more_more_records_line)).setVisibility(View.GONE);
		if (list.contains(NdConfigItemEnum.RechargeConsum_Recode)) {
			recordsView.setVisibility(View.VISIBLE);
		} else {
			recordsView.setVisibility(View.GONE);
		}
		
		if(list.contains(NdConfigItemEnum.SwitchAccount)){//切换账号
			changeAccountView.setVisibility(View.VISIBLE);
		}else{
			changeAccountView.setVisibility(View.GONE);
		}
		
		((ImageView) this.findViewById(R.id.nd_more_more_update_line)).setVisibility(View.GONE);
		if (list.contains(NdConfigItemEnum.CheckUpdate)) {
			updateView.setVisibility(View.VISIBLE);
		} else {
			updateView.setVisibility(View.GONE);
		}
		
		((ImageView) this.findViewById(R.id.nd_more_more_feekback_line)).setVisibility(View.GONE);
		if (list.contains(NdConfigItemEnum.Feedback)) {
			feedbackView.setVisibility(View.VISIBLE);
		} else {
			feedbackView.setVisibility(View.GONE);
		}
		
		if(list.contains(NdConfigItemEnum.About)){//关于
			aboutView.setVisibility(View.VISIBLE);
		}else{
			aboutView.setVisibility(View.GONE);
		}
		
	}

	public ND3MoreMainView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		// Inflated with a null root, so no layout params from a parent container are applied.
		return inflater.inflate(R.layout.nd_more_more, null);
	}

	@Override
	protected void onContentLoad() {
		// Configures the base frame before content is shown: a title bar with a back button and
		// this screen's title, no right button, and scrollable content.
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_more_more_title);
		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;
		flagP = true;
		scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View contentView) {
		// A single listener is shared by all rows; the row fields assigned below are what its
		// identity checks compare against.
		MoreClickListener clickListener = new MoreClickListener();

		infoView = contentView.findViewById(R.id.nd_more_more_info);
		infoView.setOnClickListener(clickListener);

		accountView = contentView.findViewById(R.id.nd_more_more_account);
		accountView.setOnClickListener(clickListener);
		
		permissionView = contentView.findViewById(R.id.nd_more_more_permission);
		permissionView.setOnClickListener(clickListener);

		rechargeView = contentView.findViewById(R.id.nd_more_more_recharge);
		rechargeView.setOnClickListener(clickListener);

		sysMsgView = contentView.findViewById(R.id.nd_more_more_sys_msg);
		sysMsgView.setOnClickListener(clickListener);

		recordsView = contentView.findViewById(R.id.nd_more_more_records);
		recordsView.setOnClickListener(clickListener);

		feedbackView = contentView.findViewById(R.id.nd_more_more_feekback);
		feedbackView.setOnClickListener(clickListener);

		aboutView = contentView.findViewById(R.id.nd_more_more_about);
		aboutView.setOnClickListener(clickListener);
		
		// The version text is looked up but gets no click listener.
		versionText = (TextView) contentView
				.findViewById(R.id.nd_more_more_version);
		
		updateView = contentView.findViewById(R.id.nd_more_more_update);
		updateView.setOnClickListener(clickListener);
		
		changeAccountView = contentView.findViewById(R.id.nd_more_change_account);
		changeAccountView.setOnClickListener(clickListener);

	}

	@Override
	protected void onVisibilityChanged(boolean visibility, int status) {
		// Acts only when the screen becomes visible; hiding it does nothing.
		if (visibility) {

			// Message 6001 carries settings from the view that opened this screen; with no
			// message, the rows keep their current state.
			ContentMessage contentMessage = UtilControlView.getMessage(6001);
			// A config-list message is recognised by custom_type equal to the string
			// NdConfigItemEnum; its custom_list is then used as the set of rows to show.
			if (contentMessage != null&&contentMessage.getParam("custom_type")!=null&&contentMessage.getParam("custom_type").equals("NdConfigItemEnum")) {
				List<NdConfigItemEnum> list = (List<NdConfigItemEnum>)contentMessage.getParam("custom_list");
				setVisiableView(list);
				// Removing the message after use means a later return to this screen does not
				// apply it again.
				UtilControlView.removeMessage(6001);	
			} else if (contentMessage != null) {// 上一级视图有数据传递过来

				// Any other message is expected to carry custom_flag as an Integer, which is
				// unboxed into recordsMode.
				recordsMode = (Integer) contentMessage.getParam("custom_flag");
				// Mode 0 hides the records row, 1 and 2 change its title to recharge or consume
				// records, and other values leave the row as it is.
				switch (recordsMode) {
				case 0:
					recordsView.setVisibility(View.GONE);
					break;
				case 1:
					TextView textView = (TextView) this.findViewById(R.id.nd_more_more_records_title);
					textView.setText(R.string.nd_more_more_records_recharge);
					break;
				case 2:
					textView = (TextView) this.findViewById(R.id.nd_more_more_records_title);
					textView.setText(R.string.nd_more_more_records_consume);
					break;
				}

				// 自定义权限控制item
				personalItems = (List<NdCommplatform.PersonalCenterItem>) contentMessage
						.getParam("custom_list");
				
				ViewGroup layoutList = (ViewGroup) this
						.findViewById(R.id.nd_more_more_layout_list);

				// When the records row is hidden, the child fourth from the end of the list layout
				// is hidden too; with 10 children that is index 10 - 1 - 3 = 6.
				if (recordsView.getVisibility() == View.GONE) {
					View view = layoutList.getChildAt(layoutList.getChildCount() - 1 - 3);
					view.setVisibility(View.GONE);
				}
				
				// Custom rows are added only for a non-null, non-empty list.
				if (personalItems != null && personalItems.size() > 0) {
					LayoutInflater inflater = LayoutInflater
							.from(getContext());
					View view;

					for (NdCommplatform.PersonalCenterItem centerItem : personalItems) {
						view = inflater.inflate(R.layout.nd_more_more_item, null);
						view.setFocusable(false);
						ImageView imgView = (ImageView) view.findViewById(R.id.nd_more_more_item_icon);
						TextView txtView = (TextView) view .findViewById(R.id.nd_more_more_item_title);
						imgView.setBackgroundDrawable(centerItem.icon);
						txtView.setText(centerItem.title);

						// The tag links the row to its item, so the click handler can read the
						// item back from the clicked view.
						view.setTag(centerItem);

						// Each new row goes just before the last two children, so items keep their
						// list order. With 10 children the first lands at index 8, the layout
						// grows to 11, and the next lands at 9.
						layoutList.addView(view, layoutList.getChildCount() - 1 - 1);

						OnClickListener clickListener = new OnClickListener() {

							@Override
							public void onClick(View v) {
								NdCommplatform.PersonalCenterItem centerItem = (NdCommplatform.PersonalCenterItem) v
										.getTag();
								// An item's own listener takes precedence over its intent; an item
								// with neither does nothing when clicked.
								if (centerItem.listener != null) { // 自定义的事件优先响应
									centerItem.listener.onItemClick(centerItem);
								} else if (centerItem.intent != null) {
									getContext().startActivity(centerItem.intent);
								}
							}
						};
						view.setOnClickListener(clickListener);
					}
				}
				UtilControlView.removeMessage(6001);	
			}

		}
	}

}

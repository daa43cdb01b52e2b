/*
 * Shows the user's system messages as a paged list and serves as its own NdListViewWrapper.
 * requestPage takes a zero-based page and asks the SDK for it one-based. The SDK callback runs the
 * result through convertPage, which wraps each message in NdSysMsgWrapper, and hands it to the
 * adapter. An unread count set before loading forces that many leading positions, counted across
 * pages, to show as unread. Item holders map each wrapper onto a message list item and load its
 * app icon asynchronously; clicking an item marks it read and opens its detail.
 */
package com.nd.commplatform.message.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdSysMsgInfo;
import com.nd.commplatform.message.model.NdSysMsgWrapper;
import com.nd.commplatform.model.NdListItemHolder;
import com.nd.commplatform.model.NdListViewWrapper;
import com.nd.commplatform.model.NdMessageListDataWrapper;
import com.nd.commplatform.model.NdMessageListItemHolder;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdMessageListItem;

import java.util.ArrayList;
import java.util.List;

public class NdSysMessageList extends NdMessageList<NdSysMsgWrapper> implements
		NdListViewWrapper<NdSysMsgWrapper> {

	/**
	 * Number of leading list positions forced to unread in convertPage; 0 leaves every server read
	 * flag as it is.
	 */
	private int unreadCount = 0;

	public NdSysMessageList(Context context) {
		super(context);
	}

	private NdPageList<NdSysMsgWrapper> convertPage(
			NdPageList<NdSysMsgInfo> page) {
		if (page == null) return null;
		
		// The SDK page index is one-based; subtracting 1 gives the zero-based page, and a 0 index
		// clamps to page 0.
		int pageIndex = page.getPagination().getPageIndex() - 1;
		
		if (pageIndex < 0) 
			pageIndex = 0;
			
		NdPageList<NdSysMsgWrapper> pageList = new NdPageList<NdSysMsgWrapper>();
		pageList.setPagination(page.getPagination());
		pageList.setTotalCount(page.getTotalCount());
		List<NdSysMsgInfo> itemList = page.getList();
		// A page with no list still keeps its pagination and total count, but carries no items.
		if (itemList != null) {
			List<NdSysMsgWrapper> sysMsgList = new ArrayList<NdSysMsgWrapper>();
			int size = itemList.size();
			for (int i = 0; i < size; ++i) {
				NdSysMsgInfo msg = itemList.get(i);
				NdSysMsgWrapper sysMsg = new NdSysMsgWrapper(msg, getContext());
				// Position of the item across all pages. Example: page size 10, unreadCount 13 and
				// SDK page 2 give pageIndex 1, so items 0 to 2 get positions 10 to 12 and are
				// marked unread, while the rest keep their server flag.
				int index = pageIndex * pageReg.getPageSize() + i;
				if (index < unreadCount) {
					msg.setRead(false);
				}
				sysMsgList.add(sysMsg);
			}
			pageList.setList(sysMsgList);
		}
		return pageList;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	@Override
	public void onItemClick(NdSysMsgWrapper value, NdListItemHolder item) {
		// The message is marked read before its detail is shown, on the same object the list
		// holds.
		value.markRead();
		NdSysMsgDetailViewSwitcher.showDetail(value);
	}

	@Override
	public void updateEmptyView(View loadingView, int selfMeasuredWidth) {
		((NdListBlankView) loadingView).setNoDataHint(R.string.nd_no_sys_message_tip);
	}

	@Override
	public NdListItemHolder createItemHolder(View view) {
		// Maps a wrapper onto the list item: the title shows the joined tag text, the body the app
		// title, the subtitle the content, the primary id the app code, and the secondary id the
		// summary, which the icon callback updates.
		return new NdMessageListItemHolder<NdSysMsgWrapper>(
				(NdMessageListItem) view,
				new NdMessageListDataWrapper<NdSysMsgWrapper>() {

					@Override
					public String getSecondaryId() {
						return value.getSummary();
					}

					@Override
					public void setSecondaryId(String secondaryId) {
						value.setSummary(secondaryId);
					}

					@Override
					public CharSequence getTitle() {
						return getText();
					}

					@Override
					public String getBody() {
						return value.getTitle();
					}

					@Override
					public String getPrimaryId() {
						return value.getCode();
					}

					@Override
					public String getSubtitle() {
						return value.getContent();
					}

					public String getText() {
						return value.getText();
					}
				}) {
			@Override
			protected void setDefaultIcon() {
				itemView.userImage.setImageResource(R.drawable.nd_app_icon_default);
			}

			@Override
			protected void loadIcon(String pid, String sid) {
				// Starts from the default icon, so the item shows it until a bitmap arrives; with
				// no primary id nothing is requested.
				setDefaultIcon();
				if (pid == null)
					return;
				// A null secondary id is sent as an empty string.
				if (sid == null)
					sid = "";
				NdCommplatformSdk sdk = NdCommplatformSdk.getInstance();
				iconCallback = new NdCallbackListener<NdIcon>() {
					@Override
					public void callback(int responseCode, NdIcon value) {
						if (value != null) {
							Bitmap bitmap = value.getBitmap();
							if (bitmap != null) {
								// Only a callback with a bitmap changes the item: it records the
								// returned icon id as the secondary id, then shows the bitmap.
								dataWrapper.setSecondaryIdIfLoaded(value.getIconId());
								itemView.userImage.setImageBitmap(bitmap);
							}
						}
					}
				};
				sdk.getAppIcon(pid, sid,
						1, this.itemView.getContext(),
						iconCallback);
			}
		};
	}

	@Override
	public View createItemView(LayoutInflater inflater) {
		return (NdMessageListItem)inflater.inflate(R.layout.nd_user_message, null);
	}

	@Override
	public void requestPage(int currentPage) {
		NdCommplatformSdk sdk = NdCommplatformSdk.getInstance();
		final NdCallbackListener<NdPageList<NdSysMsgInfo>> callbackListener = new NdCallbackListener<NdPageList<NdSysMsgInfo>>() {
			@Override
			public void callback(int responseCode, NdPageList<NdSysMsgInfo> value) {
				adapter.onRequestResult(this, responseCode,
						convertPage(value));
			}
		};
		NdPagination pagination = new NdPagination();
		// Sent one-based; convertPage subtracts 1 again when the page comes back.
		pagination.setPageIndex(currentPage + 1);
		pagination.setPageSize(pageReg.getPageSize());
		if (container != null) {
			container.addCallback(callbackListener);
		}
		sdk.getSysMsgList(pagination, super.getContext(), callbackListener);
	}

	@Override
	public View createEmptyView(LayoutInflater inflater) {
		return (NdListBlankView) inflater.inflate(R.layout.nd_blank_listview, null);
	}

	@Override
	public void resetEmptyView(View loadingView) {
		
		((NdListBlankView) loadingView).setLoadingDefaultHint(R.color.nd_list_view_item_bg_1);
	}

	@Override
	public View createFooterView(LayoutInflater inflater) {
		return (NdListViewFooter) inflater.inflate(R.layout.nd_listview_footer_ext, null);
	}

	/**
	 * Only reverseDir is used, as the footer's busy flag.
	 */
	@Override
	public void updateFooterView(View listFooterView, int currentState, int reverseCode,
			boolean reverseDir) {
		((NdListViewFooter) listFooterView).setBusy(reverseDir);
	}

	@Override
	public void showItemLoading(NdListItemHolder holder) {
		((NdMessageListItemHolder)holder).bindLoadingState();
	}

	@Override
	public void bindItem(NdListItemHolder holder, NdSysMsgWrapper msg) {
		((NdMessageListItemHolder)holder).bind(msg);
	}
}

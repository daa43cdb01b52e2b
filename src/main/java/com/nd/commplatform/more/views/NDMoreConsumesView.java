/*
 * Lists the user's consume records page by page and opens a detail screen when one is clicked. The
 * view acts as the NdListViewWrapper for NdListAdapter: the adapter asks it for item, empty and
 * footer views, holders and binding, and calls requestPage when it needs data. requestPage fetches
 * through NdCommplatformSdk.getConsumeRecords and returns the result via adapter.onRequestResult.
 * On every show the adapter is re-initialised with the ListView from createContentView and
 * reloaded.
 */
package com.nd.commplatform.more.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdPayRecord;
import com.nd.commplatform.model.NdListAdapter;
import com.nd.commplatform.model.NdListItemHolder;
import com.nd.commplatform.model.NdListPageRegWrapper;
import com.nd.commplatform.model.NdListViewWrapper;
import com.nd.commplatform.model.NdPayRecordListDataWrapper;
import com.nd.commplatform.model.NdPayRecordListItemHolder;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdPayRecordListItem;

public class NDMoreConsumesView extends NdFrameInnerContent 
	implements NdListViewWrapper<NdPayRecord>{
	
	/**
	 * 1107 is the same category the recharge page opens for its QueryConsumeRecord action.
	 */
	public static void launch(Context context) {
		UtilControlView.startControlCenter(context,
				4,
				1107, null);
	}

	/**
	 * Set in createContentView; it must exist before onVisibilityChanged hands it to the adapter.
	 */
	private ListView listView;
	private NdListAdapter<NdPageList<NdPayRecord>, NdPayRecord> adapter = 
		new NdListAdapter<NdPageList<NdPayRecord>, NdPayRecord>();
	/**
	 * Shared with the adapter; requestPage reads its page size so requests match what the adapter
	 * expects.
	 */
	private NdListPageRegWrapper<NdPayRecord> pageRegistry = 
		new NdListPageRegWrapper<NdPayRecord>();
	
	public NDMoreConsumesView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		listView = (ListView) inflater.inflate(
				R.layout.nd_listview_template, null, false);
		return listView;
	}

	@Override
	protected void onContentLoad() {
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getResources().getString(
				R.string.nd_more_consumes_title);
		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;
		flagP = false;
		scrollable = false;
	}

	@Override
	protected void onContentViewCreated(View view) {
	}
	
	@Override
	public void updateEmptyView(View blankView, int page) {
		((NdListBlankView)blankView).setNoDataHint(R.string.nd_more_consumes_no_consume_tip);
	}
	
	@Override
	public void updateFooterView(View footerView, int page, int itemCount,
			boolean busy) {
		((NdListViewFooter)footerView).setBusy(busy);
	}
	
	@Override
	public void onItemClick(NdPayRecord data, NdListItemHolder selectedItem) {
		// Message id 1001 and key "record" match what NDMoreConsumeDetailView reads when it
		// becomes visible.
		ContentMessage message = new ContentMessage(1001);
		message.setParam("record", data);
		UtilControlView.showCategory(1106, message);
	}
	
	@Override
	public void showItemLoading(NdListItemHolder placeholderHolder) {
		((NdPayRecordListItemHolder)placeholderHolder).showLoading();
	}

	@Override
	public void bindItem(NdListItemHolder itemHolder, NdPayRecord data) {
		NdPayRecordListItemHolder holder = (NdPayRecordListItemHolder) itemHolder;
		// Rows alternate colours by position parity: positions 0, 2, 4 get colour 1, positions 1,
		// 3 get colour 2.
		int modVal = holder.getPosition() % 2;
		if (modVal == 0) {
			holder.itemView.setBackgroundColor(getContext().getResources()
					.getColor(R.color.nd_records_time_bg_color_1));
		} else {
			holder.itemView.setBackgroundColor(getContext().getResources()
					.getColor(R.color.nd_records_time_bg_color_2));
		}
		holder.bind(data);
	}
	
	@Override
	protected void onVisibilityChanged(boolean visibility, int areaId) {
		if (visibility) {
			// Re-initialised and reloaded on every show, so records made since the last visit
			// appear.
			adapter.init(super.getContext(), listView, this, pageRegistry);
			adapter.reload();
		}
	}

	@Override
	public View createItemView(LayoutInflater inflater) {
		return new NdPayRecordListItem(getContext());
	}
	
	@Override
	public NdListItemHolder createItemHolder(View itemElem) {
		return new NdPayRecordListItemHolder((NdPayRecordListItem)itemElem,
				new NdPayRecordListDataWrapper());
	}
	
	@Override
	public void requestPage(int pageIndex) {
		// The callback passes itself, the status and the page list straight to the adapter, which
		// decides how to show them.
		NdCallbackListener<NdPageList<NdPayRecord>> callback = 
			new NdCallbackListener<NdPageList<NdPayRecord>>() {
				@Override
				public void callback(int status,
						NdPageList<NdPayRecord> payRecords) {
					adapter.onRequestResult(this, status, payRecords);
				}
			};
		// Registered with the frame under key 1 before the request is sent.
		addCallbackReplacing(1, callback, true);
		NdPagination pagination = new NdPagination();
		// The page index is shifted by one: index 0 from the adapter becomes page 1 in the
		// request, index 2 becomes page 3.
		pagination.setPageIndex(pageIndex + 1);
		pagination.setPageSize(pageRegistry.getPageSize());
		NdCommplatformSdk.getInstance().getConsumeRecords(pagination,
				getContext(), callback);
	}

	@Override
	public View createEmptyView(LayoutInflater inflater) {
		return (NdListBlankView) inflater.inflate(
				R.layout.nd_blank_listview, null);
	}

	@Override
	public void resetEmptyView(View emptyView) {
		((NdListBlankView) emptyView)
				.setLoadingDefaultHint(R.color.nd_list_view_item_bg_1);
	}
	
	@Override
	public View createFooterView(LayoutInflater inflater) {
		return (NdListViewFooter) inflater.inflate(
				R.layout.nd_listview_footer_ext, null);
	}
}

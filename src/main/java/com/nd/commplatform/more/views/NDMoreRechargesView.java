/*
 * Lists recharge records page by page for a chosen year and month, acting as the data source of a
 * shared list adapter. Showing the view initializes the adapter with this object and the page
 * registry and then reloads. The adapter calls requestPage, whose callback passes results back
 * through onRequestResult. The right button opens a picker over the last six months, and a pick
 * goes through setYearMonth. Clicking a row hands its record to the detail view through message
 * 1002.
 */
package com.nd.commplatform.more.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdReChargingRecord;
import com.nd.commplatform.model.NdListAdapter;
import com.nd.commplatform.model.NdListItemHolder;
import com.nd.commplatform.model.NdListPageRegWrapper;
import com.nd.commplatform.model.NdListViewWrapper;
import com.nd.commplatform.model.NdRechargeListDataWrapper;
import com.nd.commplatform.model.NdRechargeListItemHolder;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdRechargeListItem;

import java.text.DecimalFormat;
import java.util.Vector;

public class NDMoreRechargesView
		extends NdFrameInnerContent
		implements NdListViewWrapper<NdReChargingRecord>
{
	private ListView listView;
	private NdListAdapter<NdPageList<NdReChargingRecord>, NdReChargingRecord> listAdapter;
	private NdListPageRegWrapper<NdReChargingRecord> pageRegistry;
	
	protected DecimalFormat moneyFormat = new DecimalFormat("0.00");
	
	/**
	 * -1 means no year or month has been chosen. month is 0-based (0 is January), since
	 * requestPage adds one before sending.
	 */
	protected int year = -1;
	protected int month = -1;
	
	public NDMoreRechargesView (Context context)
	{
		super(context);

		listAdapter = new NdListAdapter<NdPageList<NdReChargingRecord>, NdReChargingRecord>();
		pageRegistry = new NdListPageRegWrapper<NdReChargingRecord>();
	}

	@Override
	protected View createContentView(LayoutInflater inflater)
	{
		listView = (ListView) inflater.inflate(R.layout.nd_listview_template, null, false);
		return listView;
	}

	@Override
	protected void onContentLoad()
	{
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_more_recharges_title);

		showRightButton = true;
		rightButtonText = getContext().getString(R.string.nd_more_recharges_button_right);
		rightButtonListener = new MonthPickerListener();

		flagP = false;
		scrollable = false;
	}
	
	/**
	 * Equal values do nothing, so picking the month already shown does not fetch again.
	 */
	public void setYearMonth(int year, int month)
	{
		if (year != this.year || month != this.month) {
			this.year = year;
			this.month = month;
			 
			listAdapter.refresh();
		}
	}

	@Override
	protected void onContentViewCreated(View contentView)
	{
	}
	
	/**
	 * The adapter's page index is 0-based but the request's is 1-based, so page 0 is sent as 1. A
	 * month of -1 is passed through unchanged, while 0 to 11 are sent as 1 to 12.
	 */
	@Override
	public void requestPage(int at)
	{
		NdCallbackListener<NdPageList<NdReChargingRecord>> callbackListener
				= new NdCallbackListener<NdPageList<NdReChargingRecord>>() {

			@Override
			public void callback(int retCode,
					NdPageList<NdReChargingRecord> data) {
				listAdapter.onRequestResult(this, retCode, data);
			}
		};
		
		addCallbackReplacing(1, callbackListener, true);

		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(at + 1);
		pagination.setPageSize(pageRegistry.getPageSize());
		NdCommplatformSdk.getInstance().getRechargeRecords(pagination,
													year,
													month < 0 ? month : month + 1,
													getContext(), callbackListener);
		
	}

	@Override
	public NdListItemHolder createItemHolder(View view)
	{
		return new NdRechargeListItemHolder((NdRechargeListItem) view, new NdRechargeListDataWrapper());
	}

	@Override
	public View createItemView(LayoutInflater inflater)
	{
		return new NdRechargeListItem(getContext());
	}
	
	@Override
	public void bindItem(NdListItemHolder holder, NdReChargingRecord object)
	{
		NdRechargeListItemHolder _holder = (NdRechargeListItemHolder) holder;
		// Rows alternate between two background colors by even or odd position.
		if (_holder.getPosition() % 2 == 0) {
			_holder.item.setBackgroundColor(getContext().getResources().getColor(R.color.nd_records_time_bg_color_1));
		} else {
			_holder.item.setBackgroundColor(getContext().getResources().getColor(R.color.nd_records_time_bg_color_2));
		}
		
		_holder.bindRecord(object);
	}
	
	@Override
	public void showItemLoading(NdListItemHolder holder)
	{
		((NdRechargeListItemHolder) holder).showLoading();
	}
	
	/**
	 * The record goes out under message 1002, which NDMoreRechargeDetailView reads and removes
	 * when it is shown.
	 */
	@Override
	public void onItemClick(NdReChargingRecord object, final NdListItemHolder holder)
	{
		ContentMessage message = new ContentMessage(1002);
		message.setParam("record", object);
		UtilControlView.showCategory(1111, message);
		
	}
	
	@Override
	public View createEmptyView(LayoutInflater inflater)
	{
		return (NdListBlankView) inflater.inflate(R.layout.nd_blank_listview, null);
	}

	@Override
	public void resetEmptyView(View blankView)
	{
		((NdListBlankView) blankView).setLoadingDefaultHint(R.color.nd_list_view_item_bg_1);
	}

	/**
	 * prompts is ignored, and the no-recharge hint is always set.
	 */
	@Override
	public void updateEmptyView(View blankView, int prompts)
	{
		((NdListBlankView) blankView).setNoDataHint(R.string.nd_more_recharges_no_recharge_tip);
	}

	@Override
	public View createFooterView(LayoutInflater inflater)
	{
		return (NdListViewFooter) inflater.inflate(R.layout.nd_listview_footer_ext, null);
	}

	@Override
	public void updateFooterView(View footerView, int at, int prompts, boolean atEnd)
	{
		((NdListViewFooter) footerView).setBusy(atEnd);
	}

	@Override
	protected void onVisibilityChanged(boolean visibility, int mode)
	{
		if (visibility) {
			// Runs on every show, so the list is set up again and fetched again each time the view
			// becomes visible.
			listAdapter.init(super.getContext(), listView, this, pageRegistry);
			listAdapter.reload();
		}
	}
	
	public int getYear()
	{
		return year;
	}
	
	public int getMonth()
	{
		return month;
	}
	
	/**
	 * Builds six entries from the current month backwards and preselects the one matching the
	 * stored year and month. If none matches, for example while both are -1, the first entry stays
	 * selected.
	 */
	private class MonthPickerListener
			implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{			
			int dfYear = getYear();
			int dfMonth = getMonth();
			
			final int currentYear = ND2UIUtil.getYear();
			final int currentMonth = ND2UIUtil.getMonth();
			
			int length = 6;
			int selectItem = 0;
			int year = currentYear;
			int month = currentMonth;
			Vector<String> ayearAndMonth = new Vector<String>();
			for (int i = 0; i < length; ++i) {
				ayearAndMonth.add(getContext().getString(R.string.nd_more_recharges_month_records_view_by_format,
														year, month + 1));
				if (dfYear == year && dfMonth == month)
				{
					selectItem = i;
				}
				
				// Stepping back from January wraps to December of the previous year. Starting at
				// March of year Y, the entries cover March, February and January of Y, then
				// December, November and October of Y-1.
				--month;
				if (month < 0)
				{
					month = 11;
					--year;
				}
			}
			
			AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
			dialog.setSingleChoiceItems(ayearAndMonth.toArray(new CharSequence[ayearAndMonth.size()]), selectItem, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					int year = currentYear;
					// Rebuilds the month from the item index rather than from the entry text. For
					// example, in March (month 2), choosing item 4 gives -2, which wraps to 10 in
					// year Y-1, that is November.
					int month = currentMonth - which;
					
					while (month < 0) {
						month += 12;
						--year;
					}
					
					setYearMonth(year, month);
					dialog.cancel();
				}
				
			}).setNegativeButton(R.string.nd_more_recharges_month_cancel, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			
			AlertDialog alertDialog = dialog.show();
			// 点击空白处不允许关闭窗口
			alertDialog.setCanceledOnTouchOutside(false);
		}
		
	}
}

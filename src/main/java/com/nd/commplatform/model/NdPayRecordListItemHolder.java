/*
 * Fills a pay-record row. showLoading clears the record and blanks the texts under a loading
 * label, while bind stores the record and formats amount, product name and date into them.
 */
package com.nd.commplatform.model;

import android.text.Html;

import com.nd.commplatform.entry.NdPayRecord;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdPayRecordListItem;

import java.text.DecimalFormat;

public class NdPayRecordListItemHolder extends NdListItemHolder {
	public NdPayRecordListDataWrapper dataWrapper;
	public NdPayRecordListItem itemView;
	
	public NdPayRecordListItemHolder(
			NdPayRecordListItem view,
			NdPayRecordListDataWrapper dataWrapper) {
		this.itemView = view;
		this.dataWrapper = dataWrapper;
	}

	public void showLoading() {
		dataWrapper.setRecord(null);
		itemView.typeText.setText(R.string.nd_list_item_loading);	
		itemView.countText.setText("");
		itemView.timeText.setText("");
		itemView.moneyText.setText("");
	}
	
	public void bind (NdPayRecord record) {
		dataWrapper.setRecord(record);
		// The 0.00 pattern always prints two decimals, e.g. 12.5 becomes 12.50.
		DecimalFormat decimalFormat=new DecimalFormat("0.00");
		itemView.typeText.setText(itemView.getContext().getString(R.string.nd_more_consumes_item_title));	
		itemView.countText.setText(itemView.getContext()
				.getString(R.string.nd_more_consumes_item_number, 
						decimalFormat.format(dataWrapper.getAmount())));
		// The product name goes into moneyText, while the amount is shown through countText.
		itemView.moneyText.setText(dataWrapper.getTitle());
		// Each space in the date becomes an HTML line break, so a value with a space between day
		// and time shows on two lines.
		String details = dataWrapper.getDetails().replace(" ", "<br/>");
		itemView.timeText.setText(Html.fromHtml(details));
	}


}

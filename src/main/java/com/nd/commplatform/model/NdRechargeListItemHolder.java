/*
 * Fills one row of the recharge record list: showLoading empties the row and clears the wrapper's
 * record, and bindRecord stores the record in the wrapper and writes its amount, details and title
 * into the row.
 */
package com.nd.commplatform.model;

import android.text.Html;

import com.nd.commplatform.entry.NdReChargingRecord;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdRechargeListItem;

import java.text.DecimalFormat;

public class NdRechargeListItemHolder extends NdListItemHolder {
	
	public NdRechargeListItem item;
	public NdRechargeListDataWrapper data;
	
	public NdRechargeListItemHolder(NdRechargeListItem item, NdRechargeListDataWrapper data) {
		this.item = item;
		this.data = data;
	}
	
	public void showLoading() {
		data.setRecord(null);
		item.typeText.setText(R.string.nd_list_item_loading);
		item.countText.setText("");
		item.timeText.setText("");
		item.moneyText.setText("");
	}
	
	public void bindRecord(NdReChargingRecord rec) {
		data.setRecord(rec);
		
		// Amounts always get two decimals before the unit text, e.g. 5 shows as 5.00 and 0.5 as
		// 0.50.
		DecimalFormat df = new DecimalFormat("0.00");
		item.typeText.setText(item.getContext().getString(R.string.nd_more_recharges_item_title));
		item.countText.setText(df.format(data.getAmount()) + item.getContext().getString(R.string.nd_more_recharges_item_unit));
		item.moneyText.setText(data.getDetails());
		
        // Each space in the title becomes a line break, so "a b" shows on two lines.
        String title = data.getTitle().replace(" ", "<br/>");
		item.timeText.setText(Html.fromHtml(title));
	}
	
	

}

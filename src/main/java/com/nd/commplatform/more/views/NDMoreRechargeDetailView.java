/*
 * Shows one recharge record, passed as the parameter "record" of message 1002. NDMoreRechargesView
 * sets that message when a row is clicked, before it opens this view. Each time this view is
 * shown, it fills the date, type and amount from the record and then removes the message.
 */
package com.nd.commplatform.more.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdReChargingRecord;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.text.DecimalFormat;

public class NDMoreRechargeDetailView
		extends NdFrameInnerContent
{

	protected TextView dateText;
	protected TextView typeText;
	protected TextView moneyText;
	
	public NDMoreRechargeDetailView (Context context)
	{
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater)
	{
		return inflater.inflate(R.layout.nd_more_recharge_detail, null);
	}

	@Override
	protected void onContentLoad()
	{
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_more_recharge_detail_title);

		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;

		flagP = false;
		scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View contentView)
	{
		dateText = (TextView) contentView.findViewById(R.id.nd_more_recharge_detail_item_date);
		typeText = (TextView) contentView.findViewById(R.id.nd_more_recharge_detail_item_type);
		moneyText = (TextView) contentView.findViewById(R.id.nd_more_recharge_detail_item_money);
	}

	@Override
	protected void onVisibilityChanged(boolean visibility, int mode)
	{
		if (visibility) {
			ContentMessage message = UtilControlView.getMessage(1002);
			if (message != null) {
				NdReChargingRecord record
						= (NdReChargingRecord) message.getParam("record");
				// The message is removed only once a record is found, so a message without one
				// stays in place.
				if (record != null) {
					// The amount always shows two decimals: 12.5 becomes "12.50" and 3 becomes
					// "3.00".
					DecimalFormat moneyFormat = new DecimalFormat("0.00");
					dateText.setText(record.getDate());
					typeText.setText(record.getType());
					moneyText.setText(moneyFormat.format(record.getAmount()));
					
					UtilControlView.removeMessage(1002);
				}
			}
		}
	}

}

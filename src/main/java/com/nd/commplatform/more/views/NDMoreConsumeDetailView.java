/*
 * Shows the details of one pay record that the consume list hands over through control-center
 * message 1001, stored under the key "record". onContentViewCreated caches the six text views, and
 * onVisibilityChanged fills them when the view is shown, so the views must already be found by
 * then. The message is removed once a record has been shown.
 */
package com.nd.commplatform.more.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdPayRecord;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.text.DecimalFormat;

public class NDMoreConsumeDetailView extends NdFrameInnerContent {

	protected TextView orderView;
	protected TextView dateView;
	protected TextView appView;
	protected TextView productView;
	protected TextView numberView;
	protected TextView moneyView;
	
	public NDMoreConsumeDetailView(Context context) {
		super(context);
	}
	
	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_more_consume_detail, null);
	}
	
	@Override
	protected void onContentLoad() {
		// Title bar with back button and no right button; the body is scrollable so the six rows
		// fit on small screens.
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_more_consume_detail_title);
		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;
		flagP = false;
		scrollable = true;
	}
	
	@Override
	protected void onContentViewCreated(View view) {
		orderView = (TextView) view.findViewById(R.id.nd_more_consume_detail_item_order);
		dateView = (TextView) view.findViewById(R.id.nd_more_consume_detail_item_date);
		appView = (TextView) view.findViewById(R.id.nd_more_consume_detail_item_app);
		productView = (TextView) view.findViewById(R.id.nd_more_consume_detail_item_product);
		numberView = (TextView) view.findViewById(R.id.nd_more_consume_detail_item_number);
		moneyView = (TextView) view.findViewById(R.id.nd_more_consume_detail_item_money);
	}
	
	@Override
	protected void onVisibilityChanged(boolean visibility, int areaId) {
		// Only the shown transition loads data; a missing message or record leaves the fields with
		// whatever text they had before.
		if (visibility) {
			ContentMessage message = UtilControlView.getMessage(1001);
			if (null != message) {
				// removeParam takes the record out of the message, so a later show with the same
				// message finds null and changes nothing.
				NdPayRecord record = (NdPayRecord)message.removeParam("record");
				if (null != record) {
					// The pattern always prints two decimals: an amount of 5 gives "5.00" and
					// 3.456 gives "3.46".
					DecimalFormat df = new DecimalFormat("0.00");
					orderView.setText(record.getOrderId());
					dateView.setText(record.getDate());
					appView.setText(record.getAppName());
					productView.setText(record.getProductName());
					// String concatenation turns the count into text for setText.
					numberView.setText("" + record.getNumber());
					moneyView.setText(df.format(record.getAmount()));
					UtilControlView.removeMessage(1001);
				}
			}
			
		}
	}
	
}

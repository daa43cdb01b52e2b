/*
 * Row that inflates nd_more_records_item into a RelativeLayout and exposes its type, count, money
 * and time text views as public fields, bound the same way as in NdPayRecordListItem.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.r.R;

public class NdRechargeListItem extends RelativeLayout {
    public TextView typeText;
    public TextView countText;
    public TextView moneyText;
    public TextView timeText;

    public NdRechargeListItem(Context context) {
        super(context);
        // The child is added with FILL_PARENT RelativeLayout params, and findViewById searches
        // this view's tree, so all four fields are set when the constructor returns.
        View view = inflate(context, R.layout.nd_more_records_item, null);
        addView(view, new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        typeText = (TextView) findViewById(R.id.nd_type_text);
        countText = (TextView) findViewById(R.id.nd_count_text);
        moneyText = (TextView) findViewById(R.id.nd_money_text);
        timeText = (TextView) findViewById(R.id.nd_time_text);

    }
}

/*
 * Record row that inflates nd_more_records_item into itself in the constructor and exposes its
 * four text views as public fields for the caller to fill.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.r.R;

/**
 * 支付记录ListItem
 * 
 */
public class NdPayRecordListItem extends LinearLayout
{
    public TextView typeText;
    public TextView countText;
    public TextView moneyText;
    public TextView timeText;

    public NdPayRecordListItem(Context context)
    {
        super(context);
        // Inflated without a parent and then added with FILL_PARENT params, so the child views can
        // be found right after.
        View view = inflate(context, R.layout.nd_more_records_item, null);
        addView(view, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        typeText = (TextView) findViewById(R.id.nd_type_text);
        countText = (TextView) findViewById(R.id.nd_count_text);
        moneyText = (TextView) findViewById(R.id.nd_money_text);
        timeText = (TextView) findViewById(R.id.nd_time_text);
    }

}

/*
 * Placeholder for a list with two text views from its layout, one for a loading hint shown over a
 * background and one for an empty-data message; only one of them is visible at a time.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.r.R;

public class NdListBlankView extends RelativeLayout
{
    private TextView loadingText;
    private TextView emptyText;

    public NdListBlankView(Context context)
    {
        super(context);
    }

    public NdListBlankView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public NdListBlankView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Sets the background first, then shows the loading text and hides the empty text.
     */
    private void showLoadingHint(int hintId, int bgId)
    {
        setBackgroundResource(bgId);
        loadingText.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        loadingText.setText(hintId);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Both fields stay null until inflation finishes, so the hint methods must not be called
        // before this runs.
        loadingText = (TextView) findViewById(R.id.nd_empty_listview_txt);
        emptyText = (TextView) findViewById(R.id.nd_empty_listview_no_data_txt);
    }

    public void setLoadingDefaultHint(int bgId)
    {
        showLoadingHint(R.string.nd_list_item_loading, bgId);
    }

    /**
     * Unlike the loading hint, the background is left as it was.
     */
    public void setNoDataHint(int hintId)
    {
        loadingText.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(hintId);
    }
}

/*
 * List footer that toggles the visibility of a progress bar taken from its inflated layout.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nd.commplatform.r.R;

public class NdListViewFooter extends RelativeLayout
{
    private ProgressBar progressBar;

    public NdListViewFooter(Context context)
    {
        super(context);
    }

    public NdListViewFooter(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public NdListViewFooter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void initViews()
    {
        progressBar = (ProgressBar) findViewById(R.id.nd_footer_more_loading);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        initViews();
    }

    public void setBusy(boolean isBusy)
    {
        // INVISIBLE rather than GONE keeps the bar's space, so the footer height stays the same as
        // the busy state changes.
        int visibility = isBusy ? View.VISIBLE : View.INVISIBLE;
        progressBar.setVisibility(visibility);
    }

}

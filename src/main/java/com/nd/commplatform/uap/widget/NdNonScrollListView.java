/*
 * A vertical LinearLayout that turns every adapter item into a plain child view, so the whole list
 * is laid out at once with no scrolling of its own. setAdapter rebuilds all children and registers
 * an observer. Later data-change notifications rebind the existing children in place and never add
 * or remove any. The click listener given to setOnClickListener is attached to each item view, not
 * to the container, and only when the children are rebuilt.
 */
package com.nd.commplatform.uap.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class NdNonScrollListView extends LinearLayout{

    private NdNonScrollListAdapter adapter;
    private View.OnClickListener onClickListener;
    private AdapterObserver observer = new AdapterObserver();

    /**
     * onChanged only rebinds the current children. If the adapter's count changes, the number of
     * rows stays the same until setAdapter runs again.
     */
    private final class AdapterObserver extends DataSetObserver {
        NdNonScrollListView listView = NdNonScrollListView.this;

        @Override
        public void onChanged() {
            listView.refreshChildViews();
        }
    }

    private void rebuildViews() {
        removeAllViews();
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(this.observer);
            int count = this.adapter.getCount();
            for (int i = 0; i < count; i++) {
                // A null convertView makes the adapter create a fresh view for each position. Any
                // click listener the item set on itself is replaced by the stored one, which may
                // be null.
                View view = this.adapter.getView(i, null, this);
                view.setOnClickListener(this.onClickListener);
                addView(view, i);
            }
        }
    }

    private void refreshChildViews() {
        if (this.adapter != null) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                // The existing child is passed as convertView and the return value is ignored, so
                // the adapter must update the given view in place for changes to show.
                this.adapter.getView(i, getChildAt(i), this);
            }
        }
    }

    public NdNonScrollListAdapter getAdapter() {
        return this.adapter;
    }

    public View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setAdapter(NdNonScrollListAdapter adapter) {
        this.adapter = adapter;
        rebuildViews();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    protected NdNonScrollListView() {
        super(null);
    }

    public NdNonScrollListView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The XML constructor leaves orientation alone; onFinishInflate makes the layout vertical once
     * inflation is done.
     */
    public NdNonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

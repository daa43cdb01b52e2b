package com.nd.commplatform.uap.widget;

import android.widget.BaseAdapter;

/**
 * Adapter of NdNonScrollListView, which builds one child per item and rebinds them when the data changes.
 */
public abstract class NdNonScrollListAdapter extends BaseAdapter {
}

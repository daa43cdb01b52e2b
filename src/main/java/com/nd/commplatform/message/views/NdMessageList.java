/*
 * Base layout for a paged message list. It inflates a ListView from a template, fills itself with
 * it, and leaves paging, item views and binding to an NdListAdapter. load hands the adapter the
 * list view, a wrapper with the item callbacks and the page registry, then reloads; reload and
 * clear only call into that adapter.
 */
package com.nd.commplatform.message.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.model.NdListAdapter;
import com.nd.commplatform.model.NdListPageRegWrapper;
import com.nd.commplatform.model.NdListViewWrapper;
import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class NdMessageList<T> extends RelativeLayout {

	protected NdListAdapter<NdPageList<T>, T> adapter;

	protected NdListPageRegWrapper<T> pageReg;

	/**
	 * Set by the hosting view; NdSysMessageList registers its request callbacks with it when it is
	 * not null.
	 */
	protected NdFrameInnerContent container;
	
	
	private ListView listView;

	public NdMessageList(Context context) {
		super(context);
		adapter = new NdListAdapter<NdPageList<T>, T>();
		pageReg = new NdListPageRegWrapper<T>();
		initListView();
	}

	private void initListView() {
		LayoutInflater inflater = (LayoutInflater) super.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		listView=(ListView) inflater.inflate(R.layout.nd_listview_template, null);
		addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public final void clear() {
		if (adapter != null)
			adapter.notifyDataChanged();
	}

	/**
	 * The wrapper supplies item views, binding and page requests; NdSysMessageList passes itself
	 * here.
	 */
	public final void load(NdListViewWrapper<T> wrapper) {
		adapter.init(getContext(), listView,wrapper, pageReg);
		adapter.reload();
	}

	public final void reload() {
		if (adapter != null)
			adapter.refresh();
	}

	public void setContainer(NdFrameInnerContent container) {
		this.container = container;
	}
}

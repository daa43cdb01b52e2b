/*
 * Contract for a paged list screen, typed by its item class V. The implementer creates the row,
 * empty and footer views, binds items to row holders and asks for pages by index.
 */
package com.nd.commplatform.model;

import android.view.LayoutInflater;
import android.view.View;

/**
 * What a paged list screen supplies to NdListAdapter: its row, empty and footer views, and its page requests.
 */
public interface NdListViewWrapper<V> {

	View createItemView(LayoutInflater inflater);

	NdListItemHolder createItemHolder(View itemView);

	/**
	 * The holder is the one createItemHolder made for a view from createItemView.
	 */
	void bindItem(NdListItemHolder holder, V item);

	void showItemLoading(NdListItemHolder holder);

	void onItemClick(V item, NdListItemHolder holder);

	void requestPage(int pageIndex);

	View createEmptyView(LayoutInflater inflater);

	void resetEmptyView(View emptyView);

	void updateEmptyView(View emptyView, int result);

	View createFooterView(LayoutInflater inflater);

	void updateFooterView(View footerView, int page, int total, boolean loadingMore);
}

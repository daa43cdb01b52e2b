/*
 * Page wrapper for NdPageList responses. Each response is its own page key, an item is read from
 * its list by slot, a response with a null item list counts as stale, and its pagination index
 * minus one gives the zero-based page slot.
 */
package com.nd.commplatform.model;

import com.nd.commplatform.entry.NdPageList;

import java.util.List;

public class NdListPageRegWrapper<T> extends NdListPageWrapper {

	protected int getListCount(NdPageList<T> desc){
		if(null==desc)
			return -1;
		else
			return desc.getTotalCount();
	}
	
	@Override
	protected int getTotalPages(Object desc) {
		// The value is the list's total item count, or -1 for a null response; loadPage compares
		// it with the wrapper's totalCount.
		return getListCount((NdPageList<T>)desc);
	}

	
	public T getItemOf(NdPageList<T> key, int index) {
		if (key != null) {
			List<T> items = key.getList();
			if (items != null && items.size()>index) {
				return items.get(index);
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object getItem(Object pageData, int index) {
		return getItemOf((NdPageList<T>)pageData,  index);
	}
	
	@Override
	protected boolean isStale(Object desc) {
		return isItemListNull((NdPageList<T>)desc);
	}
	
	protected boolean isItemListNull(NdPageList<T> desc)
	{
		return (desc.getList() == null);
	}

	@Override
	protected int getLastPageIndex(Object desc) {
		return computeLastPageIndex((NdPageList<T>)desc);
	}

	protected int computeLastPageIndex(NdPageList<T> desc)
	{
		// A pagination index of 1 maps to page slot 0, and 3 to slot 2.
		return desc.getPagination().getPageIndex()-1;
	}
}

/*
 * Two ints give the page to fetch and the items per page. Both are 0 until set, which is below the
 * first page index of 1.
 */
package com.nd.commplatform.entry;
/**
 * Page number (from 1) and page size of a paged request.
 */
public class NdPagination {
	private int pageIndex;
	private int pageSize;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}

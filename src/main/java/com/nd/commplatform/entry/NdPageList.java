/*
 * Pairs one page's items with the pagination used to request them and a total count across all
 * pages. All three stay null or 0 until set.
 */
package com.nd.commplatform.entry;
import java.util.List;
/**
 * One page of a paged list.
 */
public class NdPageList<T> {
	private List<T> list;
	private NdPagination pagination;
	/**
	 * The count across all pages, not the size of list: page 2 of size 10 may hold 10 items while
	 * totalCount is 35.
	 */
	private int totalCount;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public NdPagination getPagination() {
		return pagination;
	}

	public void setPagination(NdPagination pagination) {
		this.pagination = pagination;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}

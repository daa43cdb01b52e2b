/*
 * Per-row state kept as a view tag: the adapter position and a clickable flag, which is set true
 * only once real data is bound.
 */
package com.nd.commplatform.model;

public class NdListItemHolder {
	private boolean clickable = false;
	private int position = 0;

	public void setPosition(int position) {
		this.position = position;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public int getPosition() {
		return position;
	}

	public boolean isClickable() {
		return clickable;
	}
}

/*
 * Abstract wrapper over one list item value: subclasses read ids, body and title from value, and
 * the final OrNull accessors return null instead of calling them while no value is set, so a
 * cleared row can still be bound. setSecondaryIdIfLoaded likewise drops the update while empty.
 */
package com.nd.commplatform.model;

public abstract class NdListItemDataWrapper<T> {
	protected T value;
	public abstract String getPrimaryId();
	public abstract String getSecondaryId();
	public abstract void setSecondaryId(String id);
	public abstract String getBody();
	public abstract CharSequence getTitle();
	
	protected boolean isEmpty() {
		return value == null;
	}
	
	public void setValue(T value) {
		this.value = value;
	}
	
	public final String getPrimaryIdOrNull() {
		return isEmpty() ? null : getPrimaryId();
	}
	
	public final String getSecondaryIdOrNull() {
		return isEmpty() ? null : getSecondaryId();
	}
	
	public final CharSequence getBodyOrNull() {
		return isEmpty() ? null : getBody();
	}
	
	public final CharSequence getTitleOrNull() {
		return isEmpty() ? null : getTitle();
	}
	
	public final void setSecondaryIdIfLoaded(String id) {
		if (!isEmpty()) {
			setSecondaryId(id);
		}
	}
}

/*
 * Message-row data wrapper that adds a subtitle, read as null while no value is set.
 */
package com.nd.commplatform.model;

public abstract class NdMessageListDataWrapper<T> extends NdListItemDataWrapper<T>{
	public abstract String getSubtitle();
	
	public final String getSubtitleOrNull() {
		return isEmpty() ? null : getSubtitle();
	}

}

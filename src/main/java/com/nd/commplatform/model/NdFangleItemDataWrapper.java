/*
 * Abstract list-item data wrapper that adds a nested holder whose index starts at zero.
 */
package com.nd.commplatform.model;

public abstract class NdFangleItemDataWrapper<T> extends NdListItemDataWrapper<T>{
	public static final class FangleImage {
		public int index = 0;
	}
	
}

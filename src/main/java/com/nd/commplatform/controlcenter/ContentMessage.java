/*
 * Carries a message type, two optional integers and a string-keyed map of extra objects.
 */
package com.nd.commplatform.controlcenter;

import java.util.HashMap;

public class ContentMessage {
	protected int messageType;
	protected int subType;
	protected int extra;
	
	protected HashMap<String, Object> params;
	
	public ContentMessage(int messageType){
		// An unset subType and extra both default to -1.
		this(messageType,-1,-1);
	}
	
	public ContentMessage(int messageType, int subType, int extra){
		this.messageType = messageType;
		this.subType = subType;
		this.extra = extra;
        
		this.params = new HashMap<String, Object>();
	}
	
	public int getMessageType(){
		return messageType;
	}
	
	public Object getParam(final String key){
		return this.params.get(key);
	}
	
	/**
	 * The key is removed first, so put never finds an old value and this method always returns
	 * null.
	 */
	public Object setParam(final String key, final Object value){
		this.params.remove(key);
		return this.params.put(key, value);
	}
	
	public Object removeParam(final String key){
		return this.params.remove(key);
	}

	/**
	 * After release, every get, set or remove call throws NullPointerException, so release must
	 * come last.
	 */
	public void release(){
		this.params = null;
	}
}

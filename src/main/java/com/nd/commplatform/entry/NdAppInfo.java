/*
 * The fields are public and can be set directly; context also has setContext.
 */
package com.nd.commplatform.entry;

import android.content.Context;

/**
 * What the host app gives the SDK at start: its context, app id and app key.
 */
public class NdAppInfo {
	public Context context;
	public int appId;
	public String appKey;

	public void setContext(Context context) {
		this.context = context;
	}
}

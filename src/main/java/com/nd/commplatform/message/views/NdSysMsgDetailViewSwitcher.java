/*
 * Picks one of two detail views for a message.
 */
package com.nd.commplatform.message.views;

import com.nd.commplatform.message.model.NdSysMsgWrapper;

/**
 * Opens the detail screen of a system message: 126 when it carries actions, else 125.
 */
public class NdSysMsgDetailViewSwitcher {

	public static void showDetail(NdSysMsgWrapper wrapper) {
		// Decided on each call: a wrapper with actions always opens the action view, and any other
		// opens the plain view.
		if (wrapper.hasActions()) {
			NdSysMsgDetailActionView.show(wrapper);
		} else {
			NdSysMsgDetailNoActionView.show(wrapper);
		}
	}
}

package com.nd.commplatform.controlcenter;

import com.nd.commplatform.widget.NdFrameInnerContent;

/**
 * Pairs a view id with its content and flag bits for NDControlCenter's stack; new entries start
 * with VE_FLAG_STICKY set.
 */
class ViewEntry {

	public static final int VE_FLAG_STICKY = (1<<0);
	/**
	 * Marks entries that NDControlCenter recreates, rather than reuses, when they return to the
	 * top.
	 */
	public static final int VE_FLAG_DIFFERENT = (1<<1);
	
	protected int id;
	protected NdFrameInnerContent content;
	protected int flags;
	
	public ViewEntry(int id, NdFrameInnerContent content) {
		this.id = id;
		this.content = content;
		this.flags = VE_FLAG_STICKY;
	}

	public int getId() {
		return (id);
	}

	public NdFrameInnerContent getContent() {
		return (content);
	}

	public int getFlags() {
		return (flags);
	}
}

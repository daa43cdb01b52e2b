/*
 * Base for a message's action buttons. Each action holds the message wrapper and the tag it was
 * built for, both fixed at construction. A subclass supplies perform, which runs the action inside
 * the given frame container.
 */
package com.nd.commplatform.message.model;

import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.widget.NdFrameInnerContent;

/**
 * An action tag of a system message, shown as a button on the message's detail screen.
 */
public abstract class NdSysMsgAction {

	/**
	 * Final and protected, so subclasses can read both fields in perform but cannot replace them.
	 */
	protected final NdSysMsgWrapper wrapper;
	protected final NdTag tag;

	protected NdSysMsgAction(NdSysMsgWrapper wrapper, NdTag tag) {
		this.wrapper = wrapper;
		this.tag = tag;
	}

	/** The tag's text; subclasses put it into their button's format string. */
	public String getButtonText() {
		return tag.getText();
	}

	public abstract void perform(NdFrameInnerContent container);
}

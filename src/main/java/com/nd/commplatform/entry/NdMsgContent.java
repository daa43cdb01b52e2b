/*
 * Wraps a message's text in one mutable field, which NdSysMsgInfo reads through getContent.
 */
package com.nd.commplatform.entry;
/**
 * The text of a system message.
 */
public class NdMsgContent {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}

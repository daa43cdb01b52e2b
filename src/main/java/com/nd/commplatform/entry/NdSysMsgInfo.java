/*
 * Holds a message's sender, content, id, read state and send time. Setting the content also
 * rebuilds the tag list as one plain-text tag, so getTags returns null until setContent has run.
 */
package com.nd.commplatform.entry;
/**
 * A system message: sender app, content, tags, read state.
 */
public class NdSysMsgInfo {
	private NdBaseAppInfo appInfo;
	private NdMsgContent content;
	private NdPageList<NdTag> tags;
	private String msgId;
	private boolean read;
	private String sendTime;

	public String getContent() {
		// Returns null when no content object has been set, instead of throwing.
		return content == null ? null : content.getContent();
	}

	public NdBaseAppInfo getAppInfo() {
		return appInfo;
	}

	public void setSender(NdBaseAppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public void setContent(NdMsgContent content) {
		this.content = content;
		// no tag markup is known: the content is the message's one plain-text tag
		NdTag tag = new NdTag();
		// Reads through getContent after the field is assigned, so a null content gives a tag
		// whose text is null.
		tag.setText(getContent());
		// A new page list on every call, so the previous tags are replaced, not added to.
		tags = new NdPageList<NdTag>();
		// singletonList is fixed-size, so callers of getTags cannot add tags to it.
		tags.setList(java.util.Collections.singletonList(tag));
	}

	public NdPageList<NdTag> getTags() {
		return tags;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
}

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

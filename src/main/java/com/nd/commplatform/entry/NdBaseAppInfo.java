/*
 * Mutable holder whose accessor names differ from its fields: getCode returns the appId from
 * setAppId, getTitle and setTitle use name, and checkSum can be set but not read back.
 */
package com.nd.commplatform.entry;
/**
 * The app that sent a system message.
 */
public class NdBaseAppInfo {
	private int appId;
	private String name;
	private String checkSum;
	private String summary;

	public int getCode() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public String getTitle() {
		return name;
	}

	public void setTitle(String name) {
		this.name = name;
	}

	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}

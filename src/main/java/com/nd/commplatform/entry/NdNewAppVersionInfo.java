/*
 * Describes an offered update in mutable fields. Several setters fill fields of another name:
 * setAppVersion fills versionName, setUpdateUrl fills downloadUrl and setSoftSize fills
 * packageSize, so a filler must call those names.
 */
package com.nd.commplatform.entry;
/**
 * A newer version of the host app offered by the server.
 */
public class NdNewAppVersionInfo {
	private String appName;
	private String versionName;
	private String downloadUrl;
	/**
	 * A long, so package sizes beyond the int range still fit.
	 */
	private long packageSize;
	/**
	 * An int flag, 0 until setMustUpdate is called; this class has no getter for it.
	 */
	private int mustUpdate;
	private String notify;
	private String updateLog;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setAppVersion(String versionName) {
		this.versionName = versionName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setUpdateUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public long getPackageSize() {
		return packageSize;
	}

	public void setSoftSize(long packageSize) {
		this.packageSize = packageSize;
	}

	public void setMustUpdate(int mustUpdate) {
		this.mustUpdate = mustUpdate;
	}

	public void setNotify(String notify) {
		this.notify = notify;
	}

	public void setUpdateLog(String updateLog) {
		this.updateLog = updateLog;
	}
}

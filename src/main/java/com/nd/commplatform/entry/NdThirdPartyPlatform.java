package com.nd.commplatform.entry;
/**
 * A third-party login platform.
 */
public class NdThirdPartyPlatform {
	private String appId;
	private String platformName;
	private String platformType;

	public String getId() {
		return appId;
	}

	public String getPlatformId() {
		return appId;
	}

	public String getThirdPartyPlatformId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getName() {
		return platformName;
	}

	public String getPlatformName() {
		return platformName;
	}

	public String getThirdPartyPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	public String getPlatformType() {
		return platformType;
	}

	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}
}

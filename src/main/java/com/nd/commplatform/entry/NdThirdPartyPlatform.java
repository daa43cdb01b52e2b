/*
 * Names one third-party platform by app id, display name and type. The type is kept as a string,
 * so code that needs the number parses it, as Bind3rdAccountAct does with Integer.parseInt.
 */
package com.nd.commplatform.entry;
/**
 * A third-party login platform.
 */
public class NdThirdPartyPlatform {
	/**
	 * Has only a setter in this class.
	 */
	private String appId;
	private String platformName;
	private String platformType;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	/** The platform's id: its third account type number, as bound accounts and the login acts use it. */
	public String getPlatformType() {
		return platformType;
	}

	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}
}

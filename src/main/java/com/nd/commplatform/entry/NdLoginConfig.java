/*
 * Carries one login's inputs and outcomes as mutable fields, written through setters and read
 * through getters. Sign, session key, avatar URL and several flags have only setters here, so this
 * class stores them but never hands them back.
 */
package com.nd.commplatform.entry;
/**
 * What a login uses or yields: account, password or sign, third-platform login, auto-login settings.
 */
public class NdLoginConfig {
	private String account;
	private String password;
	private String thirdPlatformId;
	/**
	 * Third platform type number; 0 until set.
	 */
	private int thirdPlatformType;
	private boolean autoLogin;
	/**
	 * Starts true, so a config on which setAccountLogin is never called reports account login as
	 * enabled.
	 */
	private boolean loginEnabled = true;
	private boolean success;
	private boolean rememberPassword;
	private boolean saveAccount;
	private boolean passwordEncrypted;
	private boolean useSign;
	private String sign;
	private String sessionKey;
	private String avatarUrl;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getThirdPlatformId() {
		return thirdPlatformId;
	}

	public void setThirdPlatformId(String thirdPlatformId) {
		this.thirdPlatformId = thirdPlatformId;
	}

	public int getThirdPlatformType() {
		return thirdPlatformType;
	}

	public void setThirdPlatformType(int thirdPlatformType) {
		this.thirdPlatformType = thirdPlatformType;
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	/**
	 * Reads the flag that setAccountLogin writes; no setter carries this getter's name.
	 */
	public boolean isLoginEnabled() {
		return loginEnabled;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * The only writer of loginEnabled: passing false makes isLoginEnabled return false from then
	 * on.
	 */
	public void setAccountLogin(boolean loginEnabled) {
		this.loginEnabled = loginEnabled;
	}

	public boolean isRememberPassword() {
		return rememberPassword;
	}

	public void setRememberPassword(boolean rememberPassword) {
		this.rememberPassword = rememberPassword;
	}

	public void setSaveAccount(boolean saveAccount) {
		this.saveAccount = saveAccount;
	}

	public void setPasswordEncrypted(boolean passwordEncrypted) {
		this.passwordEncrypted = passwordEncrypted;
	}

	public void setUseSign(boolean useSign) {
		this.useSign = useSign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
}

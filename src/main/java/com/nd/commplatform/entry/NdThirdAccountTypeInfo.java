/*
 * Pairs a third-party account type number with an account name and a bound flag. The getters use
 * other names, getAccountType and getAccountId. Bound comes from the three-argument constructor or
 * from setHasAccessToken.
 */
package com.nd.commplatform.entry;
/**
 * A third-party account type and whether the user has bound it.
 */
public class NdThirdAccountTypeInfo {
	private int type;
	private String accountName;
	private boolean bound;

	/**
	 * Leaves type 0, accountName null and bound false until the setters run.
	 */
	public NdThirdAccountTypeInfo() {
	}

	public NdThirdAccountTypeInfo(int type, String accountName, boolean bound) {
		this.type = type;
		this.accountName = accountName;
		this.bound = bound;
	}

	public int getAccountType() {
		return type;
	}

	public void setAccountType(int type) {
		this.type = type;
	}

	public String getAccountId() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public boolean isBound() {
		return bound;
	}

	/** The bound-account list's HasAccessToken: bound and still usable (else the account must sign in again). */
	public void setHasAccessToken(boolean hasAccessToken) {
		this.bound = hasAccessToken;
	}
}

/*
 * Carries a bind status: whether an account is bound and verified, plus the account and a masked
 * form of it. Each field is set on its own, so nothing here keeps the masked value in step with
 * the account.
 */
package com.nd.commplatform.inner.entry;

public class BindStatusInfo {

	private boolean bound;
	private boolean verified;
	private String account;
	private String maskedAccount;

	public String getMaskedAccount() {
		return this.maskedAccount;
	}

	public void setMaskedAccount(String maskedAccount) {
		this.maskedAccount = maskedAccount;
	}

	public void setBound(boolean bound) {
		this.bound = bound;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public boolean isBound() {
		return this.bound;
	}

	public boolean isVerified() {
		return this.verified;
	}

	public String getAccount() {
		return this.account;
	}
}

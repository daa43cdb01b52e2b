/*
 * Settable holder; getCompanyName returns the value given to setMerchant, and the phone pair works
 * the same way.
 */
package com.nd.commplatform.entry;
/**
 * The service provider of the host app: merchant name and service phone.
 */
public class NdAppServProInfo {
	private String merchant;
	private String servicePhone;

	public String getCompanyName() {
		return merchant;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}

	public String getServicePhone() {
		return servicePhone;
	}

	public void setServicePhone(String servicePhone) {
		this.servicePhone = servicePhone;
	}
}

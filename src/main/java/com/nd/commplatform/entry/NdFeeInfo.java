/*
 * Mutable holder; getFlag returns the value given to setFeeType, while currencyType and limited
 * can be set but are not read back here. consumer and subscribe are independent, and either one
 * stays null until it is set.
 */
package com.nd.commplatform.entry;
/**
 * How a product is charged: fee type flags (bit 2 subscription, bit 4 consumer limits), currency and limits.
 */
public class NdFeeInfo {
	private NdFeeInfoConsumer consumer;
	private NdFeeInfoSubscribe subscribe;
	private NdVirtualCurrency.NdVirtualCurrencyType currencyType;
	private int feeType;
	private boolean limited;

	public NdFeeInfoConsumer getConsumer() {
		return consumer;
	}

	public void setConsumer(NdFeeInfoConsumer consumer) {
		this.consumer = consumer;
	}

	public NdFeeInfoSubscribe getSubscribe() {
		return subscribe;
	}

	public void setSubscribe(NdFeeInfoSubscribe subscribe) {
		this.subscribe = subscribe;
	}

	public void setCurrencyType(NdVirtualCurrency.NdVirtualCurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	public int getFlag() {
		return feeType;
	}

	public void setFeeType(int feeType) {
		this.feeType = feeType;
	}

	public void setLimited(boolean limited) {
		this.limited = limited;
	}
}

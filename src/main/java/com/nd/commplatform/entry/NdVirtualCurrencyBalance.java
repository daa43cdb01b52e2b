/*
 * Pairs an amount, kept as a double, with the currency it is counted in. setVirtualCurrency fills
 * the field that getCurrency returns.
 */
package com.nd.commplatform.entry;
/**
 * The user's balance in one virtual currency.
 */
public class NdVirtualCurrencyBalance {
	private double balance;
	private NdVirtualCurrency currency;

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public NdVirtualCurrency getCurrency() {
		return currency;
	}

	public void setVirtualCurrency(NdVirtualCurrency currency) {
		this.currency = currency;
	}
}

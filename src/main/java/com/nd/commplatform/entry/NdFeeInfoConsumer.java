/*
 * Setter and getter names differ: setBuyLimitPerUser feeds getBuyLimit, setLimitTimePeriod feeds
 * getBuyTimes, and setStockCount feeds getStock.
 */
package com.nd.commplatform.entry;
/**
 * Buy limits of a consumable product.
 */
public class NdFeeInfoConsumer {
	private int buyLimit;
	private String[] limitTimePeriod;
	private int stock;

	public int getBuyLimit() {
		return buyLimit;
	}

	public void setBuyLimitPerUser(int buyLimit) {
		this.buyLimit = buyLimit;
	}

	/**
	 * Returns the stored array itself, so changes made to it show up in this object.
	 */
	public String[] getBuyTimes() {
		return limitTimePeriod;
	}

	public void setLimitTimePeriod(String[] limitTimePeriod) {
		this.limitTimePeriod = limitTimePeriod;
	}

	public int getStock() {
		return stock;
	}

	public void setStockCount(int stock) {
		this.stock = stock;
	}
}

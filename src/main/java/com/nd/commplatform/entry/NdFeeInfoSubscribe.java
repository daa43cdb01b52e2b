/*
 * setAuthCntPerGoods feeds getUseCount and setTimeLong feeds getValidDays; both return 0 until
 * set.
 */
package com.nd.commplatform.entry;
/**
 * Use count and valid days of a subscription product.
 */
public class NdFeeInfoSubscribe {
	private int useCount;
	private int validDays;

	public int getUseCount() {
		return useCount;
	}

	public void setAuthCntPerGoods(int useCount) {
		this.useCount = useCount;
	}

	public int getValidDays() {
		return validDays;
	}

	public void setTimeLong(int validDays) {
		this.validDays = validDays;
	}
}

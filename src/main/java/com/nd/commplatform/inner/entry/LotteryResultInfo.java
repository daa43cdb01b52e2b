/*
 * Two strings read back under other names: getTitle returns prize and getMessage returns result.
 */
package com.nd.commplatform.inner.entry;
/**
 * The outcome of the bind-phone lottery: the prize and the result text.
 */
public class LotteryResultInfo {
	private String prize;
	private String result;

	public String getTitle() {
		return prize;
	}

	public void setPrize(String prize) {
		this.prize = prize;
	}

	public String getMessage() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}

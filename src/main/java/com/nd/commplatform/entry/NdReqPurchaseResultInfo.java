/*
 * Stores a purchase answer's code, text, serial and canBuy flag. Success is not stored: it is
 * worked out from the code each time.
 */
package com.nd.commplatform.entry;
/**
 * The answer to a purchase request: result code and text, whether the user may buy, and the order serial.
 */
public class NdReqPurchaseResultInfo {
	private int errorCode;
	private String errorDesc;
	private String orderSerial;
	/**
	 * Set on its own through setCanBuy and never tied to errorCode.
	 */
	private boolean canBuy;

	public boolean isSuccess() {
		// Success means errorCode is exactly 0; a code of 3 makes this false whatever canBuy
		// holds.
		return errorCode == 0;
	}

	public int getResultCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	public String getSerial() {
		return orderSerial;
	}

	public void setOrderSerial(String orderSerial) {
		this.orderSerial = orderSerial;
	}

	public boolean isCanBuy() {
		return canBuy;
	}

	public void setCanBuy(boolean canBuy) {
		this.canBuy = canBuy;
	}
}

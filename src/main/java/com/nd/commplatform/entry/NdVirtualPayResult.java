/*
 * Holds a payment answer's code, text, order serial and two flags. Unlike NdReqPurchaseResultInfo,
 * it stores success as its own field instead of working it out from the code. The serial and
 * success have setters only.
 */
package com.nd.commplatform.entry;
/**
 * The answer to a virtual-currency payment.
 */
public class NdVirtualPayResult {
	private int errorCode;
	private String errorDesc;
	private String orderSerial;
	private boolean canBuy;
	private boolean success;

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

	public void setOrderSerial(String orderSerial) {
		this.orderSerial = orderSerial;
	}

	public boolean isCanBuy() {
		return canBuy;
	}

	public void setCanBuy(boolean canBuy) {
		this.canBuy = canBuy;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}

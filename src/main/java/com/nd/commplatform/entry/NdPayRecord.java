/*
 * Holds one purchase in fields filled by setters and read back under other names: getOrderId
 * returns serial, getDate returns payTime, getNumber returns productCount and getAmount returns
 * price.
 */
package com.nd.commplatform.entry;
import com.nd.commplatform.constant.ConstantParam;
/**
 * One consume record of the host app.
 */
public class NdPayRecord {
	private String serial;
	/**
	 * Kept as a string and not parsed here.
	 */
	private String payTime;
	/**
	 * Has only a setter in this class.
	 */
	private String productId;
	private String productName;
	private int productCount;
	/**
	 * The double that getAmount returns.
	 */
	private double price;

	/** The records are the host app's own, so its name is the one the platform gave at start-up. */
	public String getAppName() {
		return ConstantParam.orderId;
	}

	public String getOrderId() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getDate() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getNumber() {
		return productCount;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	public double getAmount() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}

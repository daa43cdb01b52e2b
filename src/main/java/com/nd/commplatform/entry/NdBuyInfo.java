/*
 * Mutable purchase holder whose getters are named differently from their setters: setPrice feeds
 * getProductPrice, setOriginPrice feeds getProductOriginalPrice, and setCount feeds
 * getProductCount. No total is computed here; a caller multiplies price by count, so 2.5 and 4
 * give 10.0. Because the class is Serializable, all seven fields travel when it is put into an
 * Intent.
 */
package com.nd.commplatform.entry;
/**
 * One purchase: product, price, count and the caller's order serial. Travels in an Intent extra.
 */
public class NdBuyInfo implements java.io.Serializable {
	private String cooOrderSerial;
	private String productId;
	private String productName;
	private double price;
	private double originPrice;
	private int count;
	private String payDescription;

	public String getCooOrderSerial() {
		return cooOrderSerial;
	}

	public void setCooOrderSerial(String cooOrderSerial) {
		this.cooOrderSerial = cooOrderSerial;
	}

	public String getProductId() {
		return productId;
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

	public double getProductPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getProductOriginalPrice() {
		return originPrice;
	}

	public void setOriginPrice(double originPrice) {
		this.originPrice = originPrice;
	}

	public int getProductCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getPayDescription() {
		return payDescription;
	}

	public void setPayDescription(String payDescription) {
		this.payDescription = payDescription;
	}
}

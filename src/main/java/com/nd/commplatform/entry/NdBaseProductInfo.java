/*
 * Both fields are protected and have no setters, so only subclasses or this package fill them.
 */
package com.nd.commplatform.entry;

/**
 * Id and pay description of a product.
 */
public class NdBaseProductInfo {
	protected String productId;
	protected String payDescription;

	public String getProductId() {
		return productId;
	}

	public String getPayDescription() {
		return payDescription;
	}
}

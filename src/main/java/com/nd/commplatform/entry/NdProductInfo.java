/*
 * Adds a store product's name, description, fee info, icon checksum, prices, unit and category to
 * NdBaseProductInfo. The product id is kept in the base class, and setProductId writes that
 * inherited field directly.
 */
package com.nd.commplatform.entry;
/**
 * A product of the virtual store.
 */
public class NdProductInfo extends NdBaseProductInfo {
	private String productName;
	private String description;
	private NdFeeInfo feeInfo;
	/**
	 * Stored and returned unchanged.
	 */
	private String iconChecksum;
	private double originPrice;
	/**
	 * Set independently of originPrice; nothing here compares the two prices.
	 */
	private double salePrice;
	private String unit;
	private String cateId;

	/**
	 * Writes the inherited productId field, so the base class must keep that field visible to this
	 * subclass.
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Fills description, which getDescription returns.
	 */
	public void setGoodsDesc(String description) {
		this.description = description;
	}

	public NdFeeInfo getFeeInfo() {
		return feeInfo;
	}

	public void setFeeInfo(NdFeeInfo feeInfo) {
		this.feeInfo = feeInfo;
	}

	public String getIconChecksum() {
		return iconChecksum;
	}

	public void setIconChecksum(String iconChecksum) {
		this.iconChecksum = iconChecksum;
	}

	public double getOriginPrice() {
		return originPrice;
	}

	public void setOriginPrice(double originPrice) {
		this.originPrice = originPrice;
	}

	public double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * The category id has only a setter here.
	 */
	public void setCateId(String cateId) {
		this.cateId = cateId;
	}
}

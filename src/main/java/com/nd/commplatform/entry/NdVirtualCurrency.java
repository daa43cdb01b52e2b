/*
 * Describes a currency by name, unit, a type from the nested enum and an int ratio. Type is null
 * until set, and ratio has only a setter.
 */
package com.nd.commplatform.entry;
/**
 * A virtual currency: the platform's bean or the app's custom one.
 */
public class NdVirtualCurrency {
	private String name;
	private String unit;
	private NdVirtualCurrencyType type;
	/**
	 * An int, so only whole-number ratios can be held.
	 */
	private int ratio;

	public enum NdVirtualCurrencyType {
		CUSTOM, BEAN91
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public NdVirtualCurrencyType getType() {
		return type;
	}

	public void setType(NdVirtualCurrencyType type) {
		this.type = type;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}
}

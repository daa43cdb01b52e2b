/*
 * One recharge entry filled by setters. getDate returns rechargeTime and getType returns
 * rechargeType, both as strings that are never parsed here. recordId has only a setter.
 */
package com.nd.commplatform.entry;
/**
 * One recharge record.
 */
public class NdReChargingRecord {
	private String recordId;
	private String rechargeTime;
	private String rechargeType;
	/**
	 * A double, the value getAmount returns.
	 */
	private double amount;

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getDate() {
		return rechargeTime;
	}

	public void setRechargeTime(String rechargeTime) {
		this.rechargeTime = rechargeTime;
	}

	public String getType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}
}

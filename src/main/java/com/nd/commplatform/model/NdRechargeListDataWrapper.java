/*
 * Read accessors over one recharge record: the date serves as title, the record type as details,
 * plus the amount; each needs setRecord called first.
 */
package com.nd.commplatform.model;

import com.nd.commplatform.entry.NdReChargingRecord;

public class NdRechargeListDataWrapper {
	protected NdReChargingRecord record;
	
	public double getAmount()
	{
		return record.getAmount();
	}
	
	public void setRecord(NdReChargingRecord record) {
		this.record = record;
	}
	
	protected String getDetails() {
		return record.getType();
	}
	
	protected String getTitle() {
		return record.getDate();
	}
}

/*
 * Read accessors over one pay record: product name as title, date as details, and amount, each
 * read from the record set by setRecord.
 */
package com.nd.commplatform.model;

import com.nd.commplatform.entry.NdPayRecord;

public class NdPayRecordListDataWrapper {
	protected NdPayRecord record;
	
	protected String getTitle(){
		return record.getProductName();
	}
	
	protected String getDetails()
	{
		return record.getDate();
	}
	
	public double getAmount()
	{
		return record.getAmount();
	}
	
	public void setRecord(NdPayRecord record) {
		this.record = record;
	}
}

/*
 * Holds a user's name, id card number and status in plain fields. The setters have other names
 * than the getters, so code filling this record calls setRealNameFormat, setIdCardFormat and
 * setRealNameStatus.
 */
package com.nd.commplatform.entry;
/**
 * The real-name (id card) record of the user and its audit status.
 */
public class NdIdCardInfo {
	private String name;
	private String idCardNumber;
	/**
	 * Stays 0 until setRealNameStatus is called.
	 */
	private int status;

	public String getName() {
		return name;
	}

	public void setRealNameFormat(String name) {
		this.name = name;
	}

	public String getIdCardNumber() {
		return idCardNumber;
	}

	public void setIdCardFormat(String idCardNumber) {
		this.idCardNumber = idCardNumber;
	}

	public int getStatus() {
		return status;
	}

	public void setRealNameStatus(int status) {
		this.status = status;
	}
}

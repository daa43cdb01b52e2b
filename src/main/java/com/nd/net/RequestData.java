/*
 * Mutable holder for a byte payload; the array is stored, not copied.
 */
package com.nd.net;

public class RequestData {
	private byte[] data;

	public void setData(byte[] data) {
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}
}

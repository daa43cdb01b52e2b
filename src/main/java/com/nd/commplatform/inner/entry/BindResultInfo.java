/*
 * Holds the outcome of a bind request as a success flag and a message, set and read through plain
 * accessors with no checks.
 */
package com.nd.commplatform.inner.entry;

public class BindResultInfo {
	private boolean success;
	private String message;

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccess(boolean isSuccess) {
		this.success = isSuccess;
	}

	public boolean isSuccess() {
		return this.success;
	}

	public String getMessage() {
		return this.message;
	}
}

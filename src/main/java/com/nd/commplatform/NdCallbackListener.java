/*
 * Holds a cancel flag, a caller tag and an error tip next to a no-op callback; the class itself
 * never calls callback or reads the flag.
 */
package com.nd.commplatform;

/**
 * Result listener of every SDK call. Subclasses override {@link #callback(int, Object)}; the act that served the
 * call stores the server's result text first ({@link #setResult}), shown by HttpToast as the error tip.
 */
public class NdCallbackListener<T> {

	/**
	 * cancel only sets this and nothing here clears it, so a canceled listener stays canceled.
	 */
	private boolean canceled;
	private Object callbackTag;
	private String errorTip;
	private Object platform;

	public void callback(int code, T data) {
	}

	public void cancel() {
		canceled = true;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public Object getCallbackTag() {
		return callbackTag;
	}

	public void setCallbackTag(Object callbackTag) {
		this.callbackTag = callbackTag;
	}

	/**
	 * Stored in errorTip, so getErrorTip returns the last text set here, or null if none has been
	 * set.
	 */
	public void setResult(String result) {
		errorTip = result;
	}

	public String getErrorTip() {
		return errorTip;
	}

	public void setPlatform(Object platform) {
		this.platform = platform;
	}
}

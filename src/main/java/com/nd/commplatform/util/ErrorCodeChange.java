package com.nd.commplatform.util;

/**
 * Turns a server result code into the SDK's public code: the server answers with positive codes, the public
 * codes (HttpToast.getErrorMessage) are the same numbers negated; 0 and the SDK's own negative codes pass as they are.
 */
public class ErrorCodeChange {

	public static int convert(int code) {
		return code > 0 ? -code : code;
	}
}

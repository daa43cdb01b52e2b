/*
 * Maps one result code to the code the SDK reports, using a fixed table for four sign-in codes and
 * a sign flip for everything else.
 */
package com.nd.commplatform.util;

/**
 * Turns a server result code into the SDK's public code: the server answers with positive codes, the public
 * codes (HttpToast.getErrorMessage) are the same numbers negated; 0 and the SDK's own negative codes pass as they are.
 * The sign-in results are the exception: LoginAct's 2001 (unreadable), 2002 (no account), 2003 (wrong password) are
 * -102..-104, and RegistAct's 3001 (unreadable) is -106, the codes the login and register views handle.
 */
public class ErrorCodeChange {

	public static int convert(int code) {
		switch (code) {
		case 2001: return -102;
		case 2002: return -103;
		case 2003: return -104;
		case 3001: return -106;
		// For example, 5 becomes -5, while -3 and 0 are returned unchanged, so converting a code
		// twice gives the same result.
		default: return code > 0 ? -code : code;
		}
	}
}

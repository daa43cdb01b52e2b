/*
 * Three login states; in declaration order NotLogin has ordinal 0, GuestLogin 1 and AccountLogin
 * 2.
 */
package com.nd.commplatform.entry;

public enum NdLoginStatus {
	NotLogin, GuestLogin, AccountLogin
}

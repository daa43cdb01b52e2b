/*
 * Immutable: the value is set once in the constructor and only read afterwards.
 */
package com.nd.commplatform.entry;
/**
 * Whether a pay password is asked for (1) or not (0).
 */
public class NDCanPayPassword {
	private int canPayPassword;

	public NDCanPayPassword(int canPayPassword) {
		this.canPayPassword = canPayPassword;
	}

	public int getCanPayPassword() {
		return canPayPassword;
	}

}

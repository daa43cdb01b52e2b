/*
 * Bundles the friend-add permission and the pay-password value, each held as its own type, with an
 * int flag. The flag has only a setter, and this class gives its values no meaning.
 */
package com.nd.commplatform.entry;
/**
 * The user's friend-add and pay-password settings, and whether the account has a password.
 */
public class NdPermission {
	private NdAddFriendPermission addFriendPermission;
	private NDCanPayPassword canPayPassword;
	/**
	 * Written only by setCanPassword; 0 until that is called.
	 */
	private int canPassword;

	public void setCanPassword(int flag) {
		canPassword = flag;
	}

	public NdAddFriendPermission getAddFriendPermission() {
		return addFriendPermission;
	}

	public void setAddFriendPermission(NdAddFriendPermission addFriendPermission) {
		this.addFriendPermission = addFriendPermission;
	}

	public NDCanPayPassword getCanPayPassword() {
		return canPayPassword;
	}

	public void setCanPayPassword(NDCanPayPassword canPayPassword) {
		this.canPayPassword = canPayPassword;
	}
}

/*
 * getCanAdd and setCanAdd read and write flag; uin can be set but has no getter here.
 */
package com.nd.commplatform.entry;
/**
 * Who may add the user as a friend (flag) for one user.
 */
public class NdAddFriendPermission {
	private int flag;
	private String uin;

	public int getCanAdd() {
		return flag;
	}

	public void setCanAdd(int flag) {
		this.flag = flag;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}
}

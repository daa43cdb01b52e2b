/*
 * Declaration order sets ordinal(), from PersionInfo at 0 to About at 9.
 */
package com.nd.commplatform.entry;

/**
 * The items of the user-centre menu.
 */
public enum NdConfigItemEnum {
	PersionInfo, SwitchAccount, PermissionSet, PermitManage, Bean91Charge, SystemMessage, RechargeConsum_Recode,
	CheckUpdate, Feedback, About
}

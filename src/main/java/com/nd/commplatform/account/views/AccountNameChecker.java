/*
 * Checks a candidate account name and returns 0 or one of the negative codes listed on
 * validateAccountName, stopping at the first rule that fails. Names without '@' must be 4 to 70
 * lowercase letters or digits. Names with '@' are lowercased first and may also use '-', '_' and
 * '.', but need exactly one '@' and none of these symbols at either end.
 */
package com.nd.commplatform.account.views;

class AccountNameChecker {

    // 用户帐号不满足的条件会返回一个负值，满足则返回0，返回值的含义：
    // 0：帐号名满足规则;
    // -1: 帐号为空；
    // -2：不符合长度要求（长度必须4～70）；
    // -3：含有特殊字符；
    // -4：含有多个@字符；
    // -5：以特殊字符开头；
    // -6：以特殊字符结尾
    public static int validateAccountName(String accountName) {
        int retVal = 0;
        // Leading and trailing whitespace is dropped before every check, so "  ab " counts as
        // length 2 and gets -2; a null name throws NullPointerException.
        String trimName = accountName.trim();

        if (0 == trimName.length()) {
            retVal = -1;
        } else {
            int atIndex = trimName.indexOf('@');
            if (atIndex < 0) {
            	int validLength = trimName.length();
                if (validLength < 4 || validLength > 70) {
                    retVal = -2;
                } else {
                    for (int i = 0; i < validLength; i++) {
                    	char c = trimName.charAt(i);
                    	if ((c >= '0' && c <= '9') ||
                            	(c >= 'a' && c <= 'z')) {
                    	} else {
                			return -3;
                    	}
                    }
                }
            } else {
            	trimName = trimName.toLowerCase();
            	int validLength = trimName.length();
                if (validLength < 4 || validLength > 70) {
                    retVal = -2;
                } else {
                    for (int i = 0; i < validLength; i++) {
                    	char c = trimName.charAt(i);
                    	if ((c >= '0' && c <= '9') ||
                            	(c >= 'a' && c <= 'z') ||
                    			c == '-' || c == '_' || c == '@' || c == '.') {
                    	} else {
                			return -3;
                    	}
                    }
                    if (atIndex != trimName.lastIndexOf('@')) {
                		return -4;
                    }
                    // Reached only after every character passed the loop, so first and last are
                    // already from the allowed set.
                    char first = trimName.charAt(0);
                    char last = trimName.charAt(trimName.length() - 1);
                    if (first == '-' || first == '_' || first == '@' || first == '.') {
                		return -5;
                    } else if (last == '-' || last == '_' || last == '@' || last == '.') {
                		return -6;
                    }
                }
            }
        }

        return retVal;
    }
	
}

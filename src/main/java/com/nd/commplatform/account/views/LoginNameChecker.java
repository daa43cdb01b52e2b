/*
 * Applies the same rules as the account-name checker to a login name. It returns 0 when valid, -1
 * when empty after trimming, -2 for a length outside 4 to 70, -3 for a disallowed character, -4
 * for more than one '@', and -5 or -6 for a '-', '_', '@' or '.' at the start or end.
 */
package com.nd.commplatform.account.views;

class LoginNameChecker {

    public static int validateLoginName(String loginName) {
        int retVal = 0;
        String trimName = loginName.trim();

        if (0 == trimName.length()) {
            retVal = -1;
        } else {
            int atIndex = trimName.indexOf('@');
            // Without '@' only lowercase letters and digits pass and case is kept, so "abc1"
            // returns 0 but "Abc1" returns -3.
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
                    // atIndex is the first '@' and lastIndexOf gives the last, so they differ only
                    // when two or more are present; for example, "a@b@c" returns -4.
                    if (atIndex != trimName.lastIndexOf('@')) {
                		return -4;
                    }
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

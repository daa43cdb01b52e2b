/*
 * Declares an empty SignUtils class with no members.
 */
package com.nd.commplatform.pay.alipay;

public class SignUtils {
}

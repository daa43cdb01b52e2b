/*
 * Splits the raw string on semicolons and keeps the status value with its braces removed. For
 * example, "resultStatus={9000};memo={}" leaves resultStatus as "9000". The field stays null for
 * null input or when no part starts with the key.
 */
package com.nd.commplatform.pay.alipay;

/**
 * An Alipay result string, "resultStatus={9000};memo={...};result={...}", with its status code picked out.
 */
public class Result {

	public String resultStatus;

	public Result(String raw) {
		if (raw == null)
			return;
		for (String part : raw.split(";")) {
			if (part.startsWith("resultStatus=")) {
				// If more than one status part appears, the last one wins.
				resultStatus = part.substring("resultStatus=".length()).replace("{", "").replace("}", "");
			}
		}
	}
}

/*
 * Builds the two lookup tables of the standard Base64 alphabet in a static initializer:
 * ENCODE_TABLE maps each 6-bit value 0–63 to its character, and DECODE_TABLE maps ASCII codes back
 * to those values, with '=' held as the padding character.
 */
package com.nd.commplatform.pay.alipay;

public final class Base64 {
	private static char PAD_CHAR = '=';
	private static byte[] DECODE_TABLE = new byte[128];
	private static char[] ENCODE_TABLE = new char[64];
	
	static {
		int i, j;
		
		// Every ASCII code starts as 0xff so that any character outside the alphabet can be
		// recognised as invalid; the loops below overwrite only the 64 valid entries, e.g. 'a'
		// becomes 26 and '0' becomes 52.
		for (i = 0; i < DECODE_TABLE.length; i++) {
			DECODE_TABLE[i] = (byte) 0xff;
		}
		
		for (i = 'Z'; i >= 'A'; i--) {
			DECODE_TABLE[i] = (byte)(i - 'A'); 
		}
		
		for (i = 'z'; i >= 'a'; i--) {
			DECODE_TABLE[i] = (byte)(i - 'a' + 26);
		}
		
		for (i = '9'; i >= '0'; i--) {
			DECODE_TABLE[i] = (byte)(i - '0' + 52);
		}
		
		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;
		
		for (i = 0; i <= 25; i++) {
			ENCODE_TABLE[i] = (char)('A' + i);
		}

		for (i = 26, j = 0; i <= 51; i++, j++) {
			ENCODE_TABLE[i] = (char)('a' + j);
		}
		
		for (i = 52, j = 0; i <= 61; i++, j++) {
			ENCODE_TABLE[i] = (char)('0' + j);
		}
		
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}
}

/*
 * Each byte becomes two digits, high nibble first, and decode reverses this two characters at a
 * time.
 */
package lib.crypto.codec.util;

/**
 * Hex text form of bytes (lower case), used for cipher output sent as text or stored in preferences.
 */
public final class TextCodec {

	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	public static String encode(byte[] data) {
		char[] out = new char[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			// The 0xf mask undoes sign extension of negative bytes: -1 (0xFF) gives 'f','f', and
			// 0x0A gives '0','a'.
			out[2 * i] = DIGITS[(data[i] >> 4) & 0xf];
			out[2 * i + 1] = DIGITS[data[i] & 0xf];
		}
		return new String(out);
	}

	/** @throws IllegalArgumentException if the text is not hex of even length */
	public static byte[] decode(String text) {
		if (text.length() % 2 != 0) {
			throw new IllegalArgumentException("odd hex length");
		}
		byte[] out = new byte[text.length() / 2];
		for (int i = 0; i < out.length; i++) {
			// Character.digit also accepts upper-case letters, so "AF" decodes like "af". It
			// returns -1 for any other character, which the check below rejects; empty text gives
			// an empty array.
			int hi = Character.digit(text.charAt(2 * i), 16), lo = Character.digit(text.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0) {
				throw new IllegalArgumentException("not hex: " + text);
			}
			out[i] = (byte) (hi << 4 | lo);
		}
		return out;
	}
}

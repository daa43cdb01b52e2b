/*
 * Turns bytes into standard Base64 text and back with java.util.Base64; decode throws
 * IllegalArgumentException on malformed input.
 */
package app.codec.data.util;

import java.util.Base64;

/**
 * Base64 text form of binary data (icons, photos, the MAC) in the platform's JSON and preferences.
 */
public final class DataCodec {

	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String text) {
		return Base64.getDecoder().decode(text);
	}
}

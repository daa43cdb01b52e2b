/*
 * Hashes the bytes with MD5 into 16 bytes, which TextCodec turns into 32 hex characters.
 */
package lib.crypto.codec.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of bytes as 32 lower-case hex chars: the packet check fragment (HttpRequest/HttpResponse)
 * and the file-name-safe keys of the local caches.
 */
public final class ByteEncoder {

	public static String encode(byte[] data) {
		try {
			return TextCodec.encode(MessageDigest.getInstance("MD5").digest(data));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so the checked exception is rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
	}
}

/*
 * Each instance keeps one raw key and builds a fresh Cipher on every call, so no cipher state
 * carries over between calls. The string and byte-array entry points all funnel into run,
 * differing only in mode. Padding rounds the output up to the next multiple of 8 bytes, so 5 bytes
 * encrypt to 8 and 8 bytes to 16.
 */
package lib.crypto.codec.util;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's one symmetric cipher: DES/ECB/PKCS5Padding keyed by the first 8 bytes of the key (callers pass
 * keys of 8 chars or more, no IV, and catch exactly the javax.crypto padding/block/key exceptions). It
 * encrypts the platform packet bodies (modes 2 and 3) and the locally stored data.
 */
public class SymmetricCipher {

	/**
	 * The array passed in is stored as is, so a later change by the caller changes the key.
	 */
	private final byte[] key;

	public SymmetricCipher(String key) {
		// The key bytes come from the platform default charset, while encrypt(String) encodes its
		// text as UTF-8.
		this(key.getBytes());
	}

	public SymmetricCipher(byte[] key) {
		this.key = key;
	}

	/** One-shot encryption with the given key; a failure gives null. */
	public static byte[] encrypt(String key, byte[] data) {
		try {
			// data is a byte array, so this calls the instance encrypt(byte[]) and not the String
			// overload.
			return new SymmetricCipher(key).encrypt(data);
		} catch (GeneralSecurityException e) {
			return null;
		}
	}

	public byte[] encrypt(String text) throws InvalidKeyException, NoSuchPaddingException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
		try {
			return encrypt(text.getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public byte[] encrypt(byte[] data) throws InvalidKeyException, NoSuchPaddingException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
		return run(Cipher.ENCRYPT_MODE, data);
	}

	public byte[] decrypt(byte[] data) throws InvalidKeyException, NoSuchPaddingException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
		return run(Cipher.DECRYPT_MODE, data);
	}

	private byte[] run(int mode, byte[] data) throws InvalidKeyException, NoSuchPaddingException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		// DESKeySpec throws InvalidKeyException for a key shorter than 8 bytes; decrypting data
		// whose length is not a multiple of 8 throws IllegalBlockSizeException at doFinal.
		cipher.init(mode, new SecretKeySpec(new DESKeySpec(key).getKey(), "DES"));
		return cipher.doFinal(data);
	}
}

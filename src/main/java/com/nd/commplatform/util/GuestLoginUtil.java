/*
 * Reads and deletes a guest UIN kept in an app-private file whose name is built from the device
 * id, the package name and a suffix. File contents are decrypted, then must start with the prefix
 * returned by Util.decode followed by a decimal number. Any missing, empty, unprefixed or
 * unparsable content yields 0. The file path is computed once and cached statically.
 */
package com.nd.commplatform.util;

import lib.crypto.codec.util.SymmetricCipher;
import lib.crypto.codec.util.ByteEncoder;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

public class GuestLoginUtil {
	/**
	 * Cached for the life of the process; the first Context passed fixes it.
	 */
	private static String path = null;

	public static int getGuestUin(Context context) {
		int ret = 0;
		try {
			byte[] data = readFile(getGuestFilePath(context));
			if (data == null || data.length == 0) {
				return ret;
			}
			// The file is read and decrypted a second time here.
			String fileContent = new String(readFile(getGuestFilePath(context)));
			String keyStr = Util.decode("988A9A8C8BA08A9691C5");
			if (fileContent.startsWith(keyStr)) {
				// A parse failure is swallowed, so ret stays 0.
				ret = Integer.parseInt(fileContent.substring(keyStr.length()));
			}
		} catch (Exception e) {
		}
		return ret;
	}

	private static String encode(byte[] data) {
		String str = null;
		if (data != null) {
			new ByteEncoder();
			str = ByteEncoder.encode(data);
		}
		return str;
	}

	// Reads the whole file and decrypts it; returns the raw bytes if decryption fails
	private static byte[] readFile(String filePath) {
		byte[] encrypData = null;
		byte[] data = null;
		try {
			FileInputStream fin = new FileInputStream(new File(filePath));
			byte[] temp = new byte[1024];
			int length = 0;
			while (true) {
				length = fin.read(temp);
				if (length == -1)
					break;
				// Each chunk is appended by allocating exactly the combined length.
				if (data == null) {
					data = new byte[length];
					System.arraycopy(temp, 0, data, 0, length);
				} else {
					byte[] buffer = new byte[data.length + length];
					System.arraycopy(data, 0, buffer, 0, data.length);
					System.arraycopy(temp, 0, buffer, data.length, length);
					data = buffer;
				}
			}

			encrypData = data;
			if (encrypData != null && encrypData.length > 0) {
				SymmetricCipher cipher = new SymmetricCipher("GUEST_CIPHER_KEY");
				try {
					return cipher.decrypt(encrypData);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// When decryption throws, the raw file bytes are returned instead.
				return encrypData;
			} else {
				return null;
			}
		} catch (Exception e) {
		}
		return encrypData;
	}

	public static void deleteGuestFile(Context context) {
		File file = new File(getGuestFilePath(context));
		if (file.exists()) {
			file.delete();
		}
	}

	private static String getGuestFilePath(Context context) {
		if (path == null) {
			// Mode 0 is Context.MODE_PRIVATE.
			File dir = context.getDir("guest_uin", 0);
			String fileName = encode(new StringBuilder()
					.append(Util.getDeviceId(context))
					.append(context.getPackageName())
					.append("_guest_uin")
					.toString().getBytes());
			fileName += ".txt";
			File file = new File(dir, fileName);
			path = file.getAbsolutePath();
		}
		return path;
	}
}

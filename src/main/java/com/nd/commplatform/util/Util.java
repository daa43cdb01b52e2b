/*
 * Collects stateless helpers that other SDK code calls directly. The only shared state is the
 * preferences file named by KEY_PREFS, written by savePublicKey and read by encryptData, and
 * ConstantParam.cachedData, which clearCache drops. encodeData and decodeData are inverses: bytes
 * deflated by one come back unchanged from the other. Device facts are read from Build,
 * Settings.Secure and the display metrics on each call, with nothing cached.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.codec.data.util.DataCodec;

import com.nd.commplatform.constant.ConstantParam;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;

/**
 * The SDK's static helpers: packet body transforms (mode 1 = zlib deflate, mode 4 = RSA with the public key the
 * server sends), the session cipher key, device facts and the hidden-string helper.
 */
public class Util {

	/**
	 * getCipherKey hands this constant back unchanged on every call.
	 */
	private static final String CIPHER_KEY = "nd91sdkk";
	private static final String KEY_PREFS = "nd_public_key";

	/** Hidden-string helper: no decoder here, the text is handed back as given. */
	public static String decode(String text) {
		return text;
	}

	public static String getCipherKey() {
		return CIPHER_KEY;
	}

	public static byte[] encodeData(byte[] data) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DeflaterOutputStream deflater = new DeflaterOutputStream(out);
		deflater.write(data);
		// Closing finishes the deflate stream and writes its trailer; reading the buffer before
		// close would give truncated data that decodeData cannot inflate.
		deflater.close();
		return out.toByteArray();
	}

	public static byte[] decodeData(byte[] data) throws IOException {
		InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// Reads until read returns -1 at the end of the inflated data; input that is not zlib data
		// makes read throw ZipException, an IOException.
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	public static void savePublicKey(Context context, String key) {
		// commit writes synchronously, so a following encryptData call on any thread sees the new
		// key.
		context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE).edit().putString("PubKey", key).commit();
	}

	public static byte[] encryptData(byte[] data, Context context) throws Exception {
		// Reads the key stored by savePublicKey; the bytes DataCodec decodes must be an X.509
		// SubjectPublicKeyInfo encoding or generatePublic throws.
		String key = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE).getString("PubKey", null);
		// With PKCS#1 v1.5 padding one doFinal takes at most the key length in bytes minus 11,
		// e.g. 117 bytes for a 1024-bit key; longer data makes doFinal throw.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE,
				KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(DataCodec.decode(key))));
		return cipher.doFinal(data);
	}

	public static Bitmap bytesToBitmap(byte[] data) {
		// A null array gives null, and bytes that are not an image also give null from
		// decodeByteArray.
		return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public static void clearCache() {
		ConstantParam.cachedData = null;
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * The context is not read; every caller gets Build.DEVICE.
	 */
	public static String getDeviceName(Context context) {
		return Build.DEVICE;
	}

	public static String getPhoneModel() {
		return Build.MODEL;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static int getPlatformVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static String getPlatformInfo() {
		return "Android " + Build.VERSION.RELEASE;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static boolean isSimCardPresent(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts, so a locked or absent SIM, or a device without a telephony
		// service, gives false.
		return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}
}

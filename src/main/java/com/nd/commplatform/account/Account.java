/*
 * Holds one saved account as a name and sign pair, and converts it to and from a JSON object whose
 * "name" and "sign" fields are stored encrypted and text-encoded. The JSONObject constructor and
 * toJson form the round trip, and any field that is empty or fails to encrypt or decrypt becomes
 * an empty string.
 */
package com.nd.commplatform.account;

import lib.crypto.codec.util.SymmetricCipher;
import lib.crypto.codec.util.TextCodec;

import android.text.TextUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class Account {
	private String name;
	private String sign;
	
	public Account(String name, String sign) {
		this.name = name;
		this.sign = sign;
	}
	
	/**
	 * Missing keys default to "", and decrypt returns "" for that without touching the cipher, so
	 * a partial object still yields an Account.
	 */
	public Account(JSONObject jsonObject) {
		this.name = decrypt(jsonObject.optString("name", ""));
		this.sign = decrypt(jsonObject.optString("sign", ""));
	}
	
	/**
	 * Encrypts the default-charset bytes of input with SymmetricCipher, then encodes the result
	 * with TextCodec. Every exception is printed and the method falls through to return "", so a
	 * caller cannot tell a failure from empty input.
	 */
	private static String encrypt(String input) {
		if (TextUtils.isEmpty(input)) {
			return "";
		}

		SymmetricCipher algor = new SymmetricCipher("{<?.@#)&^");
		try {
			byte[] outputBytes = algor.encrypt(input.getBytes());
			return TextCodec.encode(outputBytes);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return ""; 
	}
	
	/**
	 * Reverses encrypt by running TextCodec.decode and then SymmetricCipher.decrypt with the same
	 * key string. The key must match the one in encrypt, or stored names and signs come back
	 * unreadable or as "".
	 */
	private static String decrypt(String input) {
		if (TextUtils.isEmpty(input)) {
			return "";
		}
		SymmetricCipher algor = new SymmetricCipher("{<?.@#)&^");
		try {
			byte[] outputBytes = algor.decrypt(TextCodec.decode(input));
			return new String(outputBytes);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("name", encrypt(name));
		jsonObj.put("sign", encrypt(sign));
		return jsonObj;
	}
	
	/**
	 * Returns this instance when the name matches exactly, case included, and null otherwise. A
	 * null argument gives null.
	 */
	public Account matchAccount(String name) {
		if (!this.name.equals(name)) {
			return null;
		} else {
			return this;
		}
	}
	
	public String getName() {
		return name;
	}
	
	public String getSign() {
		return sign;
	}

	@Override
	public String toString() {
		return "Account [mName=" + name + ", mSign=" + sign + "]";
	}

}

/*
 * Splits a response into a 32-byte header and a body, and reads from the header an encryption
 * type, a two-byte result code, a four-byte echo value and a validation offset. verify compares
 * header bytes 8–11 with four characters of the encoded body at that offset. The body is decoded
 * only on demand: getString and getJsonArray call parseJson, which goes through getBodyString and
 * getDecodedBody and caches the result in json. All header work happens in the constructor, so
 * isValid, getSequence and getEcho only read stored fields.
 */
package com.nd.commplatform.http;

import lib.crypto.codec.util.SymmetricCipher;
import lib.crypto.codec.util.ByteCodec;
import lib.crypto.codec.util.ByteEncoder;

import com.nd.commplatform.util.Util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponse {

	private byte encryptType;
	private short resultCode;
	private int echo;
	private byte validCode;
	/**
	 * False unless verify sets it.
	 */
	private boolean valid;

	private byte[] head;
	private byte[] body;
	private JSONObject json;

	public HttpResponse(byte[] data) {
		head = new byte[32];
		body = null;
		json = null;
		parse(data);
	}

	private void parse(byte[] data) {

		// Short or null input leaves valid false, body null and every header field zero.
		if (data == null || data.length < 32) {
			valid = false;
			return;
		}
		body = new byte[data.length - 32];
		System.arraycopy(data, 0, head, 0, 32);
		System.arraycopy(data, 32, body, 0, body.length);

		// Header offsets: 0 type, 1–2 result code, 3–6 echo, 7 validation offset, 8–11 validation
		// characters.
		readEncryptType();
		readResultCode();
		readEcho();
		readValidateCode();
		verify();
	}

	private void verify() {
		// An empty body counts as valid with no comparison.
		if (body == null || body.length == 0) {
			valid = true;
			return;
		}

		String result = computeValidation();
		byte[] bytes = {head[8], head[9],head[10],head[11]};

		String vc = new String(bytes);
		// A null result never matches, so valid stays false. With validCode 5, encoded characters
		// 5–8 are compared with header bytes 8–11, ignoring case.
		if (vc.equalsIgnoreCase(result)) {
			valid = true;
		}

		return;
	}

	private String computeValidation() {

		String value = null;
		try {

			String encoded = ByteEncoder.encode(body);
			// validCode is a signed byte; a negative offset or one running past the end gives
			// null, as does any exception.
			if (encoded != null && validCode >= 0 && validCode + 4 <= encoded.length()) {
				value = encoded.substring(validCode, validCode + 4);
			}
		} catch (Exception e) {

		}
		return value;
	}

	private void readEncryptType() {
		encryptType = head[0];

	}

	private void readResultCode() {

		byte[] bytes = new byte[2];
		System.arraycopy(head, 1, bytes, 0, 2);
		resultCode = ByteCodec.bytesToShort(bytes);

	}

	private void readEcho() {
		byte[] bytes = new byte[4];
		System.arraycopy(head, 3, bytes, 0, 4);
		echo = ByteCodec.bytesToInt(bytes);
	}

	private void readValidateCode() {
		validCode = head[7];
	}

	public String getString(String key) {
		String value;
		try {

			// If parsing fails json stays null, so each later call parses again; a missing key or
			// a JSON null gives null.
			if (json == null) {
				parseJson();
			}
			if (json == null || json.isNull(key)) {
				value = null;
			} else {
				value = json.getString(key);

			}
		} catch (JSONException e) {
			e.printStackTrace();
			value = null;
		}
		return value;
	}

	public byte[] getDecodedBody() {

		byte[] newData = body;
		if (body != null && body.length != 0) {
			// Type 1 applies Util.decodeData, 2 the cipher, 3 the cipher then decodeData; other
			// types return the body unchanged. On any exception the raw body is returned.
			if (encryptType == 0) {
				newData = body;
			} else {

				try {
					SymmetricCipher cipher = new SymmetricCipher(Util.getCipherKey());

					if (encryptType == 1) {
						newData = Util.decodeData(body);
					}

					else if (encryptType == 2) {
						newData = cipher.decrypt(body);
					} else if (encryptType == 3) {
						newData = Util.decodeData(cipher.decrypt(body));
					} else {
						newData = body;
					}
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
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		} else {
			newData = body;
		}

		return newData;
	}

	/**
	 * 读取相应body的数据
	 */
	public String getBodyString() {

		String string = null;

		try {
			byte[] data = getDecodedBody();
			// An empty decoded body yields null, which makes parseJson return null.
			if (data != null && data.length != 0) {
				string = new String(data, "utf-8");
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return string;
	}

	public JSONArray getJsonArray(String key) {

		try {

			if (json == null) {
				parseJson();
			}
			if (json == null || json.isNull(key)) {
				return null;
			}

			final JSONArray jsarray = json.getJSONArray(key);
			return jsarray;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public JSONObject parseJson() {
		String string = getBodyString();
		if (string == null) {
			return null;
		}

		try {
			// On a parse error json keeps its earlier value, null the first time.
			json = new JSONObject(string);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	/** The header's result code, two bytes read unsigned (the callers test codes such as 54002 → -54002). */
	public int getSequence() {
		return resultCode & 0xFFFF;
	}

	public int getEcho() {
		return echo;
	}

	public boolean isValid() {
		return valid;
	}

}

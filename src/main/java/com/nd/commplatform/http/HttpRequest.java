/*
 * Assembles a binary request: a 64-byte header followed by an optional JSON body. The header's
 * first 32 bytes hold an action string; later bytes hold a version, key index, command, random
 * nonce, four characters taken from a key string, and an integer from ConstantParam. buildBody
 * serialises a map to UTF-8 JSON and transforms it according to encryptMode. It then builds the
 * header with the encoded transformed body as the key string and appends the body after the
 * header. All writes go into the single buffer field, which every buildRequest call reuses.
 */
package com.nd.commplatform.http;

import lib.crypto.codec.util.SymmetricCipher;
import lib.crypto.codec.util.ByteCodec;
import lib.crypto.codec.util.ByteEncoder;

import android.content.Context;

import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.util.Util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest {

	/**
	 * Layout: 0–31 action, 32–33 version, 34 key index, 35–36 command, 37 nonce, 38–41 key
	 * fragment, 42–45 integer; bytes 46–63 are never written.
	 */
	private byte[] buffer;
	private byte encryptMode;
	private short command;
	private Context context;

	public HttpRequest(byte encryptMode, short command, Context context) {
		buffer = new byte[32 + 32];
		this.encryptMode = 0;

		this.encryptMode = encryptMode;
		this.command = command;
		this.context = context;

	}

	/**
	 * With no key string the fragment bytes 38–41 keep whatever the buffer already holds.
	 */
	public byte[] buildRequest() {

		return buildRequest(null);
	}

	public byte[] buildRequest(String session) {

		writeAction(getBaseUrl());
		writeVersion((short) 1);
		setKeyIndex(encryptMode);
		writeCommand(command);
		// The nonce must come before writeKeyFragment because it is the fragment's start offset.
		int nonce = generateNonce();
		writeKeyFragment(session, nonce);
		writeAppKey();
		return buffer;
	}

	private String getBaseUrl() {

		// loggedIn decides which ConstantParam string is written as the action.
		return ConstantParam.loggedIn ? ConstantParam.pendingUrl 
				: ConstantParam.pendingToken;
	}

	private void writeAppKey() {

		byte[] bytes = ByteCodec.intToBytes(ConstantParam.pointsBalance);
		buffer[42] = bytes[0];
		buffer[43] = bytes[1];
		buffer[44] = bytes[2];
		buffer[45] = bytes[3];

	}

	/**
	 * Copies four characters of the key, starting at the nonce, into the header.
	 */
	private void writeKeyFragment(String key, int nonce) {

		// The string must reach nonce+4 characters: a nonce of 28 needs at least 32. Otherwise, or
		// for null, nothing is written.
		if (key == null || key.length() < nonce + 4) {
			return;
		}
		byte[] bytes = key.substring(nonce, nonce + 4).getBytes();
		buffer[38] = bytes[0];
		buffer[38 + 1] = bytes[1];
		buffer[38 + 2] = bytes[2];
		buffer[38 + 3] = bytes[3];
	}

	/**
	 * 随机生成nonce
	 * 
	 * @return random nonce
	 */
	private int generateNonce() {
		// Math.random() is below 1, so the truncated product is 0 to 28; the same value is stored
		// at byte 37 and used as the fragment offset.
		byte num = (byte) (Math.random() * 29);
		buffer[37] = num;
		return num;
	}

	private void writeCommand(short value) {

		byte[] bytes = ByteCodec.shortToBytes(value);
		buffer[35] = bytes[0];
		buffer[35 + 1] = bytes[1];

	}

	private void setKeyIndex(byte index) {
		// An index of -1 leaves byte 34 as it was.
		if (index != -1) {
			buffer[34] = index;
		}
	}

	private void writeVersion(short value) {

		byte[] bytes = ByteCodec.shortToBytes(value);
		buffer[32] = bytes[0];
		buffer[32 + 1] = bytes[1];

	}

	private void writeAction(String action) {

		if (action != null) {
			byte[] actionBytes = action.getBytes();
			// The string's default-charset bytes are copied from offset 0 at their full length.
			System.arraycopy(actionBytes, 0, buffer, 0, actionBytes.length);
		}

	}

	/**
	 * 该版本的构建body数据，用于请求body内的数据存储在一定数据组装成json格式字符串
	 */
	public byte[] buildBody(HashMap<String, String> map) {

		byte[] data = null;
		// Null when the map is null, empty, or fails to serialise; the request is then header
		// only.
		byte[] data2 = toJsonBytes(map);

		if (data2 != null) {
			data2 = encrypt(data2);
		}
		if (data2 == null || data2.length <= 0) {
			data = buildRequest();
		} else {
			data = buildRequest(ByteEncoder.encode(data2));
		}

		// The transformed body follows the 64-byte header: a 100-byte body gives a 164-byte
		// request.
		if (data2 != null) {
			int newLen = data.length + data2.length;
			byte[] newData = new byte[newLen];
			System.arraycopy(data, 0, newData, 0, data.length);
			System.arraycopy(data2, 0, newData, data.length, data2.length);
			data = newData;
		}

		return data;
	}

	public byte[] encrypt(byte[] data) {

		byte[] newData = data;
		// Mode 1 applies Util.encodeData, 2 the cipher, 3 encodeData then the cipher, 4
		// Util.encryptData with the context; other values return data unchanged. Any exception is
		// printed and data is returned as given.
		if (encryptMode != 0) {

			try {
				SymmetricCipher cipher = new SymmetricCipher(Util.getCipherKey());

				newData = data;
				if (encryptMode == 1) {
					newData = Util.encodeData(data);
				}

				else if (encryptMode == 2) {
					newData = cipher.encrypt(data);
				} else if (encryptMode == 3) {
					newData = cipher.encrypt(Util.encodeData(data));
				} else if (encryptMode == 4) {
					newData = Util.encryptData(data, context);
				} else {
					newData = data;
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
		} else {
			newData = data;
		}

		return newData;
	}

	/**
	 * 转化为json 格式字节数组
	 */
	private byte[] toJsonBytes(HashMap<String, String> dataMap) {

		byte[] bytes = null;
		// Each map entry becomes a string field of one JSON object.
		if (dataMap != null && dataMap.isEmpty() == false) {

			try {

				JSONObject json = new JSONObject();
				Iterator<Map.Entry<String, String>> iter = dataMap.entrySet()
						.iterator();

				while (iter.hasNext()) {
					Map.Entry<String, String> entry = iter.next();

					json.put(entry.getKey(), entry.getValue());
				}
				String string = json.toString();
				if (string.length() > 0) {
					bytes = string.getBytes("utf-8");
				}

			} catch (JSONException e1) {

				e1.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		return bytes;

	}

}

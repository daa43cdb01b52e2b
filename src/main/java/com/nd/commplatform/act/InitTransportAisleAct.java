/*
 * Opens a session with the server. start reads the IMEI, registers listeners and posts request
 * type 1, which carries device, screen and platform parameters, some of them encrypted with
 * SymmetricCipher and encoded with TextCodec. When the pause callback fires, checkCallerClasses
 * parses the reply. Result 0 or 1005 stores session fields in ConstantParam through saveSession.
 * Result 1002 triggers one public-key refresh and resend, guarded by canRetryKey. Each path
 * reports through handleResponse with a result code, and a complete listener also reports HTTP
 * status failures.
 */
package com.nd.commplatform.act;

import lib.crypto.codec.util.SymmetricCipher;
import lib.crypto.codec.util.TextCodec;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.ManageEmulatorIMEI;
import com.nd.commplatform.util.Util;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Initializes the session with the server.
 */
public class InitTransportAisleAct extends BaseAct {
	/**
	 * Operation id to the buffer the network layer fills. sendRequest adds the entry, and
	 * checkCallerClasses reads it.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	private CallbackHandler requestManager;

	private int requestId;
	private HttpResponse response;

	// reads the emulator IMEI
	private ManageEmulatorIMEI imeiManager;
	// whether the public key may still be refreshed and the request resent
	private boolean canRetryKey = true;

	// the emulator IMEI sent with the request
	private String imei = null;

	/**
	 * Returns null for null or blank input, such as "  ", which trims to "". It also returns null
	 * when encryption throws, because every exception is caught and printed. Otherwise it returns
	 * the TextCodec text of the cipher output under the key from Util.getCipherKey.
	 */
	private String encryptString(String origin) {
		String encrypted = null;
		// The cipher is built before the blank check, so Util.getCipherKey runs even for blank
		// input.
		SymmetricCipher cipher = new SymmetricCipher(Util.getCipherKey());

		if (origin == null || origin.trim().equals("".trim())) {
			return null;
		}

		try {
			encrypted = TextCodec.encode(cipher.encrypt(origin));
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

		return encrypted;

	}

	private String encryptBytes(byte[] origin) {
		String encrypted = null;

		if (origin == null) {
			return null;
		}

		byte[] temp = SymmetricCipher.encrypt(Util.getDeviceId(context), origin);
		encrypted = TextCodec.encode(temp);
		return encrypted;
	}

	private void registerListeners() {
		requestManager = new CallbackHandler();

		requestManager.setPauseListener(new CallbackHandler.OnPauseListener() {

			@Override
			public void onPause(int opId, int errorCode) {
				if (opId == requestId) {
					checkCallerClasses(opId);
				}

			}
		});

		requestManager.setProgressListener(new CallbackHandler.OnProgressListener() {

			@Override
			public void onProgress(int opId, int progress) {
				// Nonzero progress for the current request is reported as -2.
				if (progress != 0 && (opId == requestId)) {
					InitTransportAisleAct.this.handleResponse(true,response, -2,
							null);
				}

			}
		});

		// called up while the request encounters error
		requestManager.setErrorListener(new CallbackHandler.OnErrorListener() {

			@Override
			public void onError(int opId, int errorCode, Exception ex) {
				// The nonzero network error code itself is passed on as the result code.
				if (opId == requestId && errorCode != 0) {
					InitTransportAisleAct.this.handleResponse(true,response, errorCode,
							null);

				}

			}
		});


		// reports a failure for HTTP status codes outside 200..400
		requestManager.setCompleteListener(new CallbackHandler.OnCompleteListener() {

			@Override
			public void onComplete(int opId, final int status) {
				// Example: status 200 or 400 passes silently, while 199 or 401 is reported as -2.
				if (opId == requestId && (status<200 || status >400)) {
					InitTransportAisleAct.this.handleResponse(true,response, -2,
							null);
				}

			}
		});

	}


	/**
	 * Stores the public key sent by the server and resends the request.
	 */
	private void refreshPublicKey() {
		// Reads PubKey from the rejected reply, stores it through Util.savePublicKey, then posts a
		// fresh request. The new id replaces requestId, so later callbacks for the first request
		// are ignored.
		LogDebug.error("Login", "Public key is invalid!", this.context);
		String key = response.getString("PubKey");
		Util.savePublicKey(context, key);
		sendRequest();
	}

	private void checkCallerClasses(int opId) {
		RequestData requestData = pendingRequests.get(opId);

		// No data, or a reply that fails isValid, ends with code -3.
		if (requestData.getData() == null || requestData.getData().length == 0) {
			this.handleResponse(true,response, -3, null);
			return;
		}

		response = new HttpResponse(requestData.getData());

		if (!response.isValid()) {
			LogDebug.error(this.tag, "Invalid data!", this.context);
			this.handleResponse(true,response, -3, null);
			return;
		}

		int errorCode = response.getSequence();

		Log.d("accountlist code is", String.valueOf(errorCode));
		switch (errorCode) {
		case 0:
			LogDebug.debug(this.tag, "success request data!", this.context);

			// save the session
			saveSession();
			break;
		case 2:
			LogDebug.error(this.tag,
					"this error code is " + String.valueOf(errorCode),
					this.context);
			ConstantParam.loggedIn = false;
			this.handleResponse(true,response, errorCode, null);
			break;
		// On the first 1002, the key is refreshed and the request resent without notifying the
		// callback. Any later 1002 is reported. canRetryKey is never set back to true, so at most
		// one retry happens per instance.
		case 1002:
			if (canRetryKey) {
				refreshPublicKey();
				// Cleared after refreshPublicKey returns. sendRequest only posts the request, so
				// the reply is handled later and already sees false.
				canRetryKey = false;
			} else {
				this.handleResponse(true,response, errorCode, null);
			}
			break;
		// Handled like 0: the session is stored and the callback receives 0, not 1005.
		case 1005:
			// save the session
			saveSession();
			break;
		default:
			LogDebug.error(this.tag,
					"this error code is " + String.valueOf(errorCode),
					this.context);
			this.handleResponse(true,response, errorCode, null);
			break;
		}
	}

	/**
	 * Copies four reply fields into ConstantParam fields whose names differ from the reply keys,
	 * sets allowGuest and reports 0. Both success codes rely on it to notify the callback.
	 */
	private void saveSession() {
		// save the session
		ConstantParam.pendingToken = response.getString("SessionId");
		ConstantParam.sessionUser = response.getString("ServerTime");
		ConstantParam.phoneNumber = response.getString("ServicePhone");
		ConstantParam.orderId = response.getString("AppName");

		ConstantParam.allowGuest = true;
		this.handleResponse(true,response, 0, null);
	}

	private int sendRequest() {
		RequestData data = new RequestData();

		// Request type 1 is fixed here and again in buildRequestBody, so the two must change
		// together.
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(1, Constant.activeUpUrl),
				buildRequestBody(), data, null, requestManager, context);

		pendingRequests.put(requestId, data);
		return requestId;
	}

	/**
	 * build request body
	 */
	private byte[] buildRequestBody() {
		return new HttpRequest((byte) 0,
				(short) 1, context).buildBody(buildParams());
	}

	/**
	 * build request parameters
	 */
	private HashMap<String, String> buildParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam params = new HashParam();
		// Ten entries, each key passed through Util.decode. The cipher key and
		// ConstantParam.deviceName go through encryptString, so those values are null when blank
		// or when encryption fails.
		params.put(Util.decode("AF8A9DB49A86"), Util.getDeviceName(context));
		params.put(Util.decode("AC969891"), encryptString(Util.getCipherKey()));
		params.put(Util.decode("B6B2ACB6"),
				ManageEmulatorIMEI.getDeviceImei(context));
		params.put(Util.decode("B6B2BAB6"), imei);
		params.put(Util.decode("AF939E8B99908D92"), "8");
		params.put(Util.decode("AC9C8D9A9A91A8969B8B97"),
				String.valueOf(Util.getScreenWidth(context)));
		params.put(Util.decode("AC9C8D9A9A91B79A9698978B"),
				String.valueOf(Util.getScreenHeight(context)));
		params.put(Util.decode("AF9790919AAB868F9A"), Util.getPlatformInfo());
		params.put(Util.decode("AC969891BE8F8FB49A86"),
				encryptString(ConstantParam.deviceName));
		params.put(Util.decode("AF939E8B99908D92A99A8D8C969091"), "1.5.2.170811");


		return params;
	}

	/**
	 * Reads the emulator IMEI and sends the request; reports code 7 if no
	 * IMEI is found.
	 *
	 * @param context
	 * @param callBack
	 */
	public void start(Context context, NdCallbackListener callBack) {

		// Context and callback are stored before readImei, so the code 7 path already has them.
		this.context = context;
		this.callback = callBack;

		imeiManager = new ManageEmulatorIMEI();
		imei = imeiManager.readImei(context);

		// A null IMEI ends with code 7, and nothing is sent.
		if (imei == null) {
			// in case here, just notify the listener
			this.handleResponse(true,response, 7, null);
		} else {

			registerListeners();
			LogDebug.debug(this.tag, "begin request data!", this.context);
			sendRequest();

		}

	}
}

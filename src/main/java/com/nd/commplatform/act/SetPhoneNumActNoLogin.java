/*
 * Sends an encrypted phone number together with the device IMSI in one POST request, for use
 * without a login. requestSetPhoneNum stores the inputs, builds the CallbackHandler and sends. The
 * pause callback runs checkCallerClasses, which reports the response sequence to onResponse. The
 * exception is status 1002, where refreshPublicKey saves the server's PubKey and sends the request
 * again. Each sendRequest sets a new requestId, so only the resend's callbacks are handled after a
 * retry.
 */
package com.nd.commplatform.act;

import lib.crypto.codec.util.SymmetricCipher;
import lib.crypto.codec.util.TextCodec;

import android.content.Context;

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

public class SetPhoneNumActNoLogin extends BaseAct {
	private int requestId;
	private CallbackHandler requestListener;
	private HttpResponse response;
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	
	private void setupListeners() {
		requestListener = new CallbackHandler();
		requestListener.setPauseListener(new CallbackHandler.OnPauseListener() {
			@Override
			public void onPause(int nRequestID, int nProgress) {
				if (nRequestID == requestId) {
					checkCallerClasses(nRequestID);
				}
			}
		});
		requestListener.setProgressListener(new CallbackHandler.OnProgressListener() {
			@Override
			public void onProgress(int nRequestID, int nProgress) {
				if (nProgress == 0)
					return;
				if (nRequestID == requestId) {
					onResponse(response, -2, null);
				}
			}
		});
		requestListener.setErrorListener(new CallbackHandler.OnErrorListener() {
			@Override
			public void onError(int nRequestID, int nErrorType, Exception ex) {
				if (nRequestID == requestId) {
					// Every non-zero error type is reported as -2, not as the type itself.
					if (nErrorType != 0) {
						onResponse(response, -2, null);
					}
				}
			}
		});
	}
	
	private void releaseRequest() {
		try {
			NetworkManager.getInstance().setResponseListener(requestId, requestListener);
			pendingRequests.remove(requestId);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
		
	/**
	 * Stores the PubKey field of the rejected reply and sends the request again. The resend
	 * rebuilds the body, so PhoneNum is encrypted anew and the new id replaces requestId.
	 */
	private void refreshPublicKey() {
		LogDebug.error("Login", "Public key is invalid!", context);
		String key = response.getString("PubKey");
		Util.savePublicKey(context, key);
		sendRequest();
	}
	/**
	 * Set to false after the first 1002 and never set back in this class, so an instance retries
	 * at most once. First 1002: resend. A 1002 to that resend: reported as 1002.
	 */
	private boolean canRetryKey = true;
	private void checkCallerClasses(int requestId) {
		RequestData requestData = pendingRequests.get(requestId);
		releaseRequest();
		// A missing or empty buffer, or an invalid HttpResponse, ends with -3.
		if ((requestData.getData() == null) || (requestData.getData().length == 0)) {
			onResponse(response, -3, null);
			return;
		}
		response = new HttpResponse(requestData.getData());
		if (!response.isValid()) {
			LogDebug.error(tag, "Invalid data!", context);
			onResponse(response, -3, null);
			return;
		}
		int statusCode = response.getSequence();
		switch (statusCode) {
		case 0:
			LogDebug.debug(tag, "success request data!", context);
			onResponse(response, statusCode, null);
			return;
		case 2:
			LogDebug.error(tag, (new StringBuilder()).append("this error code is ").append(statusCode).toString(), context);
			onResponse(response, statusCode, null);
			return;
		case 1002:
			// The public key was rejected: store the server's key and resend once.
			if (canRetryKey) {
				refreshPublicKey();
				canRetryKey = false;
				return;
			} else {
				onResponse(response, statusCode, null);
				return;
			}
		// 17001 and 17002 are reported with the status and no data, without the error log that the
		// default branch writes.
		case 17001:
			onResponse(response, statusCode, null);
			return;
		case 17002:
			onResponse(response, statusCode, null);
			return;
		default:
			LogDebug.error(tag, (new StringBuilder()).append("this error code is ").append(statusCode).toString(), context);
			onResponse(response, statusCode, null);
			return;
		}
	}

	
	private int sendRequest() {
		RequestData requestData = new RequestData();
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(17, Constant.activeUpUrl),
				buildRequestBytes(), requestData, null, requestListener, context);
		pendingRequests.put(requestId, requestData);
		return requestId;
	}

	private byte[] buildRequestBytes() {
		HttpRequest request = new HttpRequest((byte) 0, (short) 17, context);
		HashMap<String, String> map = buildRequestParams();
		return request.buildBody(map);
	}

	private HashMap<String, String> buildRequestParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam param = new HashParam();
		// The IMSI comes from ManageEmulatorIMEI.getImsi and is sent as is. Only the phone number
		// is encrypted.
		param.put("IMSI", ManageEmulatorIMEI.getImsi(context));
		param.put("PhoneNum", encryptPhoneNum());
		return param;
	}

	private String phoneNum;
	/**
	 * Encrypts phoneNum with a SymmetricCipher whose key is
	 * TextCodec.decode(ConstantParam.deviceName), then encodes the bytes with TextCodec.encode.
	 * Any exception is printed and the method returns null, so PhoneNum is then sent as null.
	 */
	private String encryptPhoneNum() {
		String encryptName = null;
		byte[] key = TextCodec.decode(ConstantParam.deviceName);
		SymmetricCipher crypter = new SymmetricCipher(key);
		try {
			byte[] paraBytes = crypter.encrypt(phoneNum);
			// 加密后的值
			String paraEncryValue = TextCodec.encode(paraBytes);
			encryptName = paraEncryValue;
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
		return encryptName;
	}
	
	/**
	 * Unlike the other actions, this one returns nothing, so the caller never sees the request id.
	 */
	public void requestSetPhoneNum(String phoneNum, Context context, NdCallbackListener callback) {
		this.context = context;
		this.callback = callback;
		this.phoneNum = phoneNum;
		setupListeners();
		LogDebug.debug(tag, "begin request data!", context);
		sendRequest();
	}

}

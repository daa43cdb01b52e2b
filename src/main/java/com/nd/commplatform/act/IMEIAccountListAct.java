/*
 * Fetches from the server the list of account names tied to this device's IMEI and to the IMEI
 * returned by ManageEmulatorIMEI.readImei, and hands that list to the callback. start reads the
 * IMEI, registers the CallbackHandler listeners, then posts request type 92. The pause callback is
 * where the received bytes are parsed, in checkCallerClasses. Every listener compares the
 * operation id with requestId, so only the latest request is acted on. The reply bytes pass from
 * sendRequest to checkCallerClasses through pendingRequests, keyed by the id NetworkManager
 * returns.
 */
package com.nd.commplatform.act;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.account.AccountPool;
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

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Requests the account list bound to the device and emulator IMEI.
 */
public class IMEIAccountListAct extends BaseAct {
	/**
	 * Maps each operation id to the RequestData buffer the network layer fills. sendRequest adds
	 * the entry, and cancelRequest removes it once the reply is handled.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	private CallbackHandler requestManager;

	/**
	 * Id of the latest request. Callbacks that carry any other id are ignored.
	 */
	private int requestId;
	/**
	 * Last parsed response. It is still null when start reports code 7 or a listener fires before
	 * any reply was parsed, and onResponse receives it as it is.
	 */
	private HttpResponse response;

	// reads the emulator IMEI
	private ManageEmulatorIMEI imeiManager;
	private boolean retryEnabled = true;

	// the emulator IMEI sent with the request
	private String imei = null;

	/** the request type to do */
	private short requestType = 92;

	/**
	 * Must run before sendRequest, because the handler created here is passed to sendPostRequest.
	 */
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
				// Any nonzero progress value for the current request is reported as failure code
				// -2, with no data. A progress of zero is ignored.
				if (progress != 0 && (opId == requestId)) {
					IMEIAccountListAct.this.onResponse(response, -2,
							null);

				}

			}
		});

		// called up while the request encounters error
		requestManager.setErrorListener(new CallbackHandler.OnErrorListener() {

			@Override
			public void onError(int opId, int errorCode, Exception ex) {
				// Every nonzero network error becomes the generic code -2. The original errorCode
				// and the exception are dropped.
				if (opId == requestId && errorCode != 0) {
					IMEIAccountListAct.this.onResponse(response, -2,
							null);

				}

			}
		});

	}

	/**
	 * Splits the comma separated account list of the response and reports it.
	 */
	private void handleAccountList() {
		String nameString = response
				.getString(Util
						.decode("BE9C9C908A918BB3968C8B"));
		ArrayList<String> userList = new ArrayList<String>();
		// A null or empty value leaves the list empty, and the empty list is still reported with
		// code 0. Example: "a,b" gives [a, b]. String.split drops trailing empty pieces, so "a,b,"
		// also gives [a, b], while ",a" gives ["", a].
		if (!TextUtils.isEmpty(nameString)) {
			String[] array = nameString.split(",");
			for (int i = 0; i < array.length; i++) {
				userList.add(array[i]);
			}
		}
		// The pool is updated before the callback runs, so the callback already sees the new
		// recent names.
		AccountPool.setRecentNames(userList);

		onResponse(response, 0, userList);

	}

	private void checkCallerClasses(int opId) {
		RequestData requestData = pendingRequests.get(opId);
		// Runs before any check, so the pending entry is removed whatever the outcome.
		cancelRequest();

		// An empty body and a body that fails isValid both end with code -3. Only a valid reply
		// reaches the result switch.
		if (requestData.getData() == null || requestData.getData().length == 0) {
			onResponse(response, -3, null);
			return;
		}

		response = new HttpResponse(requestData.getData());

		if (!response.isValid()) {
			LogDebug.error(this.tag, "Invalid data!", this.context);
			onResponse(response, -3, null);
			return;
		}

		// The sequence value acts as the server result code. 0 leads to handleAccountList, and any
		// other value is passed to the callback unchanged.
		int errorCode = response.getSequence();

		Log.d("accountlist code is", String.valueOf(errorCode));
		switch (errorCode) {
		case 0:
			handleAccountList();
			break;
		case 2:
			LogDebug.error(this.tag,
					"this error code is " + String.valueOf(errorCode),
					this.context);
			// Only code 2 clears the global logged-in flag and the pending URL before reporting.
			// Other nonzero codes leave global state untouched.
			ConstantParam.loggedIn = false;
			// also reset the pending url
			ConstantParam.pendingUrl = null;
			onResponse(response, errorCode, null);
			break;
		default:
			LogDebug.error(this.tag,
					"this error code is " + String.valueOf(errorCode),
					this.context);
			onResponse(response, errorCode, null);
			break;
		}

	}

	/**
	 * Re-registers the handler for requestId with NetworkManager and drops the map entry. Any
	 * exception is printed and swallowed, so response handling goes on.
	 */
	private void cancelRequest() {
		// clean the pending request information
		try {
			NetworkManager.getInstance().setResponseListener(requestId,
					requestManager);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the request to the server.
	 *
	 * @return the operation id of the request
	 */
	private int sendRequest() {
		RequestData data = new RequestData();

		// The address is looked up by requestType and Constant.activeUpUrl. The returned id
		// overwrites requestId, so from here on only this request's callbacks are handled.
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(requestType, Constant.activeUpUrl),
				buildRequestBody(), data, null, requestManager, context);

		pendingRequests.put(requestId, data);
		return requestId;
	}

	/**
	 * build request body
	 */
	private byte[] buildRequestBody() {
		return new HttpRequest((byte) 0,
				requestType, context).buildBody(buildParams());
	}

	/**
	 * build request parameters
	 */
	private HashMap<String, String> buildParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam params = new HashParam();
		// Sends two values: the device IMEI from getDeviceImei and the IMEI read in start. Both
		// keys go through Util.decode.
		params.put(Util.decode("B6B2ACB6"),
				ManageEmulatorIMEI.getDeviceImei(context));
		params.put(Util.decode("B6B2BAB6"), imei);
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

		imeiManager = new ManageEmulatorIMEI();
		imei = imeiManager.readImei(context);
		this.context = context;
		this.callback = callBack;

		// When no IMEI is found, no request is sent. The callback gets code 7 and a null response.
		if (imei == null) {
			// in case here, just notify the listener
			onResponse(response, 7, null);
		} else {

			registerListeners();
			LogDebug.debug(this.tag, "begin request data!", this.context);
			sendRequest();

		}

	}
}

/*
 * Lazily created singleton that forwards every request, response lookup, listener and debug call
 * to one HttpTransport held in a static field. The send methods return an int, and getResponse,
 * setResponseListener and getConnection take an int id to reach a request's results.
 */
package com.nd.net;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.HashMap;

public class NetworkManager {
	private static HttpTransport transport;
	private static NetworkManager instance = null;

	/**
	 * The transport exists only after the first getInstance call, which runs this constructor.
	 */
	private NetworkManager() {
		transport = new HttpTransport();
	}

	public static NetworkManager getInstance() {
		if (instance == null) {
			instance = new NetworkManager();
		}

		return instance;
	}

	public int sendRequest(String url, String method, boolean enablePostFlow, HashMap<String, Object> params, CallbackHandler callBack, Context context) {
		return transport.sendRequest(url, method, enablePostFlow, params, callBack, context);
	}

	public int sendPostRequest(String url, byte[] data, RequestData reqInfo, HashMap<String, Object> params, CallbackHandler callBack, Context context) {
		return transport.sendPostRequest(url, data, reqInfo, params, callBack, context);
	}

	/**
	 * Looks up a response by the id returned from a send method.
	 */
	public String getResponse(int id) {
		return transport.getResponse(id);
	}

	public void setResponseListener(int id, CallbackHandler callBack) {
		transport.setResponseListener(id, callBack);
	}

	public void setDebugMode(boolean flag) {
		transport.setDebugMode(flag);
	}

	public HttpURLConnection getConnection(int id) {
		return transport.getConnection(id);
	}

}

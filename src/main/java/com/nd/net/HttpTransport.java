/*
 * Every request gets an integer id that keys three maps: the handler to notify, the live
 * connection and, for text replies, the reply string. start registers the handler before the
 * worker thread exists, execute fills and clears the connection entry and posts messages, and send
 * looks the handler up for each message, so setResponseListener(id, null) silences the rest of
 * that request.
 */
package com.nd.net;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The HTTP engine behind NetworkManager. Each request runs on its own worker thread and reports to its
 * CallbackHandler with arg1 = the request id: what=1 (arg2 = HTTP status), then what=3 once the reply bytes are in
 * the RequestData (sendPostRequest) or what=5 with the reply text (sendRequest); what=-1 (arg2 = -2, obj = the
 * exception) when the connection fails. The params map holds request headers.
 */
class HttpTransport extends NetConfig {

	/**
	 * Starts at 1 and is shared by all callers; getAndIncrement keeps ids distinct when requests
	 * start on several threads at once.
	 */
	private final AtomicInteger nextId = new AtomicInteger(1);
	private final Map<Integer, CallbackHandler> handlers = new ConcurrentHashMap<Integer, CallbackHandler>();
	private final Map<Integer, HttpURLConnection> connections = new ConcurrentHashMap<Integer, HttpURLConnection>();
	/**
	 * An entry is added for each text reply and never removed in this class, so getResponse keeps
	 * answering for finished ids.
	 */
	private final Map<Integer, String> responses = new ConcurrentHashMap<Integer, String>();
	private boolean debug;

	public int sendPostRequest(String url, byte[] data, RequestData reqInfo, HashMap<String, Object> params,
			CallbackHandler callBack, Context context) {
		return start(url, "POST", data, reqInfo, params, callBack, context);
	}

	/**
	 * No body and no RequestData, so execute takes the text path and finishes with what=5.
	 */
	public int sendRequest(String url, String method, boolean enablePostFlow, HashMap<String, Object> params,
			CallbackHandler callBack, Context context) {
		return start(url, method, null, null, params, callBack, context);
	}

	public String getResponse(int id) {
		return responses.get(id);
	}

	public void setResponseListener(int id, CallbackHandler callBack) {
		if (callBack == null) {
			handlers.remove(id);
		} else {
			handlers.put(id, callBack);
		}
	}

	public void setDebugMode(boolean flag) {
		debug = flag;
	}

	public HttpURLConnection getConnection(int id) {
		return connections.get(id);
	}

	private int start(final String url, final String method, final byte[] body, final RequestData reqInfo,
			final HashMap<String, Object> headers, CallbackHandler callBack, final Context context) {
		final int id = nextId.getAndIncrement();
		// Registered before the thread starts, so the first message cannot miss its handler.
		setResponseListener(id, callBack);
		new Thread(new Runnable() {
			public void run() {
				execute(id, url, method, body, reqInfo, headers, context);
			}
		}, "nd-http-" + id).start();
		return id;
	}

	private void execute(int id, String url, String method, byte[] body, RequestData reqInfo,
			HashMap<String, Object> headers, Context context) {
		try {
			if (debug) {
				Log.d("HttpTransport", method + " " + url);
			}
			HttpURLConnection conn = NetworkUtils.openConnection(context, new URL(url));
			// Stored before any I/O so getConnection can reach the connection, for example to
			// disconnect it, while the request runs.
			connections.put(id, conn);
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setRequestMethod(method);
			if (headers != null) {
				for (Map.Entry<String, Object> e : headers.entrySet()) {
					conn.setRequestProperty(e.getKey(), String.valueOf(e.getValue()));
				}
			}
			if (body != null) {
				// setDoOutput must come before getOutputStream, which otherwise throws
				// ProtocolException.
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			// getResponseCode sends the request and blocks until the status line arrives.
			int status = conn.getResponseCode();
			send(id, 1, status, null);
			// For 400 and above getInputStream throws, so the error body is read instead: a 404
			// gives what=1 with arg2=404, then what=3 or 5 with that body, not what=-1.
			// getErrorStream can return null, hence the check below.
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					reply.write(buf, 0, n);
				}
				in.close();
			}
			if (reqInfo != null) {
				reqInfo.setData(reply.toByteArray());
				send(id, 3, 0, null);
			} else {
				String text = reply.toString("utf-8");
				responses.put(id, text);
				send(id, 5, 0, text);
			}
		} catch (Exception e) {
			if (debug) {
				Log.d("HttpTransport", url + " failed", e);
			}
			// Any failure, including one after what=1 was posted, ends with this message, so a
			// handler can see what=1 followed by what=-1.
			send(id, -1, -2, e);
		} finally {
			// Runs on success and failure alike, so getConnection returns null once the request is
			// over.
			connections.remove(id);
		}
	}

	private void send(int id, int what, int arg2, Object obj) {
		CallbackHandler handler = handlers.get(id);
		if (handler != null) {
			// arg1 carries the id, which lets one handler serve several requests.
			handler.obtainMessage(what, id, arg2, obj).sendToTarget();
		}
	}
}

/*
 * Keeps process-wide static results of the SDK processes, keyed by process type, along with the
 * pending pay listener and pay result. Screens record results with setResult. sendResult later
 * gives the pay outcome once to the pay listener and then clears it, while clear drops all of it.
 */
package com.nd.commplatform.util;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdVirtualPayResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Results of the SDK's running processes, one per type (1 = login, 2 = pay, 3 = login screen
 * shown), kept until the screens are left and the result is passed on.
 */
public class NDProcessResult {

	private static final Map<Integer, Integer> results = new HashMap<Integer, Integer>();
	private static NdCallbackListener payListener;
	private static NdVirtualPayResult virtualPayResult;

	/** The control center that is showing; cleared when it closes. */
	public static Object current;
	/** User info changes (bits) made while the screens show; refresh() moves them to userInfoState. */
	public static int resultFlags;
	/** User info changes to report when the screens close. */
	public static int userInfoState;

	public static void setResult(int type, int code) {
		results.put(type, code);
	}

	public static boolean hasResult(int type) {
		return results.containsKey(type);
	}

	/** The result of the type, 0 when there is none. */
	public static int getResult(int type) {
		Integer code = results.get(type);
		// 0 is also returned for a stored 0, so hasResult is the way to tell a missing result from
		// one.
		return code == null ? 0 : code;
	}

	public static void removeResult(int type) {
		results.remove(type);
	}

	/** Forgets every result and the pay listener. */
	public static void clear() {
		results.clear();
		payListener = null;
		virtualPayResult = null;
	}

	/** Moves the collected user info changes to userInfoState. */
	public static void refresh() {
		// The OR keeps earlier changes: resultFlags 0b01 with userInfoState 0b10 gives 0b11, and
		// resultFlags returns to 0.
		userInfoState |= resultFlags;
		resultFlags = 0;
	}

	public static void setPayListener(NdCallbackListener listener) {
		payListener = listener;
	}

	public static void setVirtualPayResult(NdVirtualPayResult result) {
		virtualPayResult = result;
	}

	/** Gives the pay result (type 2; -18003, the failed-pay code, when none) to the pay listener once. */
	@SuppressWarnings("unchecked")
	public static void sendResult() {
		NdCallbackListener listener = payListener;
		// The listener is cleared before it is called, so a nested or repeated sendResult cannot
		// deliver the result twice.
		payListener = null;
		if (listener != null) {
			listener.callback(hasResult(2) ? getResult(2) : -18003, virtualPayResult);
		}
		// Removed even when no listener was set, so the next payment never sees this result.
		removeResult(2);
		virtualPayResult = null;
	}
}

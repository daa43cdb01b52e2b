/*
 * Shared base for the request classes. Subclasses set context and callback, then report each
 * outcome through onResponse, which normalises the result code and passes it to the listener. It
 * also offers a stack-based caller check through checkAccess.
 */
package com.nd.commplatform.act;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.ErrorCodeChange;

import org.json.JSONObject;

public class BaseAct<T> {
	/**
	 * Starts true and is only ever set to false, so after one failed check every later checkAccess
	 * on this instance is denied.
	 */
	private boolean canInvoke = true;
	protected final String tag = this.getClass().getSimpleName();

    protected NdCallbackListener<T> callback;
    protected Context context;
    
	protected void onResponse(HttpResponse response, int resultCode, T data) {
		handleResponse(false, response, resultCode, data);
	}
	
	protected void handleResponse(boolean needUpdateTransportAisle, HttpResponse response,
			int resultCode, T data) {
		// Code 2 turns off guest mode. When called through onResponse (flag false), it also starts
		// a transport-aisle init with a no-op listener, even if no callback is waiting.
		if (resultCode == 2) {
			ConstantParam.allowGuest = false;
			if (!needUpdateTransportAisle) {
				new InitTransportAisleAct().start(context, 
						new NdCallbackListener<Object>() {
					@Override
					public void callback(int arg0, Object arg1) {
					}
				});
			}
		}
		String result = "";
		if (response != null) {
			JSONObject json = response.parseJson();
			if (json != null) {
				result = json.optString("Result", "");
			} else if (resultCode == -3) {
				resultCode = -2;
			}
		}
		// State changes above still happen when the listener is missing or cancelled; only the
		// notification is skipped.
		if (callback == null || callback.isCanceled()) {
			return;
		}
		callback.setResult(result);
		resultCode = ErrorCodeChange.convert(resultCode);
		callback.callback(resultCode, data);
	}
	
	// every frame within the given depth must share the first 19 characters of this class's name
	private void checkCallerClasses(int expectedStackDepth) {
		// Frame 0 is this method, frame 1 is checkAccess and frame 2 is its caller, so a depth of
		// 3 checks those three. thisClassName comes from frame 0 (BaseAct), so its first 19
		// characters are "com.nd.commplatform".
		Throwable t = new Throwable();
		StackTraceElement[] stackTraceElements = t.getStackTrace();
		// A stack shallower than the depth skips the check and leaves canInvoke as it was.
		if (stackTraceElements.length < expectedStackDepth)
		{
			return;
		}
		
		String thisClassName = stackTraceElements[0].getClassName();
		for (int i = 0; i < expectedStackDepth; ++i) {
			String anotherClassName = stackTraceElements[i].getClassName();
			if (!anotherClassName.substring(0, 19).equals
					(thisClassName.substring(0, 19))) {
				canInvoke = false;
				break;
			}
		}
	}
	
	protected boolean checkAccess(int stackDepth) {
		checkCallerClasses(stackDepth);
		if (!canInvoke) {
			Log.d(tag, "Access Denied");
		}
		return canInvoke;
	}
}

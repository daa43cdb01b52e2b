/*
 * Reuses the verify request under another request code and turns its untyped result into a bound
 * account type.
 */
package com.nd.commplatform.thirdparty321;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdThirdAccountTypeInfo;

/**
 * Written for the missing class: binds a third-party account (its OAuth answer) to the logged-in
 * account. Same request as Verify3rdAccountAct under command 37 (not in the source, see there); a
 * success hands the caller the newly bound account type.
 */
public class Bind3rdAccountAct extends Verify3rdAccountAct {

	public int bind(final String thirdType, String oauthParams, Context context, final NdCallbackListener<NdThirdAccountTypeInfo> callback) {
		// Set before verify, which reads requestCode to build both the address and the request
		// body.
		requestCode = 37;
		return verify(thirdType, oauthParams, context, new NdCallbackListener<Object>() {
			@Override
			public void callback(int code, Object data) {
				// A null or cancelled caller callback gets nothing, not even the error tip.
				if (callback != null && !callback.isCanceled()) {
					callback.setResult(getErrorTip());
					// On code 0, thirdType is parsed as a number, and a non-numeric type throws
					// NumberFormatException here. For example, "3" yields type 3, a null name and
					// bound true; any other code passes null.
					callback.callback(code, code == 0 ? new NdThirdAccountTypeInfo(Integer.parseInt(thirdType), null, true) : null);
				}
			}
		});
	}
}

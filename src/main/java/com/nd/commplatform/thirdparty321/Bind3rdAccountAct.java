package com.nd.commplatform.thirdparty321;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;

/**
 * Written for the missing class: binds a third-party account (its OAuth answer) to the logged-in
 * account. Same request as Verify3rdAccountAct under command 37 (not in the source, see there).
 */
public class Bind3rdAccountAct extends Verify3rdAccountAct {

	public int bind(String thirdType, String oauthParams, Context context, NdCallbackListener<Object> callback) {
		requestCode = 37;
		return verify(thirdType, oauthParams, context, callback);
	}
}

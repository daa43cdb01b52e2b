/*
 * Posts a third-party type and its OAuth parameters as one request and reduces the network
 * callbacks to one onResponse call. verify stores the inputs, registers pause, progress and error
 * listeners that match events by requestId, sends the post and returns its id. handleData then
 * reads the RequestData buffer the send filled. requestCode selects both the address and the
 * command, so a subclass changes it before calling verify.
 */
package com.nd.commplatform.thirdparty321;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

/**
 * Written for the missing class: sends a third-party account's OAuth answer (the redirect query) to
 * the platform, in the shape of the thirdparty acts. The command number was not in the source; 33
 * (verify) and 37 (bind, in Bind3rdAccountAct) are the free numbers beside the third-party commands.
 */
public class Verify3rdAccountAct extends BaseAct<Object> {
	/**
	 * Protected so a subclass can switch the command before verify runs.
	 */
	protected short requestCode = 33;
	/**
	 * Each listener compares an event's id with this value, so events from other requests are
	 * ignored.
	 */
	private int requestId;
	private RequestData requestData;
	private String thirdType;
	private String oauthParams;

	public int verify(String thirdType, String oauthParams, Context context, NdCallbackListener<Object> callback) {
		this.thirdType = thirdType;
		this.oauthParams = oauthParams;
		this.context = context;
		this.callback = callback;
		CallbackHandler listeners = new CallbackHandler();
		listeners.setPauseListener(new CallbackHandler.OnPauseListener() {
			public void onPause(int id, int state) {
				if (id == requestId) {
					// A pause event for this request starts parsing of requestData.
					handleData();
				}
			}
		});
		listeners.setProgressListener(new CallbackHandler.OnProgressListener() {
			public void onProgress(int id, int progress) {
				// Any nonzero progress for this request reports -2 through onResponse; progress 0
				// is ignored.
				if (progress != 0 && id == requestId) {
					onResponse(null, -2, null);
				}
			}
		});
		listeners.setErrorListener(new CallbackHandler.OnErrorListener() {
			public void onError(int id, int status, Exception e) {
				// An error with status 0 is ignored; any other status for this request reports -2.
				if (id == requestId && status != 0) {
					onResponse(null, -2, null);
				}
			}
		});
		HashMap<String, String> params = new HashMap<String, String>();
		// Both values are sent as given, under these two parameter names.
		params.put("ThirdPlatformType", thirdType);
		params.put("OAuthParams", oauthParams);
		requestData = new RequestData();
		// requestData is handed to the send and filled by it; handleData reads it later.
		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(requestCode, Constant.activeUpUrl),
				new HttpRequest((byte) 2, requestCode, context).buildBody(params), requestData, null, listeners, context);
		return requestId;
	}

	private void handleData() {
		// Null or empty data reports -3 with no response object.
		if (requestData.getData() == null || requestData.getData().length == 0) {
			onResponse(null, -3, null);
			return;
		}
		HttpResponse response = new HttpResponse(requestData.getData());
		if (!response.isValid()) {
			// A response that fails isValid also reports -3, but with the response attached.
			onResponse(response, -3, null);
			return;
		}
		int ret = response.getSequence();
		if (ret == 2) {
			// Sequence 2 clears the shared logged-in flag before the callback hears about it.
			ConstantParam.loggedIn = false;
		}
		// For every code other than the early -3 cases, thirdType is passed as the result data,
		// failures included.
		onResponse(response, ret, thirdType);
	}
}

/*
 * Fetches the list of partner third-party platforms over protocol 46 and delivers it as
 * NdThirdPartyPlatform objects. startGetPlatformList registers callbacks and posts a request with
 * an empty parameter map. A pause for the current request makes checkCallerClasses decode the
 * stored reply. Sequence 0 goes to parsePlatformList, which reads the platform type, name and app
 * id of each element, while other outcomes are reported with no data. Progress or error callbacks
 * for the current request report -2.
 */
package com.nd.commplatform.thirdparty;

import android.content.Context;

import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 获取第三方合作平台列表
public class GetThirdPartyPlatformListAct extends BaseAct<List<NdThirdPartyPlatform>> {
	private short protocolId = 46;
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	private int requestId;
	private CallbackHandler listener;
	private HttpResponse response;

	/**
	 * Creates the handler passed to NetworkManager; all three listeners ignore ids other than
	 * requestId.
	 */
	private void registerListeners() {
		listener = new CallbackHandler();
		listener.setPauseListener(new CallbackHandler.OnPauseListener() {

			@Override
			public void onPause(int id, int msg) {
				if (id == requestId) {
					checkCallerClasses(id);
				}
			}
		});
		listener.setProgressListener(new CallbackHandler.OnProgressListener() {

			@Override
			public void onProgress(int id, int progress) {
				if (progress != 0 && id == requestId) {
					onResponse(response,
							-2, null);
				}
			}
		});
		listener.setErrorListener(new CallbackHandler.OnErrorListener() {

			@Override
			public void onError(int id, int code, Exception e) {
				if (id == requestId) {
					if (code != 0) {
						onResponse(response,
								-2, null);
					}
				}
			}
		});
	}

	/**
	 * Re-attaches the listener for the finished id and removes its pending entry; exceptions are
	 * printed and swallowed.
	 */
	private void cancelRequest() {
		try {
			NetworkManager.getInstance().setResponseListener(requestId,
					listener);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 响应请求
	 */
	private void checkCallerClasses(int id) {

		RequestData requestData;
		// The entry is fetched before cancelRequest removes it; sendRequest is expected to have
		// stored it.
		requestData = pendingRequests.get(id);
		cancelRequest();
		int resultCode = 0;
		if (requestData.getData() == null || requestData.getData().length == 0) {
			onResponse(response, -3, null);
			return;
		}
		response = new HttpResponse(requestData.getData());
		if (!response.isValid()) {
			LogDebug.error(tag, "Invalid data!", context);
			resultCode = -3;
			onResponse(response, resultCode, null);
			return;
		}

		resultCode = response.getSequence();
		// Sequence 0 delivers the parsed list with code 0; 2 also clears loggedIn; any other value
		// is reported unchanged with null data.
		switch (resultCode) {
		case 0:
			LogDebug.debug(tag, "success request data!", context);
			parsePlatformList(resultCode);
			break;
		case 2:
			LogDebug.error(tag, "this error code is " + resultCode, context);
			ConstantParam.loggedIn = false;
			onResponse(response, resultCode, null);
			break;
		default:
			LogDebug.error(tag, "this error code is " + resultCode, context);
			onResponse(response, resultCode, null);
			break;
		}
	}

	private int sendRequest() {
		RequestData requestData = new RequestData();

		requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(protocolId,
						Constant.activeUpUrl), createRequestData(),
				requestData, null, listener, context);
		pendingRequests.put(requestId, requestData);
		return requestId;
	}


	/**
	 * The callback always gets a non-null Vector, and it is empty when ThirdPlatformList is
	 * missing.
	 */
	private void parsePlatformList(int resultCode) {
		JSONArray jsonArray = response
				.getJsonArray("ThirdPlatformList");
		List<NdThirdPartyPlatform> platforms=new Vector<NdThirdPartyPlatform>();
		
		if (jsonArray != null) {
			// One try covers the whole loop, so a JSONException at element i stops parsing there
			// and keeps only the earlier elements; if element 2 of 4 is not an object, the list
			// holds elements 0 and 1.
			try {
				int size = jsonArray.length();
				for (int i = 0; i < size; ++i) {
					JSONObject jsonPlatform = jsonArray.getJSONObject(i);
					// Missing fields become empty strings instead of failing, and PlatformType is
					// kept as text.
					String platformType = jsonPlatform.optString("PlatformType", "");
					String platformName = jsonPlatform.optString("PlatformName", "");
					String appId = jsonPlatform.optString("AppID", "");

					NdThirdPartyPlatform platform = new NdThirdPartyPlatform();
					platform.setAppId(appId);
					platform.setPlatformName(platformName);
					platform.setPlatformType(platformType);
					platforms.add(platform);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		this.onResponse(response, resultCode, platforms);
	}

	private byte[] createRequestData() {
		HttpRequest request = new HttpRequest((byte) 0,
				protocolId, context);
		HashMap<String, String> requestParams = buildRequestParams();
		byte[] data = request.buildBody(requestParams);
		return data;
	}

	private HashMap<String, String> buildRequestParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		// The body is built from an empty parameter map.
		HashMap<String, String> params = new HashMap<String, String>();
		return params;
	}

	/**
	 * Stores the context and callback, registers listeners before sending, and returns the request
	 * id that the callbacks match.
	 */
	public int startGetPlatformList(Context context, NdCallbackListener<List<NdThirdPartyPlatform>> listener) {
		this.context = context;
		this.callback = listener;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}
}

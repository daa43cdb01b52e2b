/*
 * Fetches the third-party accounts bound to the current user over protocol 38 and delivers them as
 * NdThirdAccountTypeInfo objects. startGetBindedList registers callbacks and posts a request whose
 * body comes from HttpRequest.buildRequest, with no parameter map. A pause for the current request
 * makes checkCallerClasses decode the stored reply. Sequence 0 goes to parseAccountList, which
 * keeps one entry per account type and reports the list, while other outcomes are reported with no
 * data.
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
import com.nd.commplatform.entry.NdThirdAccountTypeInfo;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.LogDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//获取第三方平台已绑定帐号信息
public class GetBindedThirdAccountListAct extends BaseAct<List<NdThirdAccountTypeInfo>> {
	private final short protocolId = 38;
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	private int requestId;
	private CallbackHandler listener;
	private HttpResponse response;

	/**
	 * Creates the handler given to NetworkManager: a pause for the current id starts reply
	 * handling, and a non-zero progress or error code is reported as -2.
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
					onResponse(response,-2, null);
				}
			}
		});
		listener.setErrorListener(new CallbackHandler.OnErrorListener() {

			@Override
			public void onError(int id, int code, Exception e) {
				if (id == requestId && code != 0) {
					onResponse(response,-2, null);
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
			NetworkManager.getInstance().setResponseListener(requestId,listener);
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
		// Read the entry before cancelRequest removes it.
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
		// Sequence 0 is reported by parseAccountList with code 0; 2 also clears loggedIn; any
		// other value is passed through unchanged.
		switch (resultCode) {
		case 0:
			LogDebug.debug(tag, "success request data!", context);
			parseAccountList(resultCode);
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
	 * The callback receives null, not an empty list, when AccountList is missing or has no
	 * elements.
	 */
	private void parseAccountList(int resultCode) {
		JSONArray jsonArray = response
				.getJsonArray("AccountList");
		List<NdThirdAccountTypeInfo> accountTypeInfos=null;
		if (jsonArray != null && jsonArray.length() > 0) {
			accountTypeInfos=new ArrayList<NdThirdAccountTypeInfo>();
			int size = jsonArray.length();
			for (int i = 0; i < size; i++) {
				// Each element is parsed in its own try, so an element that is not an object or
				// lacks AccountType or AccountName is skipped while the others are kept.
				try {
					JSONObject valueJson = jsonArray.getJSONObject(i);
					NdThirdAccountTypeInfo accountTypeInfo = new NdThirdAccountTypeInfo();
					accountTypeInfo.setAccountType(valueJson.getInt("AccountType"));
					accountTypeInfo.setAccountName(valueJson.getString("AccountName"));
					// HasAccessToken defaults to 1, so a missing field means true; any other
					// value, such as 0, gives false.
					accountTypeInfo.setHasAccessToken(valueJson.optInt("HasAccessToken", 1)==1);

					boolean hasContains = false;
					// 检测列表中是否含有重复帐号绑定信息
					for (NdThirdAccountTypeInfo info : accountTypeInfos) {
						if (info.getAccountType() == accountTypeInfo.getAccountType()) {
							hasContains = true;
							break;
						}
					}

					if (!hasContains) {
						accountTypeInfos.add(accountTypeInfo);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
		onResponse(response, resultCode, accountTypeInfos);
	}

	private byte[] createRequestData() {
		HttpRequest request = new HttpRequest((byte) 0,
				protocolId, context);
		// Uses buildRequest instead of buildBody, so no parameter map is sent.
		byte[] data = request.buildRequest();
		return data;
	}

	/**
	 * Stores the context and callback, registers listeners before sending, and returns the request
	 * id.
	 */
	public int startGetBindedList(Context context, NdCallbackListener<List<NdThirdAccountTypeInfo>> listener) {
		this.context = context;
		this.callback = listener;
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}
}

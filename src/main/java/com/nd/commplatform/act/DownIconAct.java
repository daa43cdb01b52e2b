/*
 * Downloads an icon image identified by id, icon type, photo type and a checksum, and hands the
 * caller an NdIcon. downloadIcon stores the inputs, registers a new CallbackHandler and posts a
 * code-52 request to the activeUpUrl address. The pause callback for the current id parses the
 * stored RequestData in checkCallerClasses. Every valid reply, success or not, goes to handleIcon,
 * which builds and reports the icon. Empty or invalid bodies report -3 with no icon.
 */
package com.nd.commplatform.act;

import android.content.Context;

import app.codec.data.util.DataCodec;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.Util;
import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;

import java.util.HashMap;

public class DownIconAct extends BaseAct {
	private HttpResponse response;
	private String iconId;
	private int iconType;
	/**
	 * Checksum supplied by the caller and sent with the request. handleIcon reads the reply's
	 * checksum into a local variable of the same name instead.
	 */
	private String checkSum;
	private int requestId;
	private int photoType;
	private CallbackHandler responseListener;

	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();

	/**
	 * Used for both the address lookup and the HttpRequest header.
	 */
	private final short requestCode = 52;

	private void registerListeners() {
		this.responseListener = new CallbackHandler();
		this.responseListener
				.setPauseListener(new CallbackHandler.OnPauseListener() {
					public void onPause(int SequenceId, int iTotalSize) {
						if (SequenceId == requestId) {
							checkCallerClasses(SequenceId);
						}
					}
				});
		this.responseListener
				.setProgressListener(new CallbackHandler.OnProgressListener() {
					public void onProgress(int SequenceId, int iCurSize) {
						// Non-zero progress on this id reports -2 with no icon, and errors with
						// some bytes received do the same.
						if (iCurSize != 0 && SequenceId == requestId) {
							onResponse(response, -2, null);
						}
					}
				});
		this.responseListener
				.setErrorListener(new CallbackHandler.OnErrorListener() {
					public void onError(int SequenceId, int iCurSize,
							Exception exception) {
						if (SequenceId == requestId) {
							if (iCurSize != 0) {
								onResponse(response, -2, null);
							}
						}
					}
				});
	}

	/**
	 * 根据返回的数据检查调用类
	 * 
	 * @param sequenceId
	 */
	private void checkCallerClasses(int sequenceId) {
		// Fetched before cancelRequest removes it from the map.
		RequestData data = this.pendingRequests.get(sequenceId);
		cancelRequest();
		if (data.getData() == null || data.getData().length == 0) {
			onResponse(response, -3, null);
		} else {
			this.response = new HttpResponse(data.getData());
			if (!this.response.isValid()) {
				LogDebug.error(this.tag, "Invalid data!", this.context);
				onResponse(response, -3, null);
				return;
			}
			int sequence = this.response.getSequence();

			switch (sequence) {
			case 0:
				LogDebug.debug(this.tag, "success request data!", this.context);
				break;
			case 2:
				LogDebug.error(this.tag, "this error code is " + sequence,
						this.context);
				// Code 2 clears the shared logged-in flag, but an icon is still reported below.
				ConstantParam.loggedIn = false;
				break;
			default:
				LogDebug.error(this.tag, "this error code is " + sequence,
						this.context);
				break;
			}
			// Called for every code, so after a valid reply the caller always gets an NdIcon
			// carrying at least its id and photo type.
			handleIcon(sequence);

		}
	}

	/**
	 * 取消请求
	 */
	private void cancelRequest() {
		try {
			NetworkManager.getInstance().setResponseListener(this.requestId,
					this.responseListener);
			this.pendingRequests.remove(Integer.valueOf(this.requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送请求
	 * 
	 * @return
	 */
	private int sendRequest() {
		RequestData data = new RequestData();
		this.requestId = NetworkManager.getInstance().sendPostRequest(
				AddressActUtil.getInstance().getAddressName(this.requestCode,
						Constant.activeUpUrl), buildRequestBody(), data, null,
				this.responseListener, this.context);
		this.pendingRequests.put(Integer.valueOf(this.requestId), data);
		return this.requestId;
	}

	/**
	 * 处理头像
	 */
	private void handleIcon(int sequence) {
		// The icon always carries the requested photo type and id and is marked as not default.
		// Checksum and image are added only when the code is 0.
		NdIcon ndIcon = new NdIcon();
		ndIcon.setPhotoType(this.photoType);
		ndIcon.setDefaultIcon(false);
		ndIcon.setId(this.iconId);
		if (sequence == 0) {
			String iconData = this.response.getString("IconData");
			String checkSum = this.response.getString("CheckSum");
			// A null checksum or the fixed all-f value leaves the icon without checksum or image,
			// even if IconData is present.
			if (checkSum != null && !checkSum.equals("ffffffffffffffffffffffffffffffff")) {
				ndIcon.setCheckSum(checkSum);
				if (iconData != null && !iconData.trim().equals("".trim())) {
					// IconData is decoded by DataCodec and then passed through Util.decodeData. If
					// that throws IOException, the trace is printed and the icon is reported
					// without image data.
					byte[] data = DataCodec.decode(iconData);
					try {
						ndIcon.setImageData(Util.decodeData(data));
					} catch (java.io.IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Reports the reply's code together with the icon, so a non-zero code still comes with a
		// partial NdIcon.
		onResponse(response, sequence, ndIcon);
	}

	/**
	 * 构建请求的消息体
	 * 
	 * @return
	 */
	private byte[] buildRequestBody() {
		HttpRequest httpRequest = new HttpRequest((byte) 0, this.requestCode,
				this.context);
		HashMap<String, String> extraFields = buildRequestParams();
		byte[] content = httpRequest.buildBody(extraFields);
		return content;
	}

	/**
	 * 设置请求参数
	 * 
	 * @return
	 */
	private HashMap<String, String> buildRequestParams() {
		LogDebug.debug("TAG", "Set request parameters!", this.context);
		HashParam extraFields = new HashParam();

		// Id and CheckSum are sent as given, while IconType and PhotoType are sent as decimal
		// strings.
		extraFields.put("Id", this.iconId);
		extraFields.put("IconType", String.valueOf(this.iconType));
		extraFields.put("PhotoType", String.valueOf(this.photoType));
		extraFields.put("CheckSum", this.checkSum);

		return extraFields;
	}

	public int downloadIcon(int iconType, String iconId, String checkSum,
			int photoType, Context context,
			NdCallbackListener<NdIcon> ndCallbackListener) {
		this.iconId = iconId;
		this.iconType = iconType;
		this.checkSum = checkSum;
		this.photoType = photoType;
		this.context = context;
		this.callback = ndCallbackListener;

		// Listeners must be registered before sendRequest passes responseListener to
		// NetworkManager.
		registerListeners();
		LogDebug.debug(this.tag, "begin request data!", this.context);
		return sendRequest();
	}
}

/*
 * Uploads a profile photo to the server and, on success, saves the same image locally and reports
 * the saved path. uploadPhoto stores the bytes, context and callback, builds a fresh
 * CallbackHandler, then posts the encoded photo. The network layer fills a RequestData that is
 * kept in pendingRequests under the returned id. When the pause callback fires for that id,
 * checkCallerClasses parses the reply; success goes through deliverResult and savePortrait, and
 * every other outcome goes straight to onResponse with a null result. Progress and error callbacks
 * for the current id report code -2 without parsing anything.
 */
package com.nd.commplatform.term2.accountact;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nd.net.CallbackHandler;
import com.nd.net.NetworkManager;
import com.nd.net.RequestData;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.act.BaseAct;
import com.nd.commplatform.constant.Constant;
import com.nd.commplatform.constant.ConstantParam;
import com.nd.commplatform.http.HttpRequest;
import com.nd.commplatform.http.HttpResponse;
import com.nd.commplatform.util.AddressActUtil;
import com.nd.commplatform.util.HashParam;
import com.nd.commplatform.util.LogDebug;
import com.nd.commplatform.util.ND2UserIconManager;

import app.codec.data.util.DataCodec;

import java.util.HashMap;

public class UploadPhotoAct extends BaseAct{

	/**
	 * Request code 12, passed both to AddressActUtil.getAddressName and into the HttpRequest.
	 */
	private final short requestCode = 12;
	/**
	 * Read twice: encoded into the request body, and again after success, when savePortrait
	 * decodes it into a Bitmap.
	 */
	private byte[] photoData;
	/**
	 * Id of the most recent send. Every listener compares incoming ids with this field, so
	 * callbacks for an earlier send on the same object are ignored once a newer one starts.
	 */
	private int requestId;
	/**
	 * Maps a request id to the RequestData that the network layer fills with the reply bytes;
	 * entries are added in sendRequest and removed in releaseRequest.
	 */
	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
	
	private CallbackHandler listener;
	
	/**
	 * Failure paths that run before a reply is parsed pass whatever this holds, which is null
	 * until a first reply has been parsed.
	 */
	private HttpResponse response;//本次请求返回的响应数据

	/**
	 * 用于注册各个请求的回调事件监听器
	 */
	private void registerListeners() {
		// A new handler per upload; it must exist before sendRequest, which hands it to the
		// network manager.
		listener = new CallbackHandler();
		listener.setPauseListener(new CallbackHandler.OnPauseListener() {
			@Override
			public void onPause(int actId, int iResponse) {

				if(actId == requestId) {//表示是当前请求的回调
					checkCallerClasses(actId);
				}
			}
		});

		listener.setProgressListener(new CallbackHandler.OnProgressListener() {
			@Override
			public void onProgress(int actId, int nComplete) {
				// Any non-zero progress value for the current id is reported as code -2 with no
				// result.
				if(nComplete != 0 && actId == requestId) {	
					onResponse(response, -2, null);		
				}
			}
		});

		listener.setErrorListener(new CallbackHandler.OnErrorListener() {
			@Override
			public void onError(int actId, int errorCode,
					Exception excep) {
				// Errors with code 0 are ignored; any other error for the current id becomes code
				// -2.
				if(actId == requestId && errorCode != 0) {
					onResponse(response, -2, null);
				}
			}
		});
	}
	
	/**
	 * 释放本次网络请求的数据
	 */
	private void releaseRequest() {
		try {
			// Hands the same listener back to the network manager for this id and forgets the
			// pending entry; exceptions are only printed, so the reply check still goes on.
			NetworkManager.getInstance().setResponseListener(requestId, listener);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析数据前的错误判断
	 * 判断请求状态码是否正常
	 * 判断回复是否有效
	 * @param requestId
	 */
	private void checkCallerClasses(int requestId) {
		// Fetched before releaseRequest, which removes the entry from pendingRequests; swapping
		// these two lines would lose the reply bytes.
		RequestData data = pendingRequests.get(requestId);
		this.releaseRequest();

		if(data.getData() == null || data.getData().length == 0) {
			onResponse(response, -3, null);
			return;
		}

		response = new HttpResponse(data.getData());
		if(response.isValid() == false) {
			LogDebug.error(tag, "Invalid data!", context);
			onResponse(response, -3, null);
		}else {
			// The reply's sequence value is the result code: 0 is success, 2 also clears
			// ConstantParam.loggedIn, and any other value is passed on as-is with a null result.
			final int iRet = response.getSequence();
			switch (iRet)
			{
			case 0:
				LogDebug.debug(tag, "success request data!", context);

				deliverResult(iRet);
				break;
			case 2:
				LogDebug.error(tag, "this error code is "+iRet, context);
				ConstantParam.loggedIn = false;
				onResponse(response, iRet, null);
				break;
			default:
				LogDebug.error(tag, "this error code is "+iRet, context);
				onResponse(response, iRet, null);
				break;
			}

		}
	}

	/**
	 * 开始发送上传头像的网络请求，返回请求的id
	 * @return
	 */
	private int sendRequest() {
		RequestData data = new RequestData();
		NetworkManager manager = NetworkManager.getInstance();
		AddressActUtil.getInstance();
		requestId = manager.sendPostRequest(
				AddressActUtil.getAddressName(requestCode, 
						Constant.activeUpUrl), buildRequest(), data, null, listener, context);
		pendingRequests.put(requestId, data);

		return requestId;
	}
	
	/**
	 * 整理并向上层反馈请求的结果
	 * @param iRet
	 */
	private void deliverResult(int iRet){
		// The reply's CheckSum is stored globally in ConstantParam.deviceId and also becomes the
		// file name for the saved photo.
		ConstantParam.deviceId = response.getString("CheckSum");
		
		String imgPath = savePortrait(ConstantParam.deviceId);

		this.onResponse(response, iRet, imgPath);
	}
	
	/**
	 * 保存头像数据
	 * @param photoName
	 */
	private String savePortrait(String photoName) {
		// Decodes the uploaded bytes rather than anything from the reply, so the local copy
		// matches what was sent.
		Bitmap photo = BitmapFactory.decodeByteArray(photoData, 0, photoData.length);
		//保存到本地
		ND2UserIconManager imageStoreManager = ND2UserIconManager.getInstance();
		imageStoreManager.setCategory("portrait");
		
		// Saved under ConstantParam.sessionId; the returned path is what the callback receives as
		// the success result.
		return imageStoreManager.saveIcon(ConstantParam.sessionId,photoName, photo);
	}

	/**
	 * 构建上传头像的数据包请求
	 * @return
	 */
	private byte[] buildRequest() {
		HttpRequest req = new HttpRequest((byte) 0,requestCode,context);
		return req.buildBody(buildParams());
	}

	/**
	 * 构建上传头像网络请求所需的参数
	 * @return
	 */
	private HashMap<String, String> buildParams() {
		LogDebug.debug("TAG", "Set request parameters!", context);
		HashParam param = new HashParam();
		// The photo is sent as a string produced by DataCodec.encode; with null or empty bytes the
		// PhotoData key is left out.
		if (photoData != null && photoData.length > 0) {
			param.put("PhotoData", new String(DataCodec.encode(photoData)));
		}
		return param;
	}
	
	/**
	 * 上传头像
	 * @param photoData 头像图片的字节数组 
	 * @param context
	 * @param callback 上传结果的返回监听器
	 * 
	 * @return 此次请求的id，用于和返回的结果对应
	 */
	public int uploadPhoto(byte[] photoData, Context context, NdCallbackListener callback) {
		this.photoData = photoData;
		this.context = context;
		this.callback = callback;
		// Must run before sendRequest, which passes this listener to the network manager.
		registerListeners();
		LogDebug.debug(tag, "begin request data!", context);
		return sendRequest();
	}
}

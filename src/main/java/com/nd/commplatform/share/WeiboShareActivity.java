/*
 * Shares text, an image or a web page to Weibo and reports the outcome through the static
 * WeiboShare.callback. onCreate registers a WbShareHandler and dispatches on the intent's action
 * extra. The Weibo result later comes back through onNewIntent, where doResultIntent calls one of
 * the three WbShareCallback methods. Every path, whether a validation failure or a Weibo result,
 * ends in finishWithResult, which reports a code and closes the activity.
 */
package com.nd.commplatform.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.nd.commplatform.mvp.view.BaseActivity;
import com.nd.commplatform.util.BitmapUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.io.FileNotFoundException;
import java.io.IOException;

public class WeiboShareActivity extends BaseActivity implements WbShareCallback {

	/**
	 * Each instance creates and registers its own, bound to that activity.
	 */
	private WbShareHandler shareHandler;

	// Reports the result to the pending share callback and closes the activity
	private void finishWithResult(int code, String message) {
		// The callback is cleared after its single use, so a later finish reports nothing, and the
		// next share needs a new callback set.
		if (WeiboShare.callback != null) {
			WeiboShare.callback.callback(code, message);
			WeiboShare.clearCallback();
		}
		finish();
	}

	private void handleShare(Intent intent, String action) {
		// Any action other than text, image or url is reported with -60004, the same code used for
		// a Weibo failure.
		if ("text".equals(action)) {
			shareText(intent.getStringExtra("title"));
		} else if ("image".equals(action)) {
			shareImage(intent.getData());
		} else if ("url".equals(action)) {
			shareWebpage(intent.getStringExtra("title"), intent.getStringExtra("summary"),
					intent.getStringExtra("url"), intent.getData());
		} else {
			finishWithResult(-60004, null);
		}
	}

	private void shareImage(Uri uri) {
		Bitmap bitmap = null;
		try {
			// A decode exception is only logged. It leaves bitmap null, so it is reported like an
			// empty image with -60002.
			bitmap = BitmapUtils.decodeScaledBitmap(this, uri, false);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (bitmap == null) {
			finishWithResult(-60002, "\u5206\u4eab\u56fe\u7247\u6709\u8bef\u6216\u4e3a\u7a7a");
		} else {
			ImageObject imageObject = new ImageObject();
			imageObject.setImageObject(bitmap);
			// The bitmap is recycled as soon as it is handed to the image object, so it must not
			// be used after this line.
			bitmap.recycle();
			WeiboMultiMessage message = new WeiboMultiMessage();
			message.imageObject = imageObject;
			shareHandler.shareMessage(message, true);
		}
	}

	private void shareText(String text) {
		if (TextUtils.isEmpty(text)) {
			finishWithResult(-60002, "\u5206\u4eab\u6587\u672c\u4e3a\u7a7a");
		} else {
			TextObject textObject = new TextObject();
			textObject.text = text;
			WeiboMultiMessage message = new WeiboMultiMessage();
			message.textObject = textObject;
			shareHandler.shareMessage(message, true);
		}
	}

	/**
	 * The title, summary and url come from string extras, and the thumbnail comes from the
	 * intent's data URI. The checks run in the order thumbnail, url, title, and only the first
	 * failure is reported.
	 */
	private void shareWebpage(String title, String description, String actionUrl, Uri uri) {
		WebpageObject webpageObject = new WebpageObject();
		webpageObject.title = title;
		webpageObject.description = description;
		webpageObject.actionUrl = actionUrl;
		Bitmap bitmap = null;
		try {
			bitmap = BitmapUtils.decodeScaledBitmap(this, uri, true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (bitmap == null) {
			finishWithResult(-60002, "\u5206\u4eab\u94fe\u63a5\u5230\u5fae\u535a\u5fc5\u987b\u4f20\u7f29\u7565\u56fe");
		} else if (TextUtils.isEmpty(actionUrl)) {
			finishWithResult(-60002, "\u5206\u4eab\u94fe\u63a5\u4e3a\u7a7a");
		} else if (TextUtils.isEmpty(title)) {
			finishWithResult(-60002, "\u5206\u4eab\u6807\u9898\u4e3a\u7a7a");
		} else {
			webpageObject.setThumbImage(bitmap);
			bitmap.recycle();
			WeiboMultiMessage message = new WeiboMultiMessage();
			message.mediaObject = webpageObject;
			shareHandler.shareMessage(message, true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler must be created and registered before handleShare runs, because every
		// successful path ends in shareMessage on it.
		shareHandler = new WbShareHandler(this);
		shareHandler.registerApp();
		Intent intent = getIntent();
		handleShare(intent, intent.getStringExtra("action"));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Passes the incoming intent to the handler, which calls onWbShareSuccess, onWbShareCancel
		// or onWbShareFail on this activity.
		shareHandler.doResultIntent(intent, this);
	}

	@Override
	public void onWbShareCancel() {
		// A cancel is reported as -12, kept apart from the -60004 used for failures.
		finishWithResult(-12, null);
	}

	@Override
	public void onWbShareFail() {
		finishWithResult(-60004, null);
	}

	@Override
	public void onWbShareSuccess() {
		finishWithResult(0, null);
	}
}

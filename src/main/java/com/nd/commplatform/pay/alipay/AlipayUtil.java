/*
 * Keeps one main-thread Handler that, for message code 1, wraps the message's String payload in a
 * Result and reads its resultStatus; every other code is ignored.
 */
package com.nd.commplatform.pay.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

public class AlipayUtil {

	
	/**
	 * Binding to the main Looper runs handleMessage on the UI thread, whatever thread sends the
	 * message.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1: {
					@SuppressWarnings("unused")
					Result resultObj = new Result((String) msg.obj);
					String resultStatus = resultObj.resultStatus;

					// the status codes are checked here but not acted on
					if (TextUtils.equals(resultStatus, "9000")) {
					} else {
						if (TextUtils.equals(resultStatus, "8000")) {

						} else {

						}
					}
					break;
				}
				default:
					break;
				}
			};
		};
}

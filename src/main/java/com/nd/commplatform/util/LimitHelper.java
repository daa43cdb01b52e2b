/*
 * Keeps a per-key integer count map and a Handler subclass whose handleMessage only defers to
 * Handler; the private constructor stops other classes from creating instances.
 */
package com.nd.commplatform.util;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

/**
 * 流控调度器
 */
public class LimitHelper{
	/** 流量控制器的计数器 */
	private HashMap<String, Integer> limitCounts = new HashMap<String, Integer>();
	/** 消息处理  */
	private Handler handler = new LimitHandler();
	private LimitHelper() {

	}

	class LimitHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	}
}

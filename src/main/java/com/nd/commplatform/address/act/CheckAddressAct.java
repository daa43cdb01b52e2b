/*
 * Declares a BaseAct subclass with just a private map from request id to RequestData and no
 * methods of its own.
 */
package com.nd.commplatform.address.act;

import com.nd.net.RequestData;
import com.nd.commplatform.act.BaseAct;

import java.util.HashMap;

public class CheckAddressAct extends BaseAct {
	/**
	 * 请求数据缓冲;
	 */
	private HashMap<Integer, RequestData> callbacks = new HashMap<Integer, RequestData>();
}

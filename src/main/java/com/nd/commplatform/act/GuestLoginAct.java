/*
 * Holds only request code 90 and an empty pending-request map, with no methods that send or parse
 * a request.
 */
package com.nd.commplatform.act;

import com.nd.net.RequestData;

import java.util.HashMap;

public class GuestLoginAct extends BaseAct {

	private final short requestCode = 90;

	private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
}

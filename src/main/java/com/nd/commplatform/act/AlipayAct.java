/*
 * Keeps a map from request ids to their RequestData and defines no methods of its own.
 */
package com.nd.commplatform.act;

import com.nd.net.RequestData;

import java.util.HashMap;

public class AlipayAct extends BaseAct<String> {
   private HashMap<Integer, RequestData> pendingRequests = new HashMap<Integer, RequestData>();
}

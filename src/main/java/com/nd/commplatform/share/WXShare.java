/*
 * Holds one public static callback for string results, and nothing else.
 */
package com.nd.commplatform.share;

import com.nd.commplatform.NdCallbackListener;

public class WXShare {

    public static NdCallbackListener<String> callback;
}

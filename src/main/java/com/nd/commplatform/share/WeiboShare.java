/*
 * Keeps the pending Weibo share callback in a static field, which clearCallback empties after use.
 */
package com.nd.commplatform.share;

import com.nd.commplatform.NdCallbackListener;

public class WeiboShare {

    public static NdCallbackListener<String> callback;

    private static boolean enabled = false;

    public static void clearCallback() {
        callback = null;
    }
}

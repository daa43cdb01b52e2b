/*
 * Holds a request code together with the listener to call back for it; both fields are public and
 * mutable.
 */
package com.nd.commplatform.widget;

import com.nd.commplatform.NdCallbackListener;

class PendingCallback {

    public int requestCode;

    public NdCallbackListener<?> callback;

    public PendingCallback(int requestCode, NdCallbackListener<?> callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }
}

/*
 * Immutable EventBus event that carries an activity result: request code, result code and returned
 * Intent. Only the three-argument constructor sets them, so the empty constructor leaves 0, 0 and
 * null.
 */
package com.nd.commplatform.mvp.eventbus;

import android.content.Intent;

/**
 * 用于EventBus
 */

public class QQOnActivityResultEvent {
    private int requestCode;
    private int resultCode;
    private Intent data;

    public QQOnActivityResultEvent() {
    }

    public QQOnActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}

// Stand-in for the Tencent QQ Connect SDK's entry class: no QQ client is reachable, so sign-in and shares fail honestly.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private String openId, accessToken, expiresIn;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        // Reports an error at once and returns -1, where the SDK instead opens QQ's sign-in
        // screen.
        return fail(listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    /** No QQ screen ever answers here; a cancelled result is reported as a cancel. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null || resultCode != Activity.RESULT_CANCELED) return false;
        listener.onCancel();
        return true;
    }

    private static int fail(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(-1, "QQ is not available", null));
        return -1;
    }
}

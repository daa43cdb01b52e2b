// Stand-in for the Sina Weibo SDK's set-up class: keeps the app's AuthInfo; no Weibo server is reached.
package com.sina.weibo.sdk;

import android.content.Context;
import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    /**
     * Only stores info; context goes unused.
     */
    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}

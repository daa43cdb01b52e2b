// Stand-in for the Sina Weibo SDK's share handler. No Weibo client is reachable, so a share comes back
// to the calling activity as a failed result intent. doResultIntent reports whatever result an intent carries.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private static final String RESULT = "com.sina.weibo.sdk.share.result";
    private static final int OK = 0, CANCEL = 1, FAIL = 2;
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Empty here, whereas the SDK registers the app with the Weibo client.
     */
    public void registerApp() {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        // The message and clientOnly are ignored.
        activity.startActivity(new Intent(activity, activity.getClass()).putExtra(RESULT, FAIL)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** Reports a share result carried by the intent; intents without one report nothing. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        int result = intent == null ? -1 : intent.getIntExtra(RESULT, -1);
        if (result == OK) callback.onWbShareSuccess();
        else if (result == FAIL) callback.onWbShareFail();
        else if (result == CANCEL) callback.onWbShareCancel();
    }
}

// Stand-in for Baidu mobile statistics (com.baidu.mobstat): nothing is sent anywhere; calls are accepted.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void start(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(Context context, String page) {
    }

    public static void onPageEnd(Context context, String page) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}

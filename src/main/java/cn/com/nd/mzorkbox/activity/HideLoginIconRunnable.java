/*
 * Runnable that hides the activity's login icon; MainActivity posts it to the UI thread once a
 * login finishes, because views may only change on that thread.
 */
package cn.com.nd.mzorkbox.activity;

import android.view.View;

final class HideLoginIconRunnable implements Runnable {

    private final MainActivity activity;

    private HideLoginIconRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new HideLoginIconRunnable(activity);
    }

    @Override
    public void run() {
        activity.loginIcon.setVisibility(View.GONE);
    }
}

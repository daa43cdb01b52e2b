/*
 * Runnable that makes the activity's login icon visible; MainActivity runs it on the UI thread
 * when the login view closes, letting the user tap it to log in again.
 */
package cn.com.nd.mzorkbox.activity;

import android.view.View;

final class ShowLoginIconRunnable implements Runnable {

    private final MainActivity activity;

    private ShowLoginIconRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new ShowLoginIconRunnable(activity);
    }

    @Override
    public void run() {
        activity.loginIcon.setVisibility(View.VISIBLE);

    }
}

/*
 * When the platform's login view closes, this posts ShowLoginIconRunnable through runOnUiThread,
 * so the icon is changed on the UI thread whichever thread the callback comes from.
 */
package cn.com.nd.mzorkbox.activity;

import com.nd.commplatform.NdMiscCallbackListener;

final class LoginViewClosedListener implements NdMiscCallbackListener.OnLoginViewClosedListener {
    private final MainActivity activity;

    private LoginViewClosedListener(MainActivity activity) {
        this.activity = activity;
    }

    public static NdMiscCallbackListener.OnLoginViewClosedListener create(MainActivity activity) {
        return new LoginViewClosedListener(activity);
    }

    @Override
    public void onClosed() {
        activity.runOnUiThread(ShowLoginIconRunnable.create(activity));
    }
}

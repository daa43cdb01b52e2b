package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.api.LoginManager;
import io.reactivex.functions.Action;

final class ActivityAction implements Action {
    private final MainActivity activity;

    private ActivityAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action create(MainActivity activity) {
        return new ActivityAction(activity);
    }

    /**
     * Takes no input. Each run does what the activity's login callback does: hides the login icon
     * and goes on with the server login.
     */
    @Override
    public void run() throws Exception {
        activity.runOnUiThread(HideLoginIconRunnable.create(activity));
        LoginManager.INSTANCE.onLoginSuccess();
    }
}

package cn.com.nd.mzorkbox.activity;

import io.a.d.a_2;

final class ActivityAction implements a_2 {
    private final MainActivity activity;

    private ActivityAction(MainActivity activity) {
        this.activity = activity;
    }

    public static a_2 create(MainActivity activity) {
        return new ActivityAction(activity);
    }

    /**
     * Takes no input. Each run calls runAction with the activity captured at creation.
     */
    @Override
    public void a() throws Exception {
        MainActivity.runAction(activity);
    }
}

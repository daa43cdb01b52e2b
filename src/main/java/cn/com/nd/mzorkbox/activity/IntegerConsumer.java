/*
 * Runs the activity's startMain for each item received, whatever its value or type, so the first
 * emission triggers it and any later emission calls it again.
 */
package cn.com.nd.mzorkbox.activity;

import io.reactivex.functions.Consumer;

final class IntegerConsumer implements Consumer {
    private final MainActivity activity;

    private IntegerConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(MainActivity activity) {
        return new IntegerConsumer(activity);
    }

    @Override
    public void accept(Object o) throws Exception {
        activity.startMain();
    }
}

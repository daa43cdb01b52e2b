/*
 * Forwards each PushEvent to the activity's handlePushEvent; the cast is the only check, so an
 * item of another type throws ClassCastException before the activity is reached.
 */
package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.PushEvent;
import io.reactivex.functions.Consumer;

final class ItemConsumer implements Consumer {
    private final MainActivity activity;

    private ItemConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(MainActivity activity) {
        return new ItemConsumer(activity);
    }

    @Override
    public void accept(Object o) throws Exception {
        activity.handlePushEvent((PushEvent) o);
    }
}

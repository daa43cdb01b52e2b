/*
 * Passes each ToggleEvent from the stream to the activity's handleToggleEvent; the cast is the
 * only type check, so a wrong item type ends in ClassCastException before the call.
 */
package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.ToggleEvent;
import io.reactivex.functions.Consumer;

final class RecordConsumer implements Consumer {
    private final MainActivity activity;

    private RecordConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(MainActivity activity) {
        return new RecordConsumer(activity);
    }

    @Override
    public void accept(Object o) throws Exception {
        activity.handleToggleEvent((ToggleEvent) o);
    }
}

/*
 * Queues the target carried by each DialogTargetEvent on the activity's updater; ModelConsumer
 * calls showNext on the same updater, and a wrong item type fails the cast.
 */
package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.DialogTargetEvent;
import io.reactivex.functions.Consumer;

final class DataConsumer implements Consumer {
    private final MainActivity activity;

    private DataConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(MainActivity activity) {
        return new DataConsumer(activity);
    }

    @Override
    public void accept(Object o) throws Exception {
        activity.updater.enqueue(((DialogTargetEvent) o).getTarget());
    }
}

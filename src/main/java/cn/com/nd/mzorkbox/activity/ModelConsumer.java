/*
 * Calls showNext on the activity's updater for each item without looking at it, so any item type
 * triggers it; DataConsumer's enqueue works on the same updater.
 */
package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.DismissEvent;
import io.reactivex.functions.Consumer;

final class ModelConsumer implements Consumer {
    private final MainActivity activity;

    private ModelConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(MainActivity activity) {
        return new ModelConsumer(activity);
    }

    @Override
    public void accept(Object o) throws Exception {
        activity.updater.showNext();
    }
}

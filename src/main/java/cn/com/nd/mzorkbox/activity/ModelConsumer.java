package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.DismissEvent;
import io.a.d.e_2;

final class ModelConsumer implements e_2 {
    private final MainActivity activity;

    private ModelConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static e_2 create(MainActivity activity) {
        return new ModelConsumer(activity);
    }

    @Override
    public void a(Object o) throws Exception {
        // This handles DismissEvent for the captured activity. A mismatched type throws
        // ClassCastException before the handler runs.
        MainActivity.handleDismissEvent(activity, (DismissEvent) o);
    }
}

package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.PushEvent;
import io.a.d.e_2;

final class ItemConsumer implements e_2 {
    private final MainActivity activity;

    private ItemConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static e_2 create(MainActivity activity) {
        return new ItemConsumer(activity);
    }

    @Override
    public void a(Object o) throws Exception {
        // Each instance is bound to one activity. Anything other than a PushEvent throws
        // ClassCastException.
        MainActivity.handlePushEvent(activity, (PushEvent) o);
    }
}

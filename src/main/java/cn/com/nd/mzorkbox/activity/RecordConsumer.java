package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.ToggleEvent;
import io.a.d.e_2;

final class RecordConsumer implements e_2 {
    private final MainActivity activity;

    private RecordConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static e_2 create(MainActivity activity) {
        return new RecordConsumer(activity);
    }

    @Override
    public void a(Object o) throws Exception {
        // This handles ToggleEvent for the captured activity. Other event types fail the cast
        // before the handler runs.
        MainActivity.handleToggleEvent(activity, (ToggleEvent) o);
    }
}

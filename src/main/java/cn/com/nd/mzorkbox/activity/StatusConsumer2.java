package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.DialogEvent;
import io.a.d.e_2;

final class StatusConsumer2 implements e_2 {
    private final MainActivity activity;

    private StatusConsumer2(MainActivity activity) {
        this.activity = activity;
    }

    public static e_2 create(MainActivity activity) {
        return new StatusConsumer2(activity);
    }

    @Override
    public void a(Object o) throws Exception {
        // This handles DialogEvent for the captured activity. A value of any other type throws
        // ClassCastException.
        MainActivity.handleDialogEvent(activity, (DialogEvent) o);
    }
}

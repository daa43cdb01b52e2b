package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.DialogTargetEvent;
import io.a.d.e_2;

final class DataConsumer implements e_2 {
    private final MainActivity activity;

    private DataConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static e_2 create(MainActivity activity) {
        return new DataConsumer(activity);
    }

    @Override
    public void a(Object o) throws Exception {
        // This handles DialogTargetEvent for the captured activity. Any other type throws
        // ClassCastException.
        MainActivity.handleDialogTargetEvent(activity, (DialogTargetEvent) o);
    }
}

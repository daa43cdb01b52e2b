package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.TextFlagEvent;
import io.a.d.e_2;

final class ConfigConsumer implements e_2 {
    private final MainActivity activity;

    private ConfigConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static e_2 create(MainActivity activity) {
        return new ConfigConsumer(activity);
    }

    @Override
    public void a(Object o) throws Exception {
        // This handles TextFlagEvent for the captured activity. A wrong input type throws
        // ClassCastException here.
        MainActivity.handleTextFlagEvent(activity, (TextFlagEvent) o);
    }
}

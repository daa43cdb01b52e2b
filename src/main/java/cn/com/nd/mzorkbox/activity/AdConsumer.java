package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.ShareEvent;
import io.a.d.e_2;

final class AdConsumer implements e_2 {
    private final MainActivity activity;

    private AdConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static e_2 create(MainActivity activity) {
        return new AdConsumer(activity);
    }

    @Override
    public void a(Object o) throws Exception {
        // This handles ShareEvent for the captured activity. Any other input type throws
        // ClassCastException.
        MainActivity.handleShareEvent(activity, (ShareEvent) o);
    }
}

package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.NavigateEvent;
import io.a.d.e_2;

final class LoadedDataConsumer implements e_2 {
    private final MainActivity activity;

    private LoadedDataConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static e_2 create(MainActivity activity) {
        return new LoadedDataConsumer(activity);
    }

    @Override
    public void a(Object o) throws Exception {
        // This handles NavigateEvent, not loaded data. Any other type throws ClassCastException
        // before handleNavigateEvent is called.
        MainActivity.handleNavigateEvent(activity, (NavigateEvent) o);
    }
}

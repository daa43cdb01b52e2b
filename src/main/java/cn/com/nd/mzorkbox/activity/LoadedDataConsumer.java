package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.NavigateEvent;
import io.reactivex.functions.Consumer;

final class LoadedDataConsumer implements Consumer {
    private final MainActivity activity;

    private LoadedDataConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(MainActivity activity) {
        return new LoadedDataConsumer(activity);
    }

    @Override
    public void accept(Object o) throws Exception {
        // This handles NavigateEvent, not loaded data. Any other type throws ClassCastException
        // before showFragment is called.
        activity.showFragment(((NavigateEvent) o).getTarget(), ((NavigateEvent) o).getTag());
    }
}

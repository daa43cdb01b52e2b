/*
 * Hands each TextFlagEvent, with the held activity, to StartupHelper.showUpdateDialog; an item of
 * another type fails the cast with ClassCastException before the helper is called.
 */
package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.data.StartupHelper;
import cn.com.nd.mzorkbox.event.TextFlagEvent;
import io.reactivex.functions.Consumer;

final class ConfigConsumer implements Consumer {
    private final MainActivity activity;

    private ConfigConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(MainActivity activity) {
        return new ConfigConsumer(activity);
    }

    @Override
    public void accept(Object o) throws Exception {
        StartupHelper.showUpdateDialog(activity, (TextFlagEvent) o);
    }
}

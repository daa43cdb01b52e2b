/*
 * Shows the dialog carried by each DialogEvent using the held activity's support fragment manager;
 * the cast is the only type check, and a wrong item type throws ClassCastException.
 */
package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.DialogEvent;
import io.reactivex.functions.Consumer;

final class StatusConsumer2 implements Consumer {
    private final MainActivity activity;

    private StatusConsumer2(MainActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(MainActivity activity) {
        return new StatusConsumer2(activity);
    }

    @Override
    public void accept(Object o) throws Exception {
        ((DialogEvent) o).getDialog().show(activity.getSupportFragmentManager(), "");
    }
}

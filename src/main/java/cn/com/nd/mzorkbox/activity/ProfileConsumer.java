/*
 * Forwards each OptionalIntPairEvent to the activity's handleOptionalIntPairEvent; the activity
 * reference is fixed at creation, and any other item type throws ClassCastException at the cast.
 */
package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.OptionalIntPairEvent;
import io.reactivex.functions.Consumer;

final class ProfileConsumer implements Consumer {
    private final MainActivity activity;

    private ProfileConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(MainActivity activity) {
        return new ProfileConsumer(activity);
    }

    @Override
    public void accept(Object o) throws Exception {
        activity.handleOptionalIntPairEvent((OptionalIntPairEvent) o);
    }
}

package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.OptionalIntPairEvent;
import io.a.d.e_2;

final class ProfileConsumer implements e_2 {
    private final MainActivity activity;

    private ProfileConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static e_2 create(MainActivity activity) {
        return new ProfileConsumer(activity);
    }

    @Override
    public void a(Object o) throws Exception {
        // This handles OptionalIntPairEvent, not profile data. Any other type throws
        // ClassCastException before the handler is reached.
        MainActivity.handleOptionalIntPairEvent(activity, (OptionalIntPairEvent) o);
    }
}

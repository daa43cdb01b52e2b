package cn.com.nd.mzorkbox.activity;

import io.a.d.e_2;

/**
 * Each activity gets its own instance. A null Integer passes the cast and reaches the handler as
 * null.
 */
final class IntegerConsumer implements e_2 {
    private final MainActivity activity;

    private IntegerConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static e_2 create(MainActivity activity) {
        return new IntegerConsumer(activity);
    }

    @Override
    public void a(Object o) throws Exception {
        MainActivity.handleIntegerEvent(activity, (Integer) o);
    }
}

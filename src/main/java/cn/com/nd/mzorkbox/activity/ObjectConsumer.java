package cn.com.nd.mzorkbox.activity;

import io.a.d.e_2;

final class ObjectConsumer implements e_2 {
    private static final ObjectConsumer INSTANCE = new ObjectConsumer();

    private ObjectConsumer() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) throws Exception {
        // There is no cast, so any value, including null, is passed through unchanged.
        MainActivity.handleObject(o);
    }
}

package cn.com.nd.mzorkbox.activity;

import io.a.d.e_2;

final class GenericConsumer implements e_2 {
    private static final GenericConsumer INSTANCE = new GenericConsumer();

    private GenericConsumer() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) throws Exception {
        // The value is not type-checked, so handleGeneric receives whatever type arrives.
        MainActivity.handleGeneric(o);
    }
}

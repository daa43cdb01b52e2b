package cn.com.nd.mzorkbox.activity;

import io.reactivex.functions.Consumer;

final class GenericConsumer implements Consumer {
    private static final GenericConsumer INSTANCE = new GenericConsumer();

    private GenericConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Any value is accepted and dropped, as MainActivity's `list -> { }` does with a local load.
    }
}

package cn.com.nd.mzorkbox.activity;

import io.reactivex.functions.Consumer;

final class ObjectConsumer implements Consumer {
    private static final ObjectConsumer INSTANCE = new ObjectConsumer();

    private ObjectConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        // There is no cast: any value is dropped, as MainActivity's `result -> { }` does with a
        // response whose errors go to ErrorHandler.
    }
}

/*
 * Shared error handler whose one instance casts each received item to Throwable and prints its
 * stack trace; any other item type fails the cast.
 */
package cn.com.nd.mzorkbox.activity;

import io.reactivex.functions.Consumer;

final class ErrorTraceConsumer implements Consumer {
    private static final ErrorTraceConsumer INSTANCE = new ErrorTraceConsumer();

    private ErrorTraceConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
    }
}

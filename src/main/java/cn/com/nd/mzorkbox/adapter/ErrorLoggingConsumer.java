/*
 * Shared, stateless error handler that prints the stack trace of each error it receives. The cast
 * assumes only Throwables are passed in, as RxJava error callbacks provide.
 */
package cn.com.nd.mzorkbox.adapter;

import io.reactivex.functions.Consumer;

final class ErrorLoggingConsumer implements Consumer {

    private static final ErrorLoggingConsumer INSTANCE = new ErrorLoggingConsumer();

    private ErrorLoggingConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}

/*
 * Stateless error sink for Rx subscriptions: each item is cast to Throwable and its stack trace
 * printed, and a non-Throwable item throws ClassCastException.
 */
package cn.com.nd.mzorkbox.activity;

import io.reactivex.functions.Consumer;

final class ErrorPrintConsumer implements Consumer {
    private static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

    private ErrorPrintConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
    }
}

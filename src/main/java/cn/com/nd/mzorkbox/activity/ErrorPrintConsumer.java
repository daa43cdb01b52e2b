package cn.com.nd.mzorkbox.activity;

import io.a.d.e_2;

final class ErrorPrintConsumer implements e_2 {
    private static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

    private ErrorPrintConsumer() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    /**
     * This only prints the stack trace. The error is not rethrown, and a null input throws
     * NullPointerException.
     */
    @Override
    public void a(Object o) {
        ((Throwable) o).printStackTrace();
    }
}

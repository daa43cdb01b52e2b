package cn.com.nd.mzorkbox.activity;

import io.a.d.e_2;

final class ErrorTraceConsumer implements e_2 {
    private static final ErrorTraceConsumer INSTANCE = new ErrorTraceConsumer();

    private ErrorTraceConsumer() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    /**
     * This prints the stack trace and nothing else. A non-Throwable input fails the cast.
     */
    @Override
    public void a(Object o) {
        ((Throwable) o).printStackTrace();
    }
}

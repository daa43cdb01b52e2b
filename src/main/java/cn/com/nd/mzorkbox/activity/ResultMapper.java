package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.event.CodeEvent;
import io.a.d.f_2;

final class ResultMapper implements f_2 {
    private static final ResultMapper INSTANCE = new ResultMapper();

    private ResultMapper() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) throws Exception {
        // This returns whatever handleCodeEvent produces. Any other event type throws
        // ClassCastException.
        return MainActivity.handleCodeEvent((CodeEvent) o);
    }
}

package cn.com.nd.mzorkbox.activity;

import io.a.d.e_2;
import java.util.List;

final class ListResultConsumer implements e_2 {
    private static final ListResultConsumer INSTANCE = new ListResultConsumer();

    private ListResultConsumer() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) throws Exception {
        // The cast checks only that the input is a List. The type of its elements is not checked.
        MainActivity.applyList((List) o);
    }
}

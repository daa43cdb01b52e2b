package cn.com.nd.mzorkbox.activity;

import io.a.d.e_2;
import java.util.List;

final class ListRefreshConsumer implements e_2 {
    private static final ListRefreshConsumer INSTANCE = new ListRefreshConsumer();

    private ListRefreshConsumer() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) throws Exception {
        // Only the List type is checked. applyListRefresh receives the elements unverified.
        MainActivity.applyListRefresh((List) o);
    }
}

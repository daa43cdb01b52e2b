package cn.com.nd.mzorkbox.activity;

import io.reactivex.functions.Consumer;
import java.util.List;

final class ListRefreshConsumer implements Consumer {
    private static final ListRefreshConsumer INSTANCE = new ListRefreshConsumer();

    private ListRefreshConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Only the List type is checked. saveToRealm receives the elements unverified.
        MainActivity.saveToRealm((List) o);
    }
}

package cn.com.nd.mzorkbox.activity;

import io.reactivex.functions.Consumer;
import java.util.List;

final class ListDisplayConsumer implements Consumer {
    private static final ListDisplayConsumer INSTANCE = new ListDisplayConsumer();

    private ListDisplayConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Only the List type is checked. Element types must be Realm models, as saveToRealm expects.
        MainActivity.saveToRealm((List) o);
    }
}

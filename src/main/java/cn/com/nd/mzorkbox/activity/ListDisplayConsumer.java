package cn.com.nd.mzorkbox.activity;

import io.a.d.e_2;
import java.util.List;

final class ListDisplayConsumer implements e_2 {
    private static final ListDisplayConsumer INSTANCE = new ListDisplayConsumer();

    private ListDisplayConsumer() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) throws Exception {
        // Only the List type is checked. Element types must match what displayList expects.
        MainActivity.displayList((List) o);
    }
}

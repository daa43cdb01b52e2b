/*
 * Passes each received list to the static MainActivity.saveToRealm; it keeps no state, so the
 * single instance can serve several streams, and a non-List item fails the cast.
 */
package cn.com.nd.mzorkbox.activity;

import io.reactivex.functions.Consumer;
import java.util.List;

final class ListResultConsumer implements Consumer {
    private static final ListResultConsumer INSTANCE = new ListResultConsumer();

    private ListResultConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        MainActivity.saveToRealm((List) o);
    }
}

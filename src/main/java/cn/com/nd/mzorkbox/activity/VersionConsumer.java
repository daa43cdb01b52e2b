/*
 * Hands each VersionResponse to the static MainActivity.applyVersion; it keeps no state, so one
 * shared instance serves every subscriber, and other item types fail the cast.
 */
package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.pojo.VersionResponse;
import io.reactivex.functions.Consumer;

final class VersionConsumer implements Consumer {
    private static final VersionConsumer INSTANCE = new VersionConsumer();

    private VersionConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        MainActivity.applyVersion((VersionResponse) o);
    }
}

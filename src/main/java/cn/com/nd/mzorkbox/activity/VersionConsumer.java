package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.pojo.VersionResponse;
import io.a.d.e_2;

final class VersionConsumer implements e_2 {
    private static final VersionConsumer INSTANCE = new VersionConsumer();

    private VersionConsumer() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) throws Exception {
        // One shared stateless instance. The input must be a VersionResponse or the cast throws.
        MainActivity.applyVersion((VersionResponse) o);
    }
}

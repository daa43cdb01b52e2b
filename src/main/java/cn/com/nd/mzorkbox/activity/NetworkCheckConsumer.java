package cn.com.nd.mzorkbox.activity;

/**
 * Ignores the emitted value, so startup goes on whether or not coarse location was granted.
 */
final class NetworkCheckConsumer implements io.a.d.e_2 {

    private final MainActivity activity;

    private NetworkCheckConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static io.a.d.e_2 create(MainActivity activity) {
        return new NetworkCheckConsumer(activity);
    }

    @Override
    public void a(Object o) throws Exception {
        activity.checkNetworkAndLoad();
    }
}

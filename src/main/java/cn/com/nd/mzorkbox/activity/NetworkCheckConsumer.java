/*
 * Rx consumer that ignores the value it receives and calls checkNetworkAndLoad on the activity. It
 * is subscribed to the permission result, so loading starts whatever was granted.
 */
package cn.com.nd.mzorkbox.activity;

final class NetworkCheckConsumer implements io.reactivex.functions.Consumer {

    private final MainActivity activity;

    private NetworkCheckConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static io.reactivex.functions.Consumer create(MainActivity activity) {
        return new NetworkCheckConsumer(activity);
    }

    @Override
    public void accept(Object o) throws Exception {
        activity.checkNetworkAndLoad();
    }
}

/*
 * Answers connectivity questions from ConnectivityManager's active NetworkInfo, which both checks
 * read fresh on each call.
 */
package cn.com.nd.mzorkbox.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the system's ConnectivityManager about the active network.
 */
public final class NetworkHelper {
    public static final NetworkHelper INSTANCE = new NetworkHelper();

    private NetworkHelper() {
    }

    private static NetworkInfo active(Context context) {
        // Null when the device has no active network, and both checks treat that as not connected.
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public boolean isConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    public boolean isWifiConnected(Context context) {
        NetworkInfo info = active(context);
        // Mobile data or any other network type gives false, even when connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}

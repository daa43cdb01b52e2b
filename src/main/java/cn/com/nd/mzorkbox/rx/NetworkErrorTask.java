/*
 * Shows a short toast asking the user to check the network connection, on the application
 * instance; ErrorHandler posts this single shared instance for timeout, connection and
 * unknown-host errors.
 */
package cn.com.nd.mzorkbox.rx;

import android.widget.Toast;

import cn.com.nd.mzorkbox.App;

final class NetworkErrorTask implements Runnable {
    private static final NetworkErrorTask INSTANCE = new NetworkErrorTask();

    private NetworkErrorTask() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        Toast.makeText(App.instance, "请检查网络连接", Toast.LENGTH_SHORT).show();
    }
}

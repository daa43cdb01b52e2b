/*
 * Shows the given ApiException's error message as a short toast on the application instance;
 * ErrorHandler builds a new task for each API code it does not handle otherwise.
 */
package cn.com.nd.mzorkbox.rx;

import android.widget.Toast;

import cn.com.nd.mzorkbox.App;
import cn.com.nd.mzorkbox.api.ApiException;

final class ServerErrorTask implements Runnable {

    private final ApiException error;

    private ServerErrorTask(ApiException error) {
        this.error = error;
    }

    public static Runnable create(ApiException error) {
        return new ServerErrorTask(error);
    }

    @Override
    public void run() {
        Toast.makeText(App.instance, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}

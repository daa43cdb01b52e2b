/*
 * Holds two process-wide singletons that the rest of the app reads as statics. Both are filled in
 * onCreate, so both are null until the Application has started.
 */
package cn.com.nd.mzorkbox;

import android.app.Application;

import cn.com.nd.mzorkbox.repository2.RealmManager;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * The application named in the manifest. instance is the process-wide context that toasts, the
 * cache folder and resources are read from. onCreate sets up the Realm configurations and the
 * watcher that destroyed fragments are handed to.
 */
public class App extends Application {
    public static App instance;
    public static RefWatcher refWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before RealmManager.init runs, so code called from that setup can already read
        // instance.
        instance = this;
        RealmManager.init(this);
        refWatcher = LeakCanary.install(this);
    }
}

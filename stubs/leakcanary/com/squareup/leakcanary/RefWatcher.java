// Stand-in for LeakCanary's RefWatcher: five seconds after watch(), an object still reachable after a GC is
// logged as a likely leak.
package com.squareup.leakcanary;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.lang.ref.WeakReference;

public class RefWatcher {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void watch(Object watched) {
        final WeakReference<Object> ref = new WeakReference<>(watched);
        final String name = watched.getClass().getName();
        handler.postDelayed(() -> {
            if (ref.get() == null) return;
            Runtime.getRuntime().gc();
            if (ref.get() != null) Log.w("LeakCanary", "still reachable after destroy: " + name);
        }, 5000);
    }
}

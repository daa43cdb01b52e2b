// Stand-in for LeakCanary's entry point: gives the application a RefWatcher (no heap dumps, no leak screen).
package com.squareup.leakcanary;

import android.app.Application;

public final class LeakCanary {
    public static RefWatcher install(Application application) {
        return new RefWatcher();
    }
}

/*
 * Persists one boolean in a private preferences file. contains() separates never saved from saved,
 * so the getBoolean default is never what load returns.
 */
package com.pelsator;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps a {@link GuardState} in the app's preferences; load() gives null while none was saved. */
public class Guard {
    private static final String KEY = "enabled";
    private final SharedPreferences preferences;

    public Guard(Context context) {
        this.preferences = context.getSharedPreferences("pelsator_guard", Context.MODE_PRIVATE);
    }

    public GuardState load() {
        return preferences.contains(KEY) ? new GuardState(preferences.getBoolean(KEY, true)) : null;
    }

    public void save(GuardState state) {
        // apply updates memory at once and writes to disk in the background; a null state throws
        // NullPointerException.
        preferences.edit().putBoolean(KEY, state.isEnabled()).apply();
    }
}

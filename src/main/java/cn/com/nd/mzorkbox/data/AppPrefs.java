/*
 * Wraps one private SharedPreferences file, named by PREFS_NAME, behind a singleton. Each put
 * method opens an editor, writes one key and applies it, and each getter reads one key, returning
 * the caller's default when the key is absent. Every call looks the file up again through the
 * Context it is given.
 */
package cn.com.nd.mzorkbox.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {

    private AppPrefs() {
        instance = this;
        PREFS_NAME = "cn.com.nd.zorkbox";
    }

    static { new AppPrefs(); }

    /**
     * Set by the private constructor from the static block; the field has no initializer, so
     * nothing resets it afterwards.
     */
    public static AppPrefs instance;

    /**
     * This initializer runs after the static block and replaces the value set in the constructor,
     * so this string, not the constructor's, is the one that stays.
     */
    private static String PREFS_NAME = "cn.com.nd.zorkbox";

    private SharedPreferences getPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs;
    }

    public void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // failed write is not reported to the caller.
        editor.apply();
    }

    public void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type, for
     * example one stored with putString.
     */
    public int getInt2(Context context, String key, int defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getInt(key, defaultValue);
    }

    public String getString2(Context c, String key, String defaultValue) {
        SharedPreferences prefs = getPrefs(c);
        String value = prefs.getString(key, defaultValue);
        return value;
    }

    public boolean getBoolean2(Context c, String key, boolean defaultValue) {
        SharedPreferences prefs = getPrefs(c);
        return prefs.getBoolean(key, defaultValue);
    }
}

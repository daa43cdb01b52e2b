/*
 * Measures and clears cached data. The size shown is the default Realm file plus the entries
 * directly inside the app cache directory, formatted for display in a confirm dialog. The Realm
 * opened in showClearDialog stays open while the dialog is up: its OK button hands it to
 * ClearCacheClickListener, and CacheDismissListener closes it on dismissal.
 */
package cn.com.nd.mzorkbox.data;

import android.content.Context;

import cn.com.nd.mzorkbox.App;
import cn.com.nd.mzorkbox.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

public final class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public final long getCacheSize() {
        long size = 0L;
        File file = App.instance.getCacheDir();
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            int i = 0;
            // Only direct children are counted, so a subdirectory adds its own File.length() and
            // not the sizes of the files inside it.
            for (int len = files.length; i < len; ++i) {
                size += files[i].length();
            }

        }
        return size;
    }

    public final long getFileSize(RealmConfiguration config) {
        String path = config.getPath();
        File realmFile = new File(path);
        return realmFile.exists() ? realmFile.length() : 0L;
    }

    public final String formatSize(long size) {
        // Uses decimal steps of 1000 and integer division, so values are truncated: 999 gives 999
        // in the byte unit, 1500 gives 1KB and 2500000 gives 2MB.
        return size < 1000 ? size + "字节" : (size < 1000000 ? size / 1000 + "KB" : (size < 1000000000 ? size / 1000 / 1000 + "MB" : size / 1000 / 1000 / 1000 + "GB"));
    }

    public final void showClearDialog(Context context) {
        Realm realm = Realm.getDefaultInstance();
        RealmConfiguration realmConfig = realm.getConfiguration();
        // The total is the realm file at config.getPath() plus the cache dir entries.
        final long totalSize = getFileSize(realmConfig) + getCacheSize();
        (new android.support.v7.app.AlertDialog.Builder(context)).setMessage(("将清理" + formatSize(totalSize)) + "缓存").setPositiveButton(R.string.ok, new ClearCacheClickListener(realm, context)).setOnDismissListener(new CacheDismissListener(realm)).setNegativeButton(R.string.cancel, null).create().show();
    }

    public final void clearCache() {
        File cacheDir = App.instance.getCacheDir();
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            File[] files = cacheDir.listFiles();
            int i = 0;
            // Deletes only top-level entries. A non-empty subdirectory is not removed, and failed
            // deletes are ignored.
            for (int len = files.length; i < len; ++i) {
                files[i].delete();
            }

        }
    }
}

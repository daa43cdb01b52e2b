/*
 * Holds two stateless helpers on one shared instance: one asks the system to open a file as an
 * Android package for installation, and the other pumps every byte from one stream to another.
 */
package cn.com.nd.mzorkbox.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ApkUtils {
    public static final ApkUtils INSTANCE = new ApkUtils();

    private ApkUtils() {
    }

    public final void installApk(Context context, File apkFile) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public final void copy(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[4096];
        // Each pass reads up to 4096 bytes and writes only the count actually read, so a
        // 10000-byte stream takes passes of 4096, 4096 and 1808 before read returns -1.
        for (int read = is.read(buffer); read != -1; read = is.read(buffer)) {
            os.write(buffer, 0, read);
        }
        os.flush();
    }
}

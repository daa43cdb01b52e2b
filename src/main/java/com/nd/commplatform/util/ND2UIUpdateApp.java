/*
 * Downloads the APK on a new thread, then moves to the main thread to open the installer and
 * report the outcome. The listener code is always 0, and the state value tells success from
 * failure.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.nd.commplatform.NdCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an app's APK into the download folder and opens the installer. The listener gets
 * (0, STATE_DONE) when the APK is saved and (0, STATE_FAILED) when the download fails.
 */
public class ND2UIUpdateApp {

	public static final int STATE_DONE = 1;
	public static final int STATE_FAILED = 8;

	/**
	 * @param silent   true: only save the APK, do not open the installer
	 * @param resume   true: an APK saved before is installed again instead of downloaded anew
	 */
	public static void downloadApp(final boolean silent, final boolean resume, final String url, final Context context,
			final String name, int appId, String packageName, final NdCallbackListener<Integer> listener) {
		// Created on the main looper, so startActivity and the listener always run on the UI
		// thread.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name + ".apk");
				// With resume set, an existing file is treated as saved and no download happens,
				// even if the file is incomplete.
				boolean done = resume && file.isFile();
				if (!done) {
					try {
						// The public download folder may not exist yet on the device.
						file.getParentFile().mkdirs();
						HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
						InputStream in = connection.getInputStream();
						OutputStream out = new FileOutputStream(file);
						try {
							byte[] buffer = new byte[8192];
							for (int n; (n = in.read(buffer)) != -1; ) {
								out.write(buffer, 0, n);
							}
							// Set only after the copy loop reaches end of stream, so any exception
							// leaves done false.
							done = true;
						} finally {
							out.close();
							in.close();
							connection.disconnect();
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Deleting the partial file keeps a later resume from treating a truncated
						// APK as saved.
						file.delete();
					}
				}
				// Copied into final locals because the anonymous Runnable can only capture final
				// variables.
				final boolean saved = done;
				final File apk = file;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (saved && !silent) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
							// Required when context is not an activity, since starting an activity
							// from another context needs a new task.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
						if (listener != null) {
							listener.callback(0, saved ? STATE_DONE : STATE_FAILED);
						}
					}
				});
			}
		}).start();
	}
}

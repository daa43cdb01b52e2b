/*
 * Fetches a picture over HTTP off the calling thread and hands the result back through the given
 * Handler, so the ImageView is touched only on that handler's thread. Every failure, from a bad
 * address to bytes that are not an image, ends as a null bitmap, and that null is what chooses the
 * toast branch.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Loads an image (the captcha) from an address into an ImageView. */
public class NdImageTools {

	/**
	 * Downloads on a worker thread and shows the image through the handler; on failure the view is
	 * left as it is and, when showError is set, the errorText string is toasted.
	 */
	public static void loadImage(final Context context, final Handler handler, final String url, final ImageView view,
			final boolean showError, final int errorText) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					// A status of 400 or more makes getInputStream throw, so error replies are
					// caught below rather than decoded.
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					InputStream in = connection.getInputStream();
					try {
						// decodeStream returns null instead of throwing when the bytes are not an
						// image.
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
						connection.disconnect();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Bitmap image = bitmap;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (image != null) {
							view.setImageBitmap(image);
						} else if (showError) {
							Toast.makeText(context, errorText, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}
}

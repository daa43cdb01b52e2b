/*
 * Renders a dialog's decor view into an ARGB bitmap, then writes that bitmap as a JPEG at quality
 * 90 to the public pictures folder under a millisecond timestamp name. The two steps are separate
 * calls, so the bitmap exists before any file does.
 */
package com.nd.commplatform.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Takes a picture of a dialog (the new account's details) and saves it. */
public class ScreenShotUtil {

	public static Bitmap takeScreenShot(Dialog dialog) {
		View view = dialog.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so a view not yet laid out (0 by 0) yields
		// a blank 1 by 1 bitmap instead of an exception.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Saves the picture as a JPEG in the pictures folder; returns its path, or null on failure. */
	public static String saveToFile(Context context, Bitmap bitmap) {
		File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File file = new File(folder, "nd_account_" + System.currentTimeMillis() + ".jpg");
		try {
			// If the folder is still missing, the FileOutputStream below throws
			// FileNotFoundException, an IOException, and null is returned.
			folder.mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}

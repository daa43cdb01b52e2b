/*
 * Reads, writes and deletes cached icons in one category folder on external storage. load rebuilds
 * an NdIcon from the PNG and its optional checksum file, and save writes both. NdIconManager uses
 * the saved checksum to ask the server whether the image changed.
 */
package com.nd.commplatform.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.nd.commplatform.entry.NdIcon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Disk cache of one icon category ("portrait", "app", "goods", ...) under
 * ndcommplatform/icon/&lt;category&gt; on the external storage: name.png and its checksum in name.sum.
 */
public class ND2IconPersistence {

	private final File folder;

	public ND2IconPersistence(String category) {
		folder = new File(Environment.getExternalStorageDirectory(), "ndcommplatform/icon/" + category);
	}

	/** The saved icon, or null when none is saved. */
	public NdIcon load(String name) {
		// decodeFile gives null both for a missing file and for one that cannot be decoded, and
		// both cases count as no saved icon.
		Bitmap bitmap = BitmapFactory.decodeFile(new File(folder, name + ".png").getPath());
		if (bitmap == null) {
			return null;
		}
		NdIcon icon = new NdIcon();
		icon.setId(name);
		icon.setImage(bitmap);
		// When no .sum file exists, readFile returns null and the icon's checksum stays null.
		icon.setCheckSum(ND2UIUtil.readFile(new File(folder, name + ".sum").getPath()));
		return icon;
	}

	/** Saves the bitmap (and the checksum, when given); returns the image's path, or null on failure. */
	public String save(String name, Bitmap bitmap, String checkSum) {
		File file = new File(folder, name + ".png");
		try {
			// The category folder is created on the first save, because the constructor never
			// creates it.
			folder.mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			try {
				// PNG is lossless, so the quality value of 100 is ignored.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			// A null checksum writes no .sum file, as with ND2UserIconManager.saveIcon.
			if (checkSum != null) {
				FileOutputStream sum = new FileOutputStream(new File(folder, name + ".sum"));
				try {
					sum.write(checkSum.getBytes("UTF-8"));
				} finally {
					sum.close();
				}
			}
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Deletes every saved icon of the category. */
	public void clear() {
		// listFiles returns null when the folder does not exist yet, and clearing then does
		// nothing.
		File[] files = folder.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}

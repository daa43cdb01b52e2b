/*
 * Holds an icon's id, checksum and bitmap, plus type flags that are only written here. The bitmap
 * comes either decoded from bytes through setImageData or ready-made through setImage, and
 * whichever runs last wins.
 */
package com.nd.commplatform.entry;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
/**
 * An icon (portrait, app, goods or platform icon) with its id and checksum.
 */
public class NdIcon {
	private String id;
	private String checkSum;
	private Bitmap bitmap;
	private boolean defaultIcon;
	private boolean flag;
	private int iconType;
	private int photoType;

	public void setImageData(byte[] data) {
		// Decodes the whole array. BitmapFactory returns null for data it cannot decode, which
		// leaves getBitmap null, and null data throws at data.length.
		bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public String getIconId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getChecksum() {
		return checkSum;
	}

	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setDefaultIcon(boolean defaultIcon) {
		this.defaultIcon = defaultIcon;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setIconType(int iconType) {
		this.iconType = iconType;
	}

	public void setPhotoType(int photoType) {
		this.photoType = photoType;
	}
}

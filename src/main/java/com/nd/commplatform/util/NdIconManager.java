/*
 * Fetches icons through three layers, checked in order: an in-memory map, the category's disk
 * folder and the server. The server is asked through the subclass's download with the disk
 * checksum. Answers with a bitmap are saved to disk and memory. Otherwise the disk copy is used.
 * The category is mutable shared state on each singleton, and it decides both the memory key and
 * the disk folder.
 */
package com.nd.commplatform.util;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared part of the icon managers: icons are kept in memory and on disk per category
 * ({@link ND2IconPersistence}); a subclass downloads an icon, sending the saved checksum so the
 * server answers without image data when the icon is unchanged.
 */
public abstract class NdIconManager {

	private final Map<String, NdIcon> memory = new HashMap<String, NdIcon>();
	/**
	 * Starts empty, so an unset category caches under the top icon folder and memory keys start
	 * with "/".
	 */
	protected String category = "";

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Gives the icon to the listener: at once from memory (returns true), otherwise after asking
	 * the server (returns false), falling back on the saved icon when the server sends none.
	 */
	public boolean getIcon(String id, int light, String url, Context context, final NdCallbackListener<NdIcon> listener) {
		// For example, id "1001" and light 1 in category "portrait" give the file name "1001_1"
		// and the memory key "portrait/1001_1".
		final String name = id + "_" + light;
		final String key = category + "/" + name;
		NdIcon icon = memory.get(key);
		if (icon != null) {
			listener.callback(0, icon);
			return true;
		}
		// Created with the category current at call time, so a later setCategory does not change
		// where this download is saved.
		final ND2IconPersistence disk = new ND2IconPersistence(category);
		final NdIcon saved = disk.load(name);
		download(id, light, url, saved == null ? null : saved.getChecksum(), context, new NdCallbackListener<NdIcon>() {
			@Override
			public void callback(int code, NdIcon got) {
				NdIcon result = got;
				if (code == 0 && got != null && got.getBitmap() != null) {
					disk.save(name, got.getBitmap(), got.getChecksum());
				} else if (saved != null) {
					result = saved;
				}
				if (result != null && result.getBitmap() != null) {
					// Only icons with a bitmap are kept in memory, so a failed fetch with no disk
					// copy is retried on the next call.
					memory.put(key, result);
				}
				listener.callback(code, result);
			}
		});
		return false;
	}

	protected abstract void download(String id, int light, String url, String checkSum, Context context,
			NdCallbackListener<NdIcon> callback);
}

/*
 * Holds a process-wide list of live BaseDialog objects. Each dialog adds itself when constructed
 * and removes itself in onStop, and both methods are synchronized on the class.
 */
package com.nd.commplatform.mvp.view;

import android.util.Log;

import java.util.ArrayList;

public final class DialogManager {

	static ArrayList<BaseDialog> dialogs = new ArrayList<BaseDialog>();
	static String TAG = DialogManager.class.getSimpleName();
	public static synchronized void addDialog(BaseDialog dialog) {
		Log.d(TAG, "add->" + dialog.toString());
		dialogs.add(dialog);
	}

	public static synchronized void removeDialog(BaseDialog dialog) {
		Log.d(TAG, "remove->" + dialog.toString());
		if (dialogs.contains(dialog)) {
			dialogs.remove(dialog);
		}
	}

}

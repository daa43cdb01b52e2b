/*
 * Attaches at most one completing TextWatcher per EditText and tracks it in a weak map so detach
 * can remove it. The watcher marks a change as typed in onTextChanged and completes it in
 * afterTextChanged. A flag suppresses the change notifications that the completion's own append
 * triggers.
 */
package com.nd.commplatform.util;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nd.commplatform.account.AccountPool;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Completes an account field as the user types: the first recent account name that starts with
 * the typed text fills the field, with the completed part selected so typing goes on over it.
 */
public class NDAutoCompleteHelper {

	/**
	 * Weak keys mean an entry does not by itself keep a field alive once the screen drops it.
	 */
	private static final Map<EditText, TextWatcher> watchers = new WeakHashMap<EditText, TextWatcher>();

	public static void attach(final EditText edit) {
		// Attaching twice is a no-op, so a field never gets two completing watchers.
		if (edit == null || watchers.containsKey(edit)) {
			return;
		}
		TextWatcher watcher = new TextWatcher() {
			private boolean completing;
			private boolean typed;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only typing at the end completes; deleting must be able to remove the completion.
				typed = !completing && count > before && start + count == s.length();
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!typed) {
					return;
				}
				String text = s.toString();
				for (String name : AccountPool.getRecentNames()) {
					if (name.length() > text.length() && name.startsWith(text)) {
						// The append fires the watcher again from inside this call; completing
						// makes that nested change count as not typed, so it returns at once.
						completing = true;
						s.append(name, text.length(), name.length());
						completing = false;
						// After typing "ab" with the recent name "abcd", the field holds "abcd"
						// with "cd" selected, from index 2 to 4.
						Selection.setSelection(s, text.length(), name.length());
						return;
					}
				}
			}
		};
		watchers.put(edit, watcher);
		edit.addTextChangedListener(watcher);
	}

	public static void detach(EditText edit) {
		// Detaching a field that was never attached does nothing.
		TextWatcher watcher = watchers.remove(edit);
		if (watcher != null) {
			edit.removeTextChangedListener(watcher);
		}
	}

	public static void hideSoftInput(EditText edit) {
		InputMethodManager manager = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (manager != null) {
			manager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
		}
	}
}

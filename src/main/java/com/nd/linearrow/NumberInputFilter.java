/*
 * Screens each edit of a text field, keeping only the digits of the inserted text.
 */
package com.nd.linearrow;

import android.text.InputFilter;
import android.text.Spanned;

/** Lets only digits into a field: other characters typed or pasted are dropped. */
public class NumberInputFilter implements InputFilter {

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		StringBuilder digits = new StringBuilder();
		for (int i = start; i < end; i++) {
			if (Character.isDigit(source.charAt(i))) {
				digits.append(source.charAt(i));
			}
		}
		// Returning null accepts the text unchanged; otherwise the digits replace it, so pasting
		// "a1b2" inserts "12".
		return digits.length() == end - start ? null : digits;
	}
}

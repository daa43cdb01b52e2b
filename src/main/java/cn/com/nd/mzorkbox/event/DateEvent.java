/*
 * Event carrying a date as separate year, month and day, printed as yyyy-MM-dd.
 */
package cn.com.nd.mzorkbox.event;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateEvent implements AppEvent
{
	private final int day;
	private final int month;
	private final int year;

	public DateEvent(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	/** Formats as yyyy-MM-dd; the stored month is zero-based. */
	@Override
	public String toString()
	{
		Locale localLocale = Locale.CHINA;
		Intrinsics.checkExpressionValueIsNotNull(localLocale, "Locale.CHINA");
		String fmt = "%04d-%02d-%02d";
		// Adding 1 turns the zero-based month into calendar numbering, so a stored month of 0
		// prints as 01.
		Object args[] = new Object[] { year, month + 1, day };
		String ans = String.format(localLocale, fmt, args);
		return ans;
	}
}

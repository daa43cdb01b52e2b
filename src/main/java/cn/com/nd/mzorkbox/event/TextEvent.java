/*
 * Event carrying one string; the constructor rejects null, so getText is never null.
 */
package cn.com.nd.mzorkbox.event;

import kotlin.jvm.internal.Intrinsics;

public final class TextEvent implements AppEvent
{
	private final String text;

	public TextEvent(String text) {
		Intrinsics.checkParameterIsNotNull(text, "text");
		this.text = text;
	}
	public final String getText()
	{
		return text;
	}
}

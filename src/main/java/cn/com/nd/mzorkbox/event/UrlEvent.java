/*
 * Event carrying an index and a count fixed at construction, plus a url filled in afterwards. It
 * also defines two type codes, 0 and 1.
 */
package cn.com.nd.mzorkbox.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UrlEvent implements AppEvent
{
	private static final int TYPE_FIRST = 0;
	private static int TYPE_SECOND = 1;
	public static final UrlEventCompanion Companion = new UrlEventCompanion(null);
	public String url;
	private final int count;
	private final int index;

	public UrlEvent(int index, int count) {
		this.index = index;
		this.count = count;
	}
	public static final int getTYPE_FIRST() {
		return TYPE_FIRST;
	}
	public static final int getTYPE_SECOND() {
		return TYPE_SECOND;
	}
	/**
	 * Throws the Kotlin uninitialized-property exception unless setUrl or a direct write to the
	 * public field has set url first.
	 */
	public final String getUrl() {
		String url = this.url;
		if (url == null) {
			Intrinsics.throwUninitializedPropertyAccessException("url");
		}
		return url;
	}
	/**
	 * Rejects null, so any url stored through this setter satisfies getUrl.
	 */
	public final void setUrl(String url) {
		Intrinsics.checkParameterIsNotNull(url, "<set-?>");
		this.url = url;
	}
	public final int getCount() {
		return count;
	}
	public final int getIndex() {
		return index;
	}
	public static final class UrlEventCompanion
	{
		private UrlEventCompanion() {}

		public UrlEventCompanion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * These delegate to the static getters and return 0 and 1.
		 */
		public final int getTypeFirst()
		{
			return getTYPE_FIRST();
		}
		public final int getTypeSecond()
		{
			return getTYPE_SECOND();
		}
	}
}

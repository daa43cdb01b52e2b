/*
 * Event carrying a RankData; the constructor rejects null, so getData always returns it.
 */
package cn.com.nd.mzorkbox.event;

import cn.com.nd.mzorkbox.entity.RankData;

import kotlin.jvm.internal.Intrinsics;

public final class RankDataEvent implements AppEvent
{
	private final RankData data;

	public RankDataEvent(RankData data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		this.data = data;
	}
	public final RankData getData() {
		return data;
	}
}

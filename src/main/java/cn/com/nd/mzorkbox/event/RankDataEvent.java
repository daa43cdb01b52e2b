package cn.com.nd.mzorkbox.event;

import cn.com.nd.mzorkbox.entity.RankData;

import c.d.b.j;

/**
 * The data is fixed at construction and exposed only through the getter.
 */
public final class RankDataEvent implements AppEvent
{
	private final RankData data;

	public RankDataEvent(RankData data) {
		j.b(data, "data");
		this.data = data;
	}
	public final RankData getData() {
		return data;
	}
}

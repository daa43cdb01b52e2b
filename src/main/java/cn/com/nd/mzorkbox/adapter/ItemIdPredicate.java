/*
 * Filters RankDataEvent objects from the EventBus down to those whose data id equals the captured
 * RankItem's id; an event with null data is rejected before its id is read.
 */
package cn.com.nd.mzorkbox.adapter;

import cn.com.nd.mzorkbox.entity.RankItem;
import cn.com.nd.mzorkbox.event.RankDataEvent;

import io.reactivex.functions.Predicate;

final class ItemIdPredicate implements Predicate {
	private final RankItem item;

	private ItemIdPredicate(RankItem item) {
		this.item = item;
	}

	public static Predicate create(RankItem item) {
		return new ItemIdPredicate(item);
	}

	@Override
	public boolean test(Object o) throws Exception {
		// noinspection ConstantConditions
		return ((RankDataEvent) o).getData() != null && ((RankDataEvent) o).getData().getId().equals(item.getId());
	}
}

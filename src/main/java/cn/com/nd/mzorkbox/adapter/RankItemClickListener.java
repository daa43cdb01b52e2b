/*
 * Forwards a click on an item row to the RankAdapter's OnItemClickListener with the RankItem's id;
 * the item is fixed at bind time, so each bind creates a new listener.
 */
package cn.com.nd.mzorkbox.adapter;

import android.view.View;

import cn.com.nd.mzorkbox.entity.RankItem;

final class RankItemClickListener implements View.OnClickListener {
	private final RankAdapter adapter;
	private final RankItem item;

	private RankItemClickListener(RankAdapter adapter,  RankItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public static View.OnClickListener create(RankAdapter adapter, RankItem item) {
		return new RankItemClickListener(adapter, item);
	}

	@Override
	public void onClick(View view) {
		adapter.itemClickListener.onItemClick(item.getId());
	}
}

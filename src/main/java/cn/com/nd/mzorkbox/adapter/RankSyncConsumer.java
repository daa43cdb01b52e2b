/*
 * Handles a RankDataEvent for one item row of RankAdapter after ItemIdPredicate has let it
 * through. It reads the stored RankData for the row, lets RankCalculator.clampGems adjust using
 * the event, and posts a ProgressEvent with the score difference between stored and incoming data.
 * Then it saves the incoming data and refreshes the row's value and score text.
 */
package cn.com.nd.mzorkbox.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.com.nd.mzorkbox.data.RankCalculator;
import cn.com.nd.mzorkbox.entity.RankData;
import cn.com.nd.mzorkbox.entity.RankItem;
import cn.com.nd.mzorkbox.entity.RankSection;
import cn.com.nd.mzorkbox.event.ProgressEvent;
import cn.com.nd.mzorkbox.event.RankDataEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

import io.reactivex.functions.Consumer;

final class RankSyncConsumer implements Consumer {
	private final RankAdapter adapter;
	private final RankSection section;
	private final RecyclerView.ViewHolder holder;
	private final RankItem item;
	/**
	 * holder and viewHolder are the same object, kept once as the base type for its context and
	 * once as ItemHolder for its text views.
	 */
	private final RankAdapter.ItemHolder viewHolder;

	private RankSyncConsumer(RankAdapter adapter,
							 RankSection section,
							 RecyclerView.ViewHolder holder,
							 RankItem item,
							 RankAdapter.ItemHolder viewHolder) {
		this.adapter = adapter;
		this.section = section;
		this.holder = holder;
		this.item = item;
		this.viewHolder = viewHolder;
	}

	public static Consumer create(RankAdapter adapter, RankSection section, RecyclerView.ViewHolder holder, RankItem item, RankAdapter.ItemHolder viewHolder) {
		return new RankSyncConsumer(adapter, section, holder, item, viewHolder);
	}

	@Override
	public void accept(Object o) throws Exception {
		final RankDataEvent event = ((RankDataEvent) o);
		final RankData oldData = adapter.dataRealm.where(RankData.class)
			.equalTo("id", section.getId())
			.findFirst();
		RankCalculator.INSTANCE.clampGems(holder.itemView.getContext(), event, item, oldData, adapter.itemRealm, adapter.dataRealm);
		// scoreDelta runs before the save because oldData is a managed Realm object and would show
		// the new values once the transaction commits.
		EventBus.INSTANCE.post(new ProgressEvent(RankCalculator.INSTANCE.scoreDelta(oldData, event.getData(), item)));
		// 保存新数据到Realm库
		adapter.dataRealm.executeTransaction(RealmSaveTransaction.create(event));
		viewHolder.valueView.setText(
			TextUtils.join(" + ",
				RankCalculator.INSTANCE.describeValues(item, event.getData()))
		);
		viewHolder.rankView.setText(RankCalculator.INSTANCE.scoreText(item, event.getData()));
	}
}

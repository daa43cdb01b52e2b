package cn.com.nd.mzorkbox.fragment;

import android.view.View;

import cn.com.nd.mzorkbox.entity.RankData;
import cn.com.nd.mzorkbox.entity.RankItem;

/**
 * Raises the dialog's level by one step (what PlusClickListener does); the item and data are fixed
 * at creation.
 */
final class RankItemClickListener implements View.OnClickListener {

	private final RankEditFragment dialog;
	private final RankData data;
	private final RankItem item;

	private RankItemClickListener(RankEditFragment dialog, RankItem item, RankData data) {
		this.dialog = dialog;
		this.item = item;
		this.data = data;
	}

	public static View.OnClickListener create(RankEditFragment dialog, RankItem item, RankData data) {
		return new RankItemClickListener(dialog, item, data);
	}

	@Override
	public void onClick(View view) {
		PlusClickListener.create(dialog).onClick(view);
	}
}

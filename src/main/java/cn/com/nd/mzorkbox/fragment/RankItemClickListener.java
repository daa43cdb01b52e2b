package cn.com.nd.mzorkbox.fragment;

import android.view.View;

import cn.com.nd.mzorkbox.entity.RankData;
import cn.com.nd.mzorkbox.entity.RankItem;

/**
 * Forwards a click to the dialog's incLv, together with the item and data fixed at creation and
 * the view that was clicked.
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
		dialog.incLv(item, data, view);
	}
}

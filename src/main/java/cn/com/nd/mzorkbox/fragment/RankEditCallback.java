/*
 * Adapter item callback that opens a RankEditFragment dialog for the clicked item id. The dialog
 * is shown through the sub-fragment's fragment manager under the tag RankEdit.
 */
package cn.com.nd.mzorkbox.fragment;

import cn.com.nd.mzorkbox.adapter.RankAdapter;

final class RankEditCallback implements RankAdapter.OnItemClickListener {

	private final RankSubFragment fragment;

	private RankEditCallback(RankSubFragment fragment) {
		this.fragment = fragment;
	}

	public static RankAdapter.OnItemClickListener create(RankSubFragment fragment) {
		return new RankEditCallback(fragment);
	}

	@Override
	public void onItemClick(long item) {
		RankEditFragment.newInstance(item).show(fragment.getFragmentManager(), "RankEdit");
	}
}

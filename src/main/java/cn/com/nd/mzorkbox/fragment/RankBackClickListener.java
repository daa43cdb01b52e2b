/*
 * Forwards a tap to the host activity's back handling. The fragment must be attached, because the
 * result of getActivity() is used without a null check.
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;

final class RankBackClickListener implements View.OnClickListener {

	private final RankFragment fragment;

	private RankBackClickListener(RankFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(RankFragment fragment) {
		return new RankBackClickListener(fragment);
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().onBackPressed();
	}
}

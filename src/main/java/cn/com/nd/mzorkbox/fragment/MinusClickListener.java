/*
 * Steps the rank dialog's seek bar down by one on each click; the seek bar itself keeps progress
 * between zero and its maximum.
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;

final class MinusClickListener implements View.OnClickListener {
    private final RankEditFragment fragment;

    private MinusClickListener(RankEditFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RankEditFragment fragment) {
        return new MinusClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.rangeSeekBar.setProgress(fragment.rangeSeekBar.getProgress() - 1);
    }
}

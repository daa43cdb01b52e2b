/*
 * Steps the rank dialog's seek bar up by one on each click; a step past the seek bar's maximum is
 * clamped by the seek bar.
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;

final class PlusClickListener implements View.OnClickListener {
    private final RankEditFragment fragment;

    private PlusClickListener(RankEditFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RankEditFragment fragment) {
        return new PlusClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.rangeSeekBar.setProgress(fragment.rangeSeekBar.getProgress() + 1);
    }
}

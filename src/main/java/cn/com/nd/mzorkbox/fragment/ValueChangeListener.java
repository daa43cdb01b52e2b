/*
 * Shows or hides the rank dialog's range row as the option picker changes; the dialog wires this
 * up only for items of type 3.
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;
import android.widget.NumberPicker;

final class ValueChangeListener implements NumberPicker.OnValueChangeListener {
    private final RankEditFragment fragment;

    private ValueChangeListener(RankEditFragment fragment) {
        this.fragment = fragment;
    }

    public static NumberPicker.OnValueChangeListener create(RankEditFragment fragment) {
        return new ValueChangeListener(fragment);
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i1) {
        // i1 is the new value. Option 0 also resets progress to 0, so a hidden range reads as zero
        // when saved.
        if (i1 == 0) {
            fragment.rangeSeekBar.setProgress(0);
            fragment.rangeLayout.setVisibility(View.GONE);
        } else {
            fragment.rangeLayout.setVisibility(View.VISIBLE);
        }
    }
}

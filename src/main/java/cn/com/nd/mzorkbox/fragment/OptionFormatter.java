/*
 * Shows each number picker index as the option text at that index, so the picker's range must stay
 * within the array's bounds.
 */
package cn.com.nd.mzorkbox.fragment;

import android.widget.NumberPicker;

final class OptionFormatter implements NumberPicker.Formatter {
    private final String[] options;

    private OptionFormatter(String[] options) {
        this.options = options;
    }

    public static NumberPicker.Formatter create(String[] options) {
        return new OptionFormatter(options);
    }

    @Override
    public String format(int i) {
        return options[i];
    }
}

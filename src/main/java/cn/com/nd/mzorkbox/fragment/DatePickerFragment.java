/*
 * Shows a DatePickerDialog set to the day stored by newInstance and reports the choice only by
 * posting a DateEvent on EventBus.INSTANCE. Whoever needs the date must be subscribed to that
 * event, and cancelling posts nothing.
 */
package cn.com.nd.mzorkbox.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import cn.com.nd.mzorkbox.event.DateEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

/**
 * Date picker opened at the given day (month zero-based); the chosen date is posted as DateEvent.
 */
public class DatePickerFragment extends DialogFragment {

    /**
     * month is handed to DatePickerDialog unchanged, so March is 2.
     */
    public static DatePickerFragment newInstance(int year, int month, int day) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The listener forwards the dialog's values as they are, with month still zero-based.
        return new DatePickerDialog(getContext(),
                (view, year, month, day) -> EventBus.INSTANCE.post(new DateEvent(year, month, day)),
                args.getInt("year"), args.getInt("month"), args.getInt("day"));
    }
}

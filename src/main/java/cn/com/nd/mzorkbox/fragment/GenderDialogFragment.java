/*
 * Dialog that reports a gender choice only as a FlagEvent on EventBus.INSTANCE; the caller has to
 * be subscribed to receive it.
 */
package cn.com.nd.mzorkbox.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.event.FlagEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

/**
 * Picks a gender from R.array.genders and posts FlagEvent: true for the first entry, false for the
 * second (the order AccountFragment reads back).
 */
public class GenderDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // which is the index of the tapped item, so 0 maps to true and any other index to false;
        // dismissing the dialog without a tap posts nothing.
        return new AlertDialog.Builder(getContext())
                .setItems(R.array.genders, (dialog, which) -> EventBus.INSTANCE.post(new FlagEvent(which == 0)))
                .create();
    }
}

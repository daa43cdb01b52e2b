/*
 * Event that carries a DialogFragment to its receivers. The constructor rejects null, so getDialog
 * never returns null.
 */
package cn.com.nd.mzorkbox.event;

import android.support.v4.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogEvent implements AppEvent
{
    private final DialogFragment dialog;

    public DialogEvent(DialogFragment dialog)
    {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        this.dialog = dialog;
    }

    public final DialogFragment getDialog()
    {
        return this.dialog;
    }
}

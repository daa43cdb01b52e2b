package cn.com.nd.mzorkbox.event;

import android.support.v4.b.p;

import c.d.b.j;

/**
 * Holds the given dialog reference, fixed at construction and never replaced.
 */
public final class DialogEvent implements AppEvent
{
    private final p dialog;

    public DialogEvent(p dialog)
    {
        j.b(dialog, "dialog");
        this.dialog = dialog;
    }

    public final p getDialog()
    {
        return this.dialog;
    }
}

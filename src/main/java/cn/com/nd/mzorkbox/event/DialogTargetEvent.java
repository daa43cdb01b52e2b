package cn.com.nd.mzorkbox.event;

import cn.com.nd.mzorkbox.base.BaseDialogFragment;

import c.d.b.j;

/**
 * The target is typed as BaseDialogFragment and fixed once constructed.
 */
public final class DialogTargetEvent implements AppEvent
{
    private final BaseDialogFragment target;

    public DialogTargetEvent(BaseDialogFragment target)
    {
        j.b(target, "target");
        this.target = target;
    }

    public final BaseDialogFragment getTarget()
    {
        return this.target;
    }
}

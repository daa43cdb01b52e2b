/*
 * Event that names a BaseDialogFragment as its target. The constructor rejects null, so getTarget
 * always returns the fragment it was built with.
 */
package cn.com.nd.mzorkbox.event;

import cn.com.nd.mzorkbox.base.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogTargetEvent implements AppEvent
{
    private final BaseDialogFragment target;

    public DialogTargetEvent(BaseDialogFragment target)
    {
        Intrinsics.checkParameterIsNotNull(target, "target");
        this.target = target;
    }

    public final BaseDialogFragment getTarget()
    {
        return this.target;
    }
}

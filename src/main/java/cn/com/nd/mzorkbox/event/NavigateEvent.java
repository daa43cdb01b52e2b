/*
 * Event naming a target Fragment and an optional tag string. The target is required, while the tag
 * may be null.
 */
package cn.com.nd.mzorkbox.event;

import android.support.v4.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateEvent implements AppEvent
{
    private final Fragment target;
    private final String tag;

    public NavigateEvent(Fragment target)
    {
        this(target, (String)null, 2, (DefaultConstructorMarker)null);
    }

    public NavigateEvent(Fragment target, String tag)
    {
        Intrinsics.checkParameterIsNotNull(target, "to");
        this.target = target;
        this.tag = tag;
    }

    /**
     * Mask bit 2 drops the tag to null, so the one-argument constructor, which passes 2, makes new
     * NavigateEvent(f) equal to NavigateEvent(f, null).
     */
    public NavigateEvent(Fragment target, String tag, int mask, DefaultConstructorMarker marker)
    {
        this(target, (mask & 2) != 0 ? (String)null : tag);
    }

    public final Fragment getTarget()
    {
        return this.target;
    }

    public final String getTag()
    {
        return this.tag;
    }
}

package cn.com.nd.mzorkbox.event;

import android.support.v4.b.q;

import c.d.b.g;
import c.d.b.j;

/**
 * target must be given; tag may be null, and the one-argument constructor always leaves it null
 * through mask 2.
 */
public final class NavigateEvent implements AppEvent
{
    private final q target;
    private final String tag;

    public NavigateEvent(q target)
    {
        this(target, (String)null, 2, (g)null);
    }

    public NavigateEvent(q target, String tag)
    {
        j.b(target, "to");
        this.target = target;
        this.tag = tag;
    }

    public NavigateEvent(q target, String tag, int mask, g marker)
    {
        this(target, (mask & 2) != 0 ? (String)null : tag);
    }

    public final q getTarget()
    {
        return this.target;
    }

    public final String getTag()
    {
        return this.tag;
    }
}

/*
 * Event carrying two nullable Integer values, either of which may be absent.
 */
package cn.com.nd.mzorkbox.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OptionalIntPairEvent implements AppEvent
{
    /**
     * Neither field is reassigned after construction.
     */
    private Integer first;
    private Integer second;

    public OptionalIntPairEvent(Integer first, Integer second)
    {
        this.first = first;
        this.second = second;
    }

    /**
     * Bit 1 of mask nulls first and bit 2 nulls second, so the no-argument constructor, which
     * passes 3, leaves both values null.
     */
    public OptionalIntPairEvent(Integer first, Integer second, int mask, DefaultConstructorMarker marker)
    {
        this((mask & 1) != 0 ? (Integer)null : first, (mask & 2) != 0 ? (Integer)null : second);
    }

    public OptionalIntPairEvent()
    {
        this((Integer)null, (Integer)null, 3, (DefaultConstructorMarker)null);
    }

    public final Integer getFirst()
    {
        return this.first;
    }

    public final Integer getSecond()
    {
        return this.second;
    }
}

/*
 * Event holding a single integer count, set once at construction.
 */
package cn.com.nd.mzorkbox.event;

public final class CountEvent
        implements AppEvent
{
    private final int count;

    public CountEvent(int count)
    {
        this.count = count;
    }
}

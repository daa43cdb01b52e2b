/*
 * Event carrying two primitive ints fixed at construction; unlike OptionalIntPairEvent, neither
 * value can be null.
 */
package cn.com.nd.mzorkbox.event;

public final class IntPairEvent implements AppEvent
{
    private final int first;
    private final int second;

    public IntPairEvent(int first, int second)
    {
        this.first = first;
        this.second = second;
    }

    public final int getFirst()
    {
        return this.first;
    }

    public final int getSecond()
    {
        return this.second;
    }
}

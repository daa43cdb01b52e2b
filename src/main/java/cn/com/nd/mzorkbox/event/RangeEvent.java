/*
 * Event carrying a range as nullable Integer start and end values. It also defines two kind codes,
 * 0 and 1, exposed both as static getters and through COMPANION.
 */
package cn.com.nd.mzorkbox.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RangeEvent implements AppEvent
{
    /**
     * Declared final yet assigned in the static block below; Java allows this because that block
     * runs exactly once during class initialization.
     */
    private static final int KIND_FIRST;
    private static int KIND_SECOND;
    public static final RangeEventCompanion COMPANION = new RangeEventCompanion(null);
    private Integer start;
    private Integer end;

    public RangeEvent(Integer start, Integer end)
    {
        this.start = start;
        this.end = end;
    }

    public static final int getKIND_FIRST()
    {
        return KIND_FIRST;
    }

    public static final int getKIND_SECOND()
    {
        return KIND_SECOND;
    }

    public final Integer getEnd()
    {
        return this.end;
    }

    public final Integer getStart()
    {
        return this.start;
    }

    public static final class RangeEventCompanion
    {
        /**
         * Delegates to the static getters, so both routes return the same codes.
         */
        public final int getKindFirst()
        {
            return getKIND_FIRST();
        }

        public final int getKindSecond()
        {
            return getKIND_SECOND();
        }

        private RangeEventCompanion() {}

        public RangeEventCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static
    {
        KIND_FIRST = 0;
        KIND_SECOND = 1;
    }
}

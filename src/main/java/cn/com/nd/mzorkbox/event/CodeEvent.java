/*
 * Event built from an integer code and an optional message.
 */
package cn.com.nd.mzorkbox.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CodeEvent implements AppEvent
{
    public CodeEvent(int code)
    {
        this(code, (String)null, 2, (DefaultConstructorMarker)null);
    }

    public CodeEvent(int code, String message)
    {
    }

    /**
     * Mask bit 2 replaces the message with null, so new CodeEvent(5) passes 2 and gives (5, null).
     */
    public CodeEvent(int code, String message, int mask, DefaultConstructorMarker marker)
    {
        this(code, (mask & 2) != 0 ? (String)null : message);
    }
}

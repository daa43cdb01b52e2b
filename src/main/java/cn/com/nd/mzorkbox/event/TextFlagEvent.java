/*
 * Event carrying a text and a boolean flag, with defaults for the no-argument form.
 */
package cn.com.nd.mzorkbox.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextFlagEvent implements AppEvent
{
    private String text;
    private boolean flag;

    public TextFlagEvent(String text, boolean flag)
    {
        this.text = text;
        this.flag = flag;
    }

    /**
     * Bit 1 of mask swaps the text for the empty string and bit 2 sets flag to false. The
     * no-argument constructor passes 3, giving an empty text and false.
     */
    public TextFlagEvent(String text, boolean flag, int mask, DefaultConstructorMarker marker)
    {
        this((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? false : flag);
    }

    public TextFlagEvent()
    {
        this((String)null, false, 3, (DefaultConstructorMarker)null);
    }

    public final String getText()
    {
        return this.text;
    }

    public final boolean getFlag()
    {
        return this.flag;
    }
}

/*
 * Event carrying one enabled-or-disabled boolean, fixed at construction and read through
 * getEnabled.
 */
package cn.com.nd.mzorkbox.event;

public final class ToggleEvent
        implements AppEvent
{
    private final boolean enabled;

    public ToggleEvent(boolean enabled)
    {
        this.enabled = enabled;
    }

    public final boolean getEnabled()
    {
        return this.enabled;
    }
}

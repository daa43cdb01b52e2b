package cn.com.nd.mzorkbox.event;

/**
 * Field-less signal that the red-dot badge state changed (BadgeStateManager).
 */
public final class BadgeChangedEvent implements AppEvent
{
}

package cn.com.nd.mzorkbox.event;

/**
 * Field-less signal that reloads the strategy and discovery lists.
 */
public final class MarkerEvent implements AppEvent
{
}

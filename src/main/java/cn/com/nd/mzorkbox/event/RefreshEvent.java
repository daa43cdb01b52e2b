package cn.com.nd.mzorkbox.event;

/**
 * Field-less signal that reloads the fan-works (doujin) tab.
 */
public final class RefreshEvent implements AppEvent
{
}

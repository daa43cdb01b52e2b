package cn.com.nd.mzorkbox.event;

/**
 * Common type of the events posted within the app.
 */
public interface AppEvent
{
}

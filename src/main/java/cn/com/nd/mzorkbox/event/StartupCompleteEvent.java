/*
 * Marker event with no data; receivers act on its type alone.
 */
package cn.com.nd.mzorkbox.event;

public final class StartupCompleteEvent implements AppEvent
{
}

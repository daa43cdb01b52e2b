/*
 * Marker event with no data; receivers react to its type alone.
 */
package cn.com.nd.mzorkbox.event;

public final class CloseDrawerEvent implements AppEvent
{
}

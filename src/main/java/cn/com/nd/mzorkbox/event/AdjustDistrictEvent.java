/*
 * Marker event with no fields; only its type carries meaning.
 */
package cn.com.nd.mzorkbox.event;

public final class AdjustDistrictEvent implements AppEvent
{
}

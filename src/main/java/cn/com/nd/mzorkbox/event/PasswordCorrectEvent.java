/*
 * Marker event without data, recognised purely by its class.
 */
package cn.com.nd.mzorkbox.event;

public final class PasswordCorrectEvent implements AppEvent
{
}

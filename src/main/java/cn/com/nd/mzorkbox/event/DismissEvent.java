/*
 * Marker event with no data; BaseDialogFragment.onDismiss posts one on each dismissal.
 */
package cn.com.nd.mzorkbox.event;

public final class DismissEvent implements AppEvent
{
}

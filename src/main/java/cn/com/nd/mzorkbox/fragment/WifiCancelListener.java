/*
 * Dialog button listener with an empty handler; the AlertDialog still dismisses itself, so cancel
 * just closes it.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.DialogInterface;

final class WifiCancelListener implements DialogInterface.OnClickListener {
    public static final WifiCancelListener INSTANCE = new WifiCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

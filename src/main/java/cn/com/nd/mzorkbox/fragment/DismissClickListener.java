/*
 * Stateless dialog button handler that closes whichever dialog it is attached to. One private
 * instance is shared through getInstance because it holds no state.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    private static final DismissClickListener instance = new DismissClickListener();

    private DismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

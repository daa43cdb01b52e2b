/*
 * A stateless shared click listener that only dismisses the dialog it is called for, so one
 * instance can serve many dialogs; the which argument is ignored.
 */
package cn.com.nd.mzorkbox.activity;

import android.content.DialogInterface;

final class DialogClickRelay implements DialogInterface.OnClickListener {
    private static final DialogClickRelay INSTANCE = new DialogClickRelay();

    private DialogClickRelay() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The exit dialog's Cancel (MainActivity.onBackPressed), where DialogClickHandler is OK.
        dialog.dismiss();
    }
}

/*
 * A stateless click listener shared as one static instance; it ignores both the dialog and the
 * button index, so attaching it to any button ends the process.
 */
package cn.com.nd.mzorkbox.activity;

import android.content.DialogInterface;

final class DialogClickHandler implements DialogInterface.OnClickListener {
    private static final DialogClickHandler INSTANCE = new DialogClickHandler();

    private DialogClickHandler() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The exit dialog's OK (MainActivity.onBackPressed): ends the whole process.
        System.exit(0);
    }
}

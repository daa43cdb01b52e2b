/*
 * Button handler that does nothing, so a dialog button can be declared now and given its real
 * behaviour later. A single shared instance serves every use.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
    private static final EmptyClickListener instance = new EmptyClickListener();

    private EmptyClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

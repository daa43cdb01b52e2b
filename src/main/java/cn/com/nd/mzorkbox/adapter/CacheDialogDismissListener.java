/*
 * Closes the Realm that showClearCacheDialog opened once the clear-cache dialog is dismissed,
 * whichever way it closes.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.DialogInterface;

import io.realm.Realm;

final class CacheDialogDismissListener implements DialogInterface.OnDismissListener {
    private final Realm realm;

    CacheDialogDismissListener(Realm realm) {
        this.realm = realm;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        realm.close();
    }
}

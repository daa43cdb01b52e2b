/*
 * Closes the given Realm when the dialog is dismissed, whichever button or action ended it.
 */
package cn.com.nd.mzorkbox.data;

import android.content.DialogInterface;

import io.realm.Realm;

final class CacheDismissListener implements DialogInterface.OnDismissListener {

    CacheDismissListener(Realm realm) {
        this.realm = realm;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        realm.close();
    }

    Realm realm;
}

package cn.com.nd.mzorkbox.adapter;

import android.support.v7.app.AlertDialog;

import io.a.d.e_2;

/**
 * Only dismisses the wait dialog; the error itself is not shown.
 */
final class LoginErrorConsumer<T> implements e_2<Throwable> {
    private final AlertDialog dialog;

    LoginErrorConsumer(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a(Throwable throwable) {
        dialog.dismiss();
    }
}

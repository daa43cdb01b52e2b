/*
 * Dismisses the waiting dialog when it is given a Throwable. showLoginPrompt passes it to
 * ErrorHandler.create for the member fetch that follows a login.
 */
package cn.com.nd.mzorkbox.adapter;

import android.support.v7.app.AlertDialog;

import io.reactivex.functions.Consumer;

final class LoginErrorConsumer<T> implements Consumer<Throwable> {
    private final AlertDialog dialog;

    LoginErrorConsumer(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Throwable throwable) {
        dialog.dismiss();
    }
}

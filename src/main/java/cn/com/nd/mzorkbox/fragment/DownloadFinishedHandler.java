/*
 * Success handler for the book download, passed to subscribeAll as a Function1. Each value it
 * receives triggers a short download-finished toast through the application context, and invoke
 * returns Unit.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.Context;
import android.widget.Toast;

import cn.com.nd.mzorkbox.App;
import cn.com.nd.mzorkbox.R;

final class DownloadFinishedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DownloadFinishedHandler INSTANCE = new DownloadFinishedHandler();

    @Override
    public Object invoke(Object result) {
        this.onDownloadFinished((Boolean) result);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The Boolean result is not read; any emitted value produces the same toast.
     */
    public final void onDownloadFinished(Boolean it) {
        Context context = (Context) App.instance;
        int messageId = R.string.tip_download_finished;
        Toast.makeText(context, messageId, 0).show();
    }

    DownloadFinishedHandler() {
        super(1);
    }
}

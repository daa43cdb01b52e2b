/*
 * On a tap, copies a CD key's text to the system clipboard and reports the copy to the server
 * without waiting for the reply. It then adds one to the key's local copy count in a Realm
 * transaction and toasts the updated count.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.entity.CDKey;
import cn.com.nd.mzorkbox.rx.ResponseMapper;

import io.realm.Realm;

final class CopyClickListener implements View.OnClickListener {
    private final Context context;
    private final CDKey key;

    private CopyClickListener(Context context, CDKey key) {
        this.context = context;
        this.key = key;
    }

    public static View.OnClickListener create(Context context, CDKey key) {
        return new CopyClickListener(context, key);
    }

    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text/plain", this.key.getCdkey()));
        // The server reply is dropped by NoOpConsumer, and a failure only prints a stack trace, so
        // the clipboard copy and the local count go ahead either way.
        ApiClient.instance.getService().copyCode(this.key.getId()).map(ResponseMapper.create()).subscribe(NoOpConsumer.getInstance(), ErrorLoggingConsumer.getInstance());
        Realm realm = Realm.getDefaultInstance();
        // executeTransaction runs synchronously, so the count is already incremented when the
        // toast reads getCopyTimes below. The instance is closed right after to release the one
        // returned by getDefaultInstance.
        realm.executeTransaction(CopyCountTransaction.create(this.key));
        realm.close();
        Toast.makeText(this.context, "已复制" + this.key.getCopyTimes() + "次", 0).show();
    }
}

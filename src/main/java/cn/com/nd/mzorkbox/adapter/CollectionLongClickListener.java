/*
 * Turns a long press on a collection row into a confirm-to-delete dialog. Confirming sends
 * removeFriendCollect with the entry's id and type. DeleteAction is the callback handed to
 * subscribeResult for that call. It deletes the Realm object and then calls the adapter's
 * RefreshListener, so the local entry is only removed from that callback.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.Collection;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;

import io.realm.Realm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CollectionLongClickListener implements View.OnLongClickListener {
    final Context context;
    final Collection collection;
    final CollectionAdapter adapter;

    CollectionLongClickListener(Context context, Collection collection, CollectionAdapter adapter) {
        this.context = context;
        this.collection = collection;
        this.adapter = adapter;
    }

    public final boolean onLongClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage((CharSequence) "删除该收藏");
        builder.setPositiveButton((int)R.string.ok, (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                // Wraps the callback in Kotlin's Function1 form. invoke forwards the result to
                // onDeleted and returns Unit, as Kotlin callers expect.
                final class DeleteAction extends Lambda implements Function1 {
                    DeleteAction() {
                        super(1);
                    }

                    public Object invoke(Object p1) {
                        this.onDeleted(p1);
                        return Unit.INSTANCE;
                    }

                    // Deletes the local entry and refreshes the list.
                    public final void onDeleted(Object it) {
                        // deleteFromRealm must run inside a write transaction. After it the
                        // collection object is no longer valid, so the refresh call that follows
                        // does not read it.
                        CollectionAdapter.getRealm(adapter).executeTransaction((Realm.Transaction) (new Realm.Transaction() {
                            public final void execute(Realm realm) {
                                collection.deleteFromRealm();
                                CollectionAdapter.getRefresh(adapter).onRefresh();
                            }
                        }));
                    }
                }

                ObservableExtensionsKt.subscribeResult(ApiHolder.service
                                .removeFriendCollect(collection.getId(), Integer.valueOf(collection.getType()))
                        , null, new DeleteAction(), 1, null);
            }
        }));
        // Cancel has no listener, so it only closes the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}

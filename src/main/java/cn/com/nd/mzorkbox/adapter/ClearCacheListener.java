/*
 * Clears the app's caches when the clear-cache dialog's OK button is pressed. In one transaction
 * it empties the given Realm, then puts back every StrategySection read from the static-config
 * Realm. It then clears CacheManager and Glide's memory cache on the calling thread. Glide's disk
 * cache is cleared on an RxJava io thread, and ClearDoneConsumer then runs on the main thread.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.content.DialogInterface;

import cn.com.nd.mzorkbox.data.CacheManager;
import cn.com.nd.mzorkbox.entity.StrategySection;
import cn.com.nd.mzorkbox.repository2.RealmManager;
import cn.com.nd.mzorkbox.rx.ErrorHandler;

import com.bumptech.glide.Glide;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.concurrent.Callable;

final class ClearCacheListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final Realm realm;

    /**
     * The realm is not closed here; CacheDialogDismissListener closes it when the dialog is
     * dismissed.
     */
    ClearCacheListener(Realm realm,Context context) {
        this.realm = realm;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The strategy sections of the static realm are written back into the default realm
        Realm scratchRealm = Realm.getInstance(RealmManager.getStaticConfig());
        RealmResults<StrategySection> results = scratchRealm.where(StrategySection.class).findAll();
        realm.beginTransaction();
        realm.deleteAll();
        realm.copyToRealmOrUpdate(results);
        realm.commitTransaction();
        // scratchRealm is closed only after copyToRealmOrUpdate has read its results, because
        // those results belong to it.
        scratchRealm.close();
        CacheManager.INSTANCE.clearCache();
        Glide.get(context).clearMemory();
        io.reactivex.Single.fromCallable(new Callable<Integer>() {
            public final int clearDiskCache() {
                Glide.get(context).clearDiskCache();
                return 0;
            }

            @Override
            public Integer call() {
                return clearDiskCache();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ClearDoneConsumer.INSTANCE, ErrorHandler.create());
    }
}

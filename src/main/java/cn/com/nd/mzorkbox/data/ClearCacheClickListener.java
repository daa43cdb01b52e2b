package cn.com.nd.mzorkbox.data;

import android.content.Context;
import android.content.DialogInterface;

import cn.com.nd.mzorkbox.entity.StrategySection;
import cn.com.nd.mzorkbox.event.CacheClearedEvent;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.loader.ToastKt;
import cn.com.nd.mzorkbox.repository2.RealmManager;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Collection;
import java.util.concurrent.Callable;

final class ClearCacheClickListener implements DialogInterface.OnClickListener {

    ClearCacheClickListener(Realm realm, Context context) {
        this.realm = realm;
        this.context = context;
    }

    /**
     * realm is the one opened in showClearDialog. It is not closed here, because the dismiss
     * listener closes it.
     */
    public final void onClick(DialogInterface dialogInterface, int which) {

        // StrategySection results come from the static-config realm and are written into realm
        // after realm.deleteAll(). test is closed only after that write, since all is read from it.
        Realm test = Realm.getInstance(RealmManager.getStaticConfig());
        RealmResults all = test.where(StrategySection.class).findAll();

        realm.beginTransaction();
        realm.deleteAll();
        realm.copyToRealmOrUpdate((Collection) all);
        realm.commitTransaction();
        test.close();

        // Clears the cache dir after the realm work, so the realm file is written before files are
        // deleted.
        CacheManager.INSTANCE.clearCache();

        // clearMemory() runs directly on this call. clearDiskCache() runs inside the Callable in the observable chain.
        Glide.get(context).clearMemory();
        ObservableExtensionsKt.subscribeAll(Observable.fromCallable((Callable<Integer>) (new Callable<Integer>() {

            public final int clearCacheFiles() {
                Glide.get(context).clearDiskCache();
                // The returned 0 carries no data. It only signals completion to ClearDoneAction.
                return 0;
            }

            @Override
            public Integer call() throws Exception {
                return clearCacheFiles();
            }
        })).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), new ClearDoneAction(), null, null, 6, null);
    }

    /**
     * Runs when the Callable completes. It shows the done toast and posts CacheClearedEvent.
     */
    final class ClearDoneAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        ClearDoneAction() {
            super(1);
        }

        @Override
        public Object invoke(Object result) {
            this.onCleared((Integer) result);
            return kotlin.Unit.INSTANCE;
        }

        public final void onCleared(Integer ignore) {
            ToastKt.showToast(context, "已清除缓存", 0, 2, null);
            EventBus.INSTANCE.post(new CacheClearedEvent());
        }
    }

    Realm realm;
    Context context;
}

package cn.com.nd.mzorkbox.data;

import android.content.Context;
import android.content.DialogInterface;

import cn.com.nd.mzorkbox.entity.StrategySection;
import cn.com.nd.mzorkbox.event.MarkerEventC;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.loader.ToastKt;
import cn.com.nd.mzorkbox.repository2.RealmManager;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.bumptech.glide.g_2;

import io.a.h_2;
import io.realm.Realm;
import io.realm.br;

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
        // after realm.m(). test is closed only after that write, since all is read from it.
        Realm test = Realm.b(RealmManager.getStaticConfig());
        br all = test.b(StrategySection.class).b();

        realm.b();
        realm.m();
        realm.a((Collection) all);
        realm.c();
        test.close();

        // Clears the cache dir after the realm work, so the realm file is written before files are
        // deleted.
        CacheManager.INSTANCE.clearCache();

        // h() runs directly on this call. i() runs inside the Callable in the observable chain.
        g_2.a(context).h();
        ObservableExtensionsKt.subscribeAll(h_2.a((Callable<Integer>) (new Callable<Integer>() {

            public final int clearCacheFiles() {
                g_2.a(context).i();
                // The returned 0 carries no data. It only signals completion to ClearDoneAction.
                return 0;
            }

            @Override
            public Integer call() throws Exception {
                return clearCacheFiles();
            }
        })).b(io.a.i.a_2.b()).a(io.a.a.b.a_2.a()), new ClearDoneAction(), null, null, 6, null);
    }

    /**
     * Runs when the Callable completes. It shows the done toast and posts MarkerEventC.
     */
    final class ClearDoneAction extends c.d.b.k implements c.d.a.b_2 {

        ClearDoneAction() {
            super(1);
        }

        @Override
        public Object a(Object result) {
            this.onCleared((Integer) result);
            return c.f_2.a;
        }

        public final void onCleared(Integer ignore) {
            ToastKt.showToast(context, "已清除缓存", 0, 2, null);
            EventBus.INSTANCE.post(new MarkerEventC());
        }
    }

    Realm realm;
    Context context;
}

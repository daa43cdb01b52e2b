/*
 * Fetches pages of mall items in two directions and saves every emitted page to Realm. The
 * versions of items already stored serve as the cursor: fetchDownMall starts from the highest
 * stored version and fetchUpMall from the lowest nonzero one. Both read the cursor when the
 * observable is built, not when it is subscribed.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.MallItem;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.MallResponse;

import io.reactivex.Observable;
import io.realm.Realm;

import java.io.IOException;

public final class MallService {
    public static  MallService instance;

    private final long readLatestVersion() {
        Realm rlm = Realm.getDefaultInstance();

        try {
            // With no stored items, max returns null and 0 is used.
            Number latest = rlm.where(MallItem.class).max(MallItem.Companion.getVERSION());
            return latest != null ? latest.longValue() : 0L;
        } finally {
            if (rlm != null) {
                rlm.close();
            }

        }
    }

    private final long readMinVersion() throws IOException {
        long minVersion = 0L;
        Realm rlm = Realm.getDefaultInstance();

        try {
            // Items whose version is 0 are excluded, so with versions 0, 5 and 9 stored the cursor
            // is 5; if no version is nonzero it stays 0.
            Number min = rlm.where(MallItem.class).notEqualTo(MallItem.Companion.getVERSION(), Long.valueOf(0L)).min(MallItem.Companion.getVERSION());
            if (min != null) {
                minVersion = min.longValue();
            }
        } finally {
            if (rlm != null) {
                rlm.close();
            }

        }

        return minVersion;
    }

    public final Observable<MallResponse> fetchDownMall() {
        Observable obs = ObservableExtensionsKt.unpackResponse(ApiHolder.service.getShops(0, this.readLatestVersion(), 30), MallItem.class)
                .doOnNext(DownResponseSaver.INSTANCE);
        return obs;
    }

    public final Observable<MallResponse> fetchUpMall() throws IOException {
        Observable obs = ObservableExtensionsKt.unpackResponse(ApiHolder.service.getShops(1, this.readMinVersion(), 30))
                .doOnNext(UpResponseSaver.INSTANCE);
        return obs;
    }

    private MallService() {
        instance = this;
    }

    static {
        instance = null;
        new MallService();
    }
}

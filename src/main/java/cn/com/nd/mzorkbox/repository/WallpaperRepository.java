/*
 * Builds the wallpaper data calls. It reads a version bound from the local Realm store, passes it
 * to getWallpapers, and sends the response through unpackResponse and saveCollection.
 * queryWallpapers reads the stored wallpapers back. One instance is created when the class loads,
 * and callers reach it through the static instance field.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.Wallpaper;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * 壁纸中心
 */
public final class WallpaperRepository {
    public static WallpaperRepository instance;

    static {
        // Creating the object here is what fills instance, because the constructor assigns itself
        // to that field.
        new WallpaperRepository();
    }

    /**
     * Default private constructor.
     */
    private WallpaperRepository() {
        instance = this;
    }

    private final long queryLatestVersion() {
        try (Realm realm = Realm.getDefaultInstance()) {
            long version = 0;
            // Realm's max yields null when no Wallpaper rows exist, so 0 is sent on a first fetch.
            // Stored versions 4 and 11 give 11.
            Number number = realm.where(Wallpaper.class).max(Wallpaper.Companion.getVERSION());
            if (number != null) {
                version = number.longValue();
            }
            return version;
        }
    }

    private final long queryLatestVersionSorted() {
        try (Realm realm = Realm.getDefaultInstance()) {
            long version = 0;
            // Zero versions are excluded so they cannot pull the minimum down. Versions 0, 6 and
            // 10 give 6.
            RealmQuery<Wallpaper> query = realm.where(Wallpaper.class).notEqualTo(Wallpaper.Companion.getVERSION(), (Long) 0L);
            Number number = query.min(Wallpaper.Companion.getVERSION());
            if (number != null) {
                version = number.longValue();
            }
            return version;
        }
    }

    public final Observable<List<Wallpaper>> fetchWallpapers() {
        Observable<List<Wallpaper>> observable = ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getWallpapers(0, Long.valueOf(queryLatestVersion()), 30), Wallpaper.class));
        return observable;
    }

    public final RealmResults<Wallpaper> queryWallpapers(Realm realm) {
        // Wallpapers flagged removed are left out, and unlike queryBooks no sort order is applied.
        RealmResults<Wallpaper> results = realm.where(Wallpaper.class).notEqualTo(Wallpaper.Companion.getREMOVED(), (Boolean) true).findAll();
        return results;
    }

    public final Observable<List<Wallpaper>> fetchUpdatedWallpapers() {
        // Sends 1 with the lowest nonzero version, where fetchWallpapers sends 0 with the highest
        // version and also passes the entity class to unpackResponse.
        Observable<List<Wallpaper>> observable = ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getWallpapers(1, Long.valueOf(queryLatestVersionSorted()), 30)));
        return observable;
    }
}

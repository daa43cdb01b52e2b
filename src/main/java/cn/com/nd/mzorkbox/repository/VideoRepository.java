/*
 * Builds the video-list calls. The highest version, or the lowest nonzero one, is read from the
 * local Realm store and passed to getVideos. The response goes through unpackResponse and
 * saveCollection. One instance is created at class load into the static instance field.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.entity.VideoEntry;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

/**
 * 视频中心
 */
public final class VideoRepository {
    public static VideoRepository instance;

    static {
        new VideoRepository();
    }

    /**
     * Default private constructor.
     */
    private VideoRepository() {
        instance = this;
    }

    private final long queryMaxVersion() {
        try (Realm realm = Realm.getDefaultInstance()) {
            long version = 0;
            // Realm's max yields null on an empty table, so the first fetch sends 0. Stored
            // versions 2 and 8 give 8.
            Number number = realm.where(VideoEntry.class).max("version");
            if (number != null) {
                version = number.longValue();
            }
            return version;
        }
    }

    private final long queryMaxVersionSorted() {
        try (Realm realm = Realm.getDefaultInstance()) {
            long version = 0;
            // Version 0 is excluded so it cannot become the minimum. Versions 0, 5 and 6 give 5,
            // and a table holding only zeros gives 0.
            RealmQuery<VideoEntry> query = realm.where(VideoEntry.class).notEqualTo("version", (Long) 0L);
            Number number = query.min("version");
            if (number != null) {
                version = number.longValue();
            }
            return version;
        }
    }

    public final Observable<List<VideoEntry>> fetchVideos() {
        Observable<List<VideoEntry>> observable = ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getVideos(0, queryMaxVersion(), 30), VideoEntry.class));
        return observable;
    }

    public final Observable<List<VideoEntry>> fetchUpdatedVideos() {
        // Unlike fetchVideos, this sends 1 with the lowest nonzero version and calls
        // unpackResponse without the entity class.
        Observable<List<VideoEntry>> observable = ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getVideos(1, queryMaxVersionSorted(), 30)));
        return observable;
    }
}

/*
 * Syncs news of one type between the server and the local Realm. Each call reads a version bound
 * from a short-lived default Realm and requests news from ApiClient.instance's service with that
 * bound. It then unpacks the response and stores the list through saveCollection.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.entity.News;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.realm.Realm;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public final class NewsQuery {
    public static final NewsQuery INSTANCE = new NewsQuery();

    private NewsQuery() {
    }

    /**
     * Returns the lowest nonzero version for the type. With 0, 3 and 6 stored it returns 3; with
     * none it returns 0. Failures still leave through sneakyThrow rather than as a declared
     * IOException.
     */
    private final long minVersion(long type) throws IOException {
        try {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();
            boolean closed = false;
            try {
                Realm realm = (Realm) closeable;
                Number version = realm.where(News.class).equalTo(News.Companion.getTYPE(), Long.valueOf(type)).notEqualTo(News.Companion.getVERSION(), Long.valueOf(0)).min(News.Companion.getVERSION());
                return version != null ? version.longValue() : 0;
            } catch (Exception e) {
                // Close quietly so the original failure is the one rethrown
                closed = true;
                try {
                    closeable.close();
                } catch (Exception e2) {
                }
                throw e;
            } finally {
                if (!closed) {
                    closeable.close();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the highest stored version for the type, or 0 when max finds no rows and returns
     * null.
     */
    private final long maxVersion(long type) {
        try {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();
            boolean closed = false;
            try {
                // The Realm is closed on both paths before the primitive result is returned.
                Realm realm = (Realm) closeable;
                Number version = realm.where(News.class).equalTo(News.Companion.getTYPE(), Long.valueOf(type)).max(News.Companion.getVERSION());
                return version != null ? version.longValue() : 0;
            } catch (Exception e) {
                // Close quietly so the original failure is the one rethrown
                closed = true;
                try {
                    closeable.close();
                } catch (Exception e2) {
                }
                throw e;
            } finally {
                if (!closed) {
                    closeable.close();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Passes 0 as the second argument with the highest version. The bound is read when this method
     * runs, not when the Observable is subscribed.
     */
    public final Observable<List<News>> refreshNews(long type) {
        return ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getNews(Long.valueOf(type), Integer.valueOf(0), Long.valueOf(maxVersion(type))), News.class));
    }

    /**
     * Passes 1 as the second argument, with the lowest nonzero version as the bound.
     */
    public final Observable<List<News>> loadMoreNews(long type) throws IOException {
        return ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getNews(Long.valueOf(type), Integer.valueOf(1), Long.valueOf(minVersion(type)))));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Any Throwable is rethrown as is, because the erased cast adds no check.
        throw (T) thrown;
    }
}

/*
 * Keeps collection records in the default Realm in step with the remote API, and lists the stored
 * ones that are not removed. Each fetch reads a version bound through a short-lived Realm and
 * requests a page of 30 records with getCollects. The response is unpacked and passed to
 * saveCollection. fetchNewCollections sends 0 with the highest stored version, and
 * fetchOldCollections sends 1 with the lowest non-zero one. Field names here are string literals,
 * so they must match the Collection field names.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.Collection;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public final class CollectionRepository {
    public static CollectionRepository INSTANCE;

    public final Observable<List<Collection>> fetchNewCollections() {
        // The version lookup runs synchronously on the calling thread; if no rows exist it yields
        // 0.
        return ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getCollects(0, Long.valueOf(readLatestVersion()), 30), Collection.class));
    }

    public final RealmResults<Collection> queryActiveCollections(Realm realm) {
        // Rows whose removed flag is not true are kept, newest time first. The results are live
        // and tied to the caller's Realm, which the caller must keep open while reading them.
        RealmResults results = realm.where(Collection.class).notEqualTo("removed", (Boolean) true).findAllSorted("time", Sort.DESCENDING);
        return results;
    }

    public final Observable<List<Collection>> fetchOldCollections() {
        // No element class is passed to unpackResponse on this path. Example: stored versions 0, 3
        // and 20 give 3, because rows with version 0 are left out.
        return ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getCollects(1, Long.valueOf(readVersionWithFallback()), 30)));
    }

    private final long readVersionWithFallback() {
        long version;
        Realm realm = Realm.getDefaultInstance();
        // cleared once the realm has already been closed after an exception
        boolean stillOpen = true;
        try {
            // Rows with version 0 are excluded before min is taken; if none remain, min returns
            // null and the next line maps that to 0.
            Number number = realm.where(Collection.class).notEqualTo("version", (Long) 0L).min("version");
            version = number != null ? number.longValue() : 0L;
        } catch (Exception e) {
            stillOpen = false;
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception ignored) {
                }
            }
            // The exception is rethrown after a close attempt whose own failure is ignored, so the
            // query error is what propagates.
            throw e;
        } catch (Throwable t) {
            // This branch handles Errors and other non-Exception throwables; it closes the Realm
            // before rethrowing.
            if (stillOpen && realm != null) {
                realm.close();
            }
            throw t;
        }
        // On the normal path the Realm opened above is closed here.
        if (realm != null) {
            realm.close();
        }
        return version;
    }

    /**
     * Same close contract; reads max("version") with no filter. The literal must match the
     * Collection field name.
     */
    private final long readLatestVersion() {
        long version;
        Realm realm = Realm.getDefaultInstance();
        // cleared once the realm has already been closed after an exception
        boolean stillOpen = true;
        try {
            Number number = realm.where(Collection.class).max("version");
            version = number != null ? number.longValue() : 0L;
        } catch (Exception e) {
            stillOpen = false;
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception ignored) {
                }
            }
            throw e;
        } catch (Throwable t) {
            if (stillOpen && realm != null) {
                realm.close();
            }
            throw t;
        }
        if (realm != null) {
            realm.close();
        }
        return version;
    }

    static {
        // Runs once at class initialisation, and the constructor assigns INSTANCE.
        new CollectionRepository();
    }

    private CollectionRepository() {
        INSTANCE = this;
    }
}

/*
 * Keeps broadcast records in the default Realm in step with the remote API, and exposes the stored
 * ones that are not removed. Each fetch method first reads a version bound from the local store
 * through a short-lived Realm. It then requests a page of 30 records from ApiHolder.service,
 * unpacks the response and passes it to saveCollection. fetchNewBroadcasts sends 0 with the
 * highest stored version, and fetchOldBroadcasts sends 1 with the lowest non-zero version. The
 * static initializer creates the single instance.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.Broadcast;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public final class BroadcastRepository {
    public static BroadcastRepository INSTANCE;

    public final Observable<List<Broadcast>> fetchNewBroadcasts() {
        // readLatestVersion runs at once on the calling thread, before anyone subscribes to the
        // returned Observable. With an empty table it yields 0, so the request is made with
        // version 0.
        return ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getBroadcastList(0, Long.valueOf(readLatestVersion()), Integer.valueOf(30)), Broadcast.class));
    }

    public final RealmResults<Broadcast> queryActiveBroadcasts(Realm realm) {
        // The caller owns the Realm, and these live results stay bound to it, so they must be read
        // on its thread before it is closed. Rows flagged removed are dropped, and the newest TIME
        // comes first.
        RealmResults results = realm.where(Broadcast.class).equalTo(Broadcast.Companion.getREMOVED(), (Boolean) false).findAllSorted(Broadcast.Companion.getTIME(), Sort.DESCENDING);
        return results;
    }

    public final Observable<List<Broadcast>> fetchOldBroadcasts() {
        // Unlike the new fetch, this one passes no element class to unpackResponse. Example:
        // stored versions 0, 7 and 15 give 7 as the bound, because rows with version 0 are skipped
        // before min is taken.
        return ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getBroadcastList(1, Long.valueOf(readVersionWithFallback()), Integer.valueOf(30))));
    }

    private final long readVersionWithFallback() {
        long version;
        Realm realm = Realm.getDefaultInstance();
        // cleared once the realm has already been closed after an exception
        boolean stillOpen = true;
        try {
            // min returns null when every row has version 0 or there are no rows, and the next
            // line turns that null into 0.
            Number number = realm.where(Broadcast.class).notEqualTo(Broadcast.Companion.getVERSION(), (Long) 0L).min(Broadcast.Companion.getVERSION());
            version = number != null ? number.longValue() : 0L;
        } catch (Exception e) {
            stillOpen = false;
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception ignored) {
                }
            }
            // The query error is rethrown after the close attempt, so a failing close never hides
            // it.
            throw e;
        } catch (Throwable t) {
            // Only throwables that are not Exceptions, such as Errors, reach this branch; the
            // Realm is closed before they propagate.
            if (stillOpen && realm != null) {
                realm.close();
            }
            throw t;
        }
        // On the normal path the instance opened above is closed here; only a primitive long
        // leaves the method, so nothing tied to the Realm outlives it.
        if (realm != null) {
            realm.close();
        }
        return version;
    }

    /**
     * Same open/close contract, but it reads max(VERSION) with no filter against 0 first.
     */
    private final long readLatestVersion() {
        long version;
        Realm realm = Realm.getDefaultInstance();
        // cleared once the realm has already been closed after an exception
        boolean stillOpen = true;
        try {
            Number number = realm.where(Broadcast.class).max(Broadcast.Companion.getVERSION());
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
        // Runs once, when the class is initialised; the constructor stores the object in INSTANCE,
        // so INSTANCE is set before any member can be used.
        new BroadcastRepository();
    }

    private BroadcastRepository() {
        INSTANCE = this;
    }
}

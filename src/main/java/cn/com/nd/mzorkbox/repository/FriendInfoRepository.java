/*
 * Keeps friend records in the default Realm in step with the remote API, and lists the stored
 * friends that are not removed. Each fetch reads a version bound through a short-lived Realm,
 * calls getFriends for 30 records, unpacks the response and passes it to saveCollection.
 * fetchNewFriendInfos sends 0 with the highest stored version, and fetchOldFriendInfos sends 1
 * with the lowest non-zero version. The static initializer creates the single instance.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.FriendInfo;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public final class FriendInfoRepository {
    public static FriendInfoRepository INSTANCE;

    public final Observable<List<FriendInfo>> fetchNewFriendInfos() {
        // readLatestVersion opens and closes its own Realm on the calling thread before the
        // Observable is built. An empty table sends version 0.
        return ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getFriends(0, Long.valueOf(readLatestVersion()), 30), FriendInfo.class));
    }

    public final RealmResults<FriendInfo> queryActiveFriendInfos(Realm realm) {
        // Unlike the other lists, these rows are ordered by NAME descending rather than by time.
        // Removed rows are dropped, and the live results depend on the caller's Realm staying
        // open.
        RealmResults results = realm.where(FriendInfo.class).equalTo(FriendInfo.Companion.getREMOVED(), (Boolean) false).findAllSorted(FriendInfo.Companion.getNAME(), Sort.DESCENDING);
        return results;
    }

    public final Observable<List<FriendInfo>> fetchOldFriendInfos() {
        // No element class is passed to unpackResponse here. Example: stored versions 0, 2 and 8
        // give 2, because rows with version 0 do not count.
        return ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getFriends(1, Long.valueOf(readVersionWithFallback()), 30)));
    }

    private final long readVersionWithFallback() {
        long version;
        Realm realm = Realm.getDefaultInstance();
        // cleared once the realm has already been closed after an exception
        boolean stillOpen = true;
        try {
            // Rows with version 0 are filtered out before min; with none left, the null result
            // becomes 0.
            Number number = realm.where(FriendInfo.class).notEqualTo(FriendInfo.Companion.getVERSION(), (Long) 0L).min(FriendInfo.Companion.getVERSION());
            version = number != null ? number.longValue() : 0L;
        } catch (Exception e) {
            stillOpen = false;
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception ignored) {
                }
            }
            // Rethrown after a close attempt whose own failure is ignored.
            throw e;
        } catch (Throwable t) {
            if (stillOpen && realm != null) {
                realm.close();
            }
            throw t;
        }
        // On the normal path the Realm is closed before the long is returned, so no Realm instance
        // leaks from this read.
        if (realm != null) {
            realm.close();
        }
        return version;
    }

    /**
     * Same open/close contract; reads max(VERSION) with no filter against 0.
     */
    private final long readLatestVersion() {
        long version;
        Realm realm = Realm.getDefaultInstance();
        // cleared once the realm has already been closed after an exception
        boolean stillOpen = true;
        try {
            Number number = realm.where(FriendInfo.class).max(FriendInfo.Companion.getVERSION());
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
        // Runs once at class initialisation, and the private constructor assigns INSTANCE.
        new FriendInfoRepository();
    }

    private FriendInfoRepository() {
        INSTANCE = this;
    }
}

/*
 * Syncs new-friend entries between the server and the local Realm, and reads them back. Refresh
 * and load-more each read a version bound from a short-lived default Realm and call getAddFriend.
 * They unpack the NewFriend response and hand it to saveFields with a property reference for its
 * newFriendInfos list. The display query uses the caller's Realm.
 */
package cn.com.nd.mzorkbox.repository;

import kotlin.jvm.functions.Function1;
import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.NewFriendInfo;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.NewFriend;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Closeable;

public final class NewFriendQuery {
    public static final NewFriendQuery INSTANCE = new NewFriendQuery();

    private NewFriendQuery() {
    }

    /**
     * Returns the highest stored version over all entries. It returns 0 when the table is empty,
     * because max then yields null.
     */
    private final long maxVersion() {
        try {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();
            boolean closed = false;
            // The Realm is closed on every path before the long is returned.
            try {
                Realm realm = (Realm) closeable;
                Number version = realm.where(NewFriendInfo.class).max(NewFriendInfo.Companion.getVERSION());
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
     * Rows with version 0 are counted here, so with versions 0 and 8 stored it returns 0. An empty
     * table also gives 0.
     */
    private final long minVersion() {
        try {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();
            boolean closed = false;
            try {
                Realm realm = (Realm) closeable;
                Number version = realm.where(NewFriendInfo.class).min(NewFriendInfo.Companion.getVERSION());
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
     * Passes 0 as the first argument, with the highest version and the literal 30. The bound is
     * read when this method runs, not on subscription.
     */
    public final Observable<NewFriend> refreshNewFriends() {
        return ObservableExtensionsKt.saveFields(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getAddFriend(Integer.valueOf(0), Long.valueOf(maxVersion()), Integer.valueOf(30)), NewFriendInfo.class), (Function1) NewFriendInfosProperty.PROPERTY);
    }

    /**
     * Returns non-removed entries, latest invite time first. The results stay tied to the caller's
     * Realm and its thread.
     */
    public final RealmResults<NewFriendInfo> queryNewFriendInfos(Realm realm) {
        RealmResults results = realm.where(NewFriendInfo.class).equalTo(NewFriendInfo.Companion.getREMOVED(), Boolean.valueOf(false)).findAllSorted(NewFriendInfo.Companion.getINVITE_TIME(), Sort.DESCENDING);
        return results;
    }

    /**
     * Makes the same request with 1 as the first argument and the lowest stored version as the
     * bound.
     */
    public final Observable<NewFriend> loadMoreNewFriends() {
        return ObservableExtensionsKt.saveFields(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getAddFriend(Integer.valueOf(1), Long.valueOf(minVersion()), Integer.valueOf(30))), (Function1) NewFriendInfosAccessor.PROPERTY);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows checked exceptions unwrapped.
        throw (T) thrown;
    }
}

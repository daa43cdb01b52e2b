/*
 * Syncs messages of one type between the server and the local Realm, and reads them back. Refresh
 * and load-more each read a version bound from a short-lived default Realm, request a batch from
 * ApiHolder.service, unpack the response and store it through saveCollection. Display queries use
 * the caller's Realm.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.Message;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Closeable;
import java.util.List;

public final class MessageQuery {
    public static final MessageQuery INSTANCE = new MessageQuery();

    private MessageQuery() {
    }

    /**
     * Returns 0 when no message of the type is stored, because max then yields null. With versions
     * 4, 7 and 9 stored for the type, it returns 9.
     */
    private final long maxVersion(int type) {
        try {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();
            boolean closed = false;
            // The Realm is closed on every path before the method returns, and only a primitive
            // long escapes it.
            try {
                Realm realm = (Realm) closeable;
                Number version = realm.where(Message.class).equalTo(Message.Companion.getTYPE(), Integer.valueOf(type)).max(Message.Companion.getVERSION());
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
     * Rows with version 0 are skipped. With versions 0, 5 and 9 stored it returns 5; with only 0
     * or no rows it returns 0.
     */
    private final long minVersion(int type) {
        try {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();
            boolean closed = false;
            try {
                Realm realm = (Realm) closeable;
                Number version = realm.where(Message.class).equalTo(Message.Companion.getTYPE(), Integer.valueOf(type)).notEqualTo(Message.Companion.getVERSION(), Long.valueOf(0)).min(Message.Companion.getVERSION());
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
     * The bound is read when this method runs, not when the Observable is subscribed. It passes 0
     * as the second argument, with the highest stored version and the literal 30.
     */
    public final Observable<List<Message>> refreshMessages(int type) {
        return ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getMessages(Integer.valueOf(type), Integer.valueOf(0), Long.valueOf(maxVersion(type)), Integer.valueOf(30)), Message.class));
    }

    /**
     * Returns non-removed messages of the type, newest time first. The results stay tied to the
     * caller's Realm and its thread.
     */
    public final RealmResults<Message> queryMessagesByType(Realm realm, int type) {
        RealmResults results = realm.where(Message.class).equalTo(Message.Companion.getREMOVED(), Boolean.valueOf(false)).equalTo(Message.Companion.getTYPE(), Integer.valueOf(type)).findAllSorted(Message.Companion.getTIME(), Sort.DESCENDING);
        return results;
    }

    /**
     * Makes the same request as refreshMessages, but passes 1 as the second argument and the
     * lowest nonzero version as the bound.
     */
    public final Observable<List<Message>> loadMoreMessages(int type) {
        return ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getMessages(Integer.valueOf(type), Integer.valueOf(1), Long.valueOf(minVersion(type)), Integer.valueOf(30))));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so any Throwable leaves unwrapped. The return type only lets callers
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }
}

/*
 * Syncs recommend data between the server and the local Realm. The data is made of heads, buttons
 * and content entries. Refresh and load-more read up to four version bounds, each from its own
 * short-lived default Realm, and call getRecommend once. They unpack the Recommend response and
 * pass it to saveFields with property references for its heads, buttons and news lists. Display
 * queries return each kind from the caller's Realm, with its own filter and order.
 */
package cn.com.nd.mzorkbox.repository;

import kotlin.jvm.functions.Function1;
import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.RecommendButton;
import cn.com.nd.mzorkbox.entity.RecommendContent;
import cn.com.nd.mzorkbox.entity.RecommendHead;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.Recommend;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Closeable;

public final class RecommendQuery {
    public static final RecommendQuery INSTANCE = new RecommendQuery();

    private RecommendQuery() {
    }

    /**
     * Returns the highest head version, or 0 with no heads stored, because max then yields null.
     */
    private final long maxHeadVersion() {
        try {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();
            boolean closed = false;
            try {
                Realm realm = (Realm) closeable;
                Number version = realm.where(RecommendHead.class).max(RecommendHead.Companion.getVERSION());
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
            // Any failure, including one from close, passes through unwrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Works like maxHeadVersion for buttons. With versions 2 and 6 stored it returns 6.
     */
    private final long maxButtonVersion() {
        try {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();
            boolean closed = false;
            try {
                Realm realm = (Realm) closeable;
                Number version = realm.where(RecommendButton.class).max(RecommendButton.Companion.getVERSION());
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
     * Returns the highest content version, or 0 when no content is stored.
     */
    private final long maxContentVersion() {
        try {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();
            boolean closed = false;
            try {
                Realm realm = (Realm) closeable;
                Number version = realm.where(RecommendContent.class).max(RecommendContent.Companion.getVERSION());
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
     * Returns the lowest nonzero content version. With 0, 4 and 10 stored it returns 4; only zeros
     * or no rows give 0.
     */
    private final long minContentVersion() {
        try {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();
            boolean closed = false;
            try {
                Realm realm = (Realm) closeable;
                Number version = realm.where(RecommendContent.class).notEqualTo(RecommendContent.Companion.getVERSION(), Long.valueOf(0)).min(RecommendContent.Companion.getVERSION());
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
     * Reads the three maxima in argument order, which opens and closes the default Realm three
     * times, before building the request. It passes 0 before the content bound and the literal 30
     * after it.
     */
    public final Observable<Recommend> refreshRecommend() {
        return ObservableExtensionsKt.saveFields(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getRecommend(Long.valueOf(maxHeadVersion()), Long.valueOf(maxButtonVersion()), Integer.valueOf(0), Long.valueOf(maxContentVersion()), Integer.valueOf(30)), RecommendContent.class), (Function1) RecommendHeadsRef.HEADS, (Function1) RecommendButtonsRef.BUTTONS, (Function1) RecommendNewsRef.NEWS);
    }

    /**
     * Returns non-removed heads by order id, highest first. Like the other queries here, the
     * results stay tied to the caller's Realm and its thread.
     */
    public final RealmResults<RecommendHead> queryHeads(Realm realm) {
        RealmResults results = realm.where(RecommendHead.class).equalTo(RecommendHead.Companion.getREMOVED(), Boolean.valueOf(false)).findAllSorted(RecommendHead.Companion.getORDER_ID(), Sort.DESCENDING);
        return results;
    }

    /**
     * Returns non-removed content, newest time first.
     */
    public final RealmResults<RecommendContent> queryContents(Realm realm) {
        RealmResults results = realm.where(RecommendContent.class).equalTo(RecommendContent.Companion.getREMOVED(), Boolean.valueOf(false)).findAllSorted(RecommendContent.Companion.getTIME(), Sort.DESCENDING);
        return results;
    }

    /**
     * Returns non-removed buttons by ascending order id, the reverse of the head order.
     */
    public final RealmResults<RecommendButton> queryButtons(Realm realm) {
        RealmResults results = realm.where(RecommendButton.class).equalTo(RecommendButton.Companion.getREMOVED(), Boolean.valueOf(false)).findAllSorted(RecommendButton.Companion.getORDER_ID(), Sort.ASCENDING);
        return results;
    }

    /**
     * Still sends the current head and button maxima. For the content part it passes 1 and the
     * lowest nonzero content version.
     */
    public final Observable<Recommend> loadMoreRecommend() {
        return ObservableExtensionsKt.saveFields(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getRecommend(Long.valueOf(maxHeadVersion()), Long.valueOf(maxButtonVersion()), Integer.valueOf(1), Long.valueOf(minContentVersion()), Integer.valueOf(30))), (Function1) RecommendHeadsProperty.PROPERTY, (Function1) RecommendButtonsProperty.PROPERTY, (Function1) RecommendNewsProperty.PROPERTY);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the given Throwable unchanged, because the erased cast performs no check.
        throw (T) thrown;
    }
}

package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.Discovery;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.realm.Realm;

import java.io.IOException;
import java.util.List;

/**
 * Singleton, created once by the static initializer.
 */
public final class DiscoveryRepository {
    public static DiscoveryRepository INSTANCE;

    /**
     * The version sent comes from readVersionWithFallback(type), which reads max(VERSION) for that
     * type. The first argument is 0 and the first page is unpacked as Discovery.
     */
    public final Observable<List<Discovery>> fetchNewDiscoveries(long type) {
        return ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getDiscovery(Long.valueOf(type), 0, Long.valueOf(readVersionWithFallback(type)), 30), Discovery.class));
    }

    /**
     * Only rows of the given type are queried, filtered against 0 before reading min(VERSION).
     * Returns 0 when the query yields null.
     */
    private final long readLatestVersion(long type) throws IOException {
        long version;
        Realm realm = Realm.getDefaultInstance();
        // cleared once the realm has already been closed after an exception
        boolean stillOpen = true;
        try {
            Number number = realm.where(Discovery.class).equalTo(Discovery.Companion.getTYPE(), Long.valueOf(type)).notEqualTo(Discovery.Companion.getVERSION(), (Long) 0L).min(Discovery.Companion.getVERSION());
            version = number != null ? number.longValue() : 0L;
        } catch (Exception e) {
            // Close errors are dropped so the query's exception reaches the caller.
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

    /**
     * Same type scope and close contract, with no filter before max(VERSION).
     */
    private final long readVersionWithFallback(long type) {
        long version;
        Realm realm = Realm.getDefaultInstance();
        // cleared once the realm has already been closed after an exception
        boolean stillOpen = true;
        try {
            Number number = realm.where(Discovery.class).equalTo(Discovery.Companion.getTYPE(), Long.valueOf(type)).max(Discovery.Companion.getVERSION());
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

    /**
     * Sends first argument 1 with readLatestVersion(type). It unpacks without an entity class.
     */
    public final Observable<List<Discovery>> fetchOldDiscoveries(long type) throws IOException {
        return ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getDiscovery(Long.valueOf(type), 1, Long.valueOf(readLatestVersion(type)), 30)));
    }

    static {
        new DiscoveryRepository();
    }

    private DiscoveryRepository() {
        INSTANCE = this;
    }
}

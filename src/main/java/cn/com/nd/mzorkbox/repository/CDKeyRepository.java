/*
 * Requests CD key pages from the remote API, using version bounds read from the CDKey table of the
 * default Realm. The whole response is passed to saveFields together with a property reference to
 * its items list. fetchNewCDKeys sends 0 with the highest stored version, and fetchOldCDKeys sends
 * 1 with the lowest non-zero version, with 30 records per request. The static initializer creates
 * the single instance.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.CDKey;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.CDKeyResponse;

import io.reactivex.Observable;
import io.realm.Realm;

public final class CDKeyRepository {
    public static CDKeyRepository INSTANCE;

    public final Observable<CDKeyResponse> fetchNewCDKeys() {
        // getCDKey takes primitive arguments, and the version is read synchronously from Realm
        // when this method is called. Only this path passes CDKey.class to unpackResponse.
        return ObservableExtensionsKt.saveFields(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getCDKey(0, readLatestVersion(), 30), CDKey.class), CDKeyItemsAccessor.INSTANCE);
    }

    public final Observable<CDKeyResponse> fetchOldCDKeys() {
        // Example: stored versions 0, 4 and 9 give 4 as the bound, because rows with version 0 are
        // skipped. An empty table, or one holding only version-0 rows, gives 0.
        return ObservableExtensionsKt.saveFields(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getCDKey(1, readVersionWithFallback(), 30)), CDKeyItemsProperty.INSTANCE);
    }

    private final long readVersionWithFallback() {
        long version;
        Realm realm = Realm.getDefaultInstance();
        // cleared once the realm has already been closed after an exception
        boolean stillOpen = true;
        try {
            // The field name comes from the static CDKey.VERSION constant; min yields null when no
            // row has a non-zero version.
            Number number = realm.where(CDKey.class).notEqualTo(CDKey.VERSION, (Long) 0L).min(CDKey.VERSION);
            version = number != null ? number.longValue() : 0L;
        } catch (Exception e) {
            stillOpen = false;
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception ignored) {
                }
            }
            // Close failures are swallowed, so the caller always sees the original query
            // exception.
            throw e;
        } catch (Throwable t) {
            if (stillOpen && realm != null) {
                realm.close();
            }
            throw t;
        }
        // On the normal path the Realm opened above is closed before the value is returned.
        if (realm != null) {
            realm.close();
        }
        return version;
    }

    /**
     * Same close contract; reads max(VERSION) without the 0 filter.
     */
    private final long readLatestVersion() {
        long version;
        Realm realm = Realm.getDefaultInstance();
        // cleared once the realm has already been closed after an exception
        boolean stillOpen = true;
        try {
            Number number = realm.where(CDKey.class).max(CDKey.VERSION);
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
        // Class initialisation builds the one instance, and the private constructor publishes it
        // through INSTANCE.
        new CDKeyRepository();
    }

    private CDKeyRepository() {
        INSTANCE = this;
    }
}

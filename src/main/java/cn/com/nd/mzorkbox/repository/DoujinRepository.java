/*
 * Fetches pages from getFans, which come back as Doujin objects, and queries the stored DoujinBook
 * and DoujinNews rows. Both fetch methods take their version bound from the DoujinNews table only,
 * so stored books do not affect the bound. Each fetch passes the unpacked response to saveFields
 * together with two property references, one for books and one for news. The new fetch sends 0
 * with the highest news version, and the old fetch sends 1 with the lowest non-zero news version,
 * 30 records per request. The static initializer creates the single instance.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.DoujinBook;
import cn.com.nd.mzorkbox.entity.DoujinNews;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.Doujin;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public final class DoujinRepository {
    public static DoujinRepository INSTANCE;

    public final Observable<Doujin> fetchNewDoujins() {
        // The books and news references are passed in that order. The version is read from
        // DoujinNews synchronously when this method is called, and is 0 if the table is empty.
        return ObservableExtensionsKt.saveFields(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getFans(0, readLatestNewsVersion(), 30)), new kotlin.jvm.functions.Function1[]{DoujinBooksAccessor.INSTANCE, DoujinNewsAccessor.INSTANCE});
    }

    public final RealmResults<DoujinBook> queryDoujinBooks(Realm realm) {
        // Removed books are excluded, and no sort order is applied. The live results stay bound to
        // the Realm passed in by the caller.
        RealmResults results = realm.where(DoujinBook.class).equalTo(DoujinBook.Companion.getREMOVED(), (Boolean) false).findAll();
        return results;
    }

    public final Observable<Doujin> fetchOldDoujins() {
        // This path uses the Property reference classes rather than the Accessor ones; both pairs
        // read and write the same Doujin fields. Example: news versions 0, 6 and 11 give a bound
        // of 6.
        return ObservableExtensionsKt.saveFields(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getFans(1, readNewsVersionWithFallback(), 30)), new kotlin.jvm.functions.Function1[]{DoujinBooksProperty.INSTANCE, DoujinNewsProperty.INSTANCE});
    }

    /**
     * Reads min(VERSION) over rows whose version is not 0. Returns 0 when the query yields null.
     */
    private final long readNewsVersionWithFallback() {
        long version;
        Realm realm = Realm.getDefaultInstance();
        // cleared once the realm has already been closed after an exception
        boolean stillOpen = true;
        try {
            // min yields null when no news row has a non-zero version, and the next line maps that
            // to 0.
            Number number = realm.where(DoujinNews.class).notEqualTo(DoujinNews.Companion.getVERSION(), (Long) 0L).min(DoujinNews.Companion.getVERSION());
            version = number != null ? number.longValue() : 0L;
        } catch (Exception e) {
            stillOpen = false;
            if (realm != null) {
                try {
                    realm.close();
                } catch (Exception ignored) {
                }
            }
            // The original exception propagates even if closing the Realm also failed.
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

    public final RealmResults<DoujinNews> queryDoujinNews(Realm realm) {
        // Removed news rows are dropped, newest TIME first. The caller owns the Realm, so the
        // results must be read on its thread before it is closed.
        RealmResults results = realm.where(DoujinNews.class).equalTo(DoujinNews.Companion.getREMOVED(), (Boolean) false).findAllSorted(DoujinNews.Companion.getTIME(), Sort.DESCENDING);
        return results;
    }

    /**
     * Same close contract; reads max(VERSION) on DoujinNews.
     */
    private final long readLatestNewsVersion() {
        long version;
        Realm realm = Realm.getDefaultInstance();
        // cleared once the realm has already been closed after an exception
        boolean stillOpen = true;
        try {
            // With no news rows, max yields null and the result is 0.
            Number number = realm.where(DoujinNews.class).max(DoujinNews.Companion.getVERSION());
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
        // Class initialisation creates the instance, and the constructor stores it in INSTANCE.
        new DoujinRepository();
    }

    private DoujinRepository() {
        INSTANCE = this;
    }
}

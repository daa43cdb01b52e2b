/*
 * Builds the book data calls. It reads a version bound from the local Realm store, passes it to
 * the book-list service call, and sends the response through unpackResponse and saveCollection.
 * queryBooks reads the stored books back for display. One instance is created when the class
 * loads, and callers reach it through the static instance field.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.Book;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * 书籍中心
 */
public final class BookRepository {
    public static BookRepository instance;

    static {
        // Creating the object here is what fills instance, because the constructor assigns itself
        // to that field.
        new BookRepository();
    }

    /**
     * Default private constructor.
     */
    private BookRepository() {
        instance = this;
    }

    private final long queryLatestVersion() {
        try (Realm realm = Realm.getDefaultInstance()) {
            long version = 0;
            // Realm's max yields null when no Book rows exist, so the version stays 0 for a first
            // fetch. Stored versions 3 and 7 give 7.
            Number number = realm.where(Book.class).max(Book.Companion.getVERSION());
            if (number != null) {
                version = number.longValue();
            }
            return version;
        }
    }

    private final long queryLatestVersionSorted() {
        try (Realm realm = Realm.getDefaultInstance()) {
            long version = 0;
            // Zero versions are excluded so they cannot pull the minimum down. Versions 0, 4 and 9
            // give 4, and a store holding only zeros gives 0.
            RealmQuery<Book> query = realm.where(Book.class).notEqualTo(Book.Companion.getVERSION(), (Long) 0L);
            Number number = query.min(Book.Companion.getVERSION());
            if (number != null) {
                version = number.longValue();
            }
            return version;
        }
    }

    public final Observable<List<Book>> fetchBooks() {
        Observable<List<Book>> observable = ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getBookList(0, Long.valueOf(queryLatestVersion()), 30), Book.class));
        return observable;
    }

    public final RealmResults<Book> queryBooks(Realm realm) {
        // Books flagged removed are left out, favorites sort first, and ties are ordered by
        // ascending ORDER_ID.
        RealmResults<Book> results = realm.where(Book.class).notEqualTo(Book.Companion.getREMOVED(), (Boolean) true).findAllSorted(Book.Companion.getIS_FAVORITE(), Sort.DESCENDING, Book.Companion.getORDER_ID(), Sort.ASCENDING);
        return results;
    }

    public final Observable<List<Book>> fetchUpdatedBooks() {
        Observable<List<Book>> observable = ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getBookList(1, Long.valueOf(queryLatestVersionSorted()), 30)));
        return observable;
    }
}

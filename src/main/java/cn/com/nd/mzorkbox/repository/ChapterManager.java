/*
 * Holds the reading position for one open book in static fields and moves chapter content between
 * the local Realm store and the remote API. openBook must run first: it sets the book id, reads
 * the book's stored sort order and loads its chapters sorted by "no", and every method that reads
 * chapters throws until then. The navigation methods move currentChapterIndex within that sorted
 * list, and loadCurrentContent marks that chapter read and returns its content. The fetch and
 * download methods pull chapters or contents from the API and save them. The helper classes in
 * this package read and write the same fields through INSTANCE.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.Book;
import cn.com.nd.mzorkbox.entity.BookChapter;
import cn.com.nd.mzorkbox.entity.BookContent;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.loader.RealmObservableKt;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Closeable;
import java.util.List;

public final class ChapterManager {
    /**
     * Assigned by the private constructor when the static initializer runs, so it is set before
     * any helper reads it.
     */
    public static ChapterManager INSTANCE = null;
    /**
     * Empty string until openBook; fetchChapterList, getBook, downloadCurrentBook and
     * SaveSortOrder all query by this id.
     */
    private static String currentBookId;
    /**
     * Position in the sorted chapters list, not a chapter "no"; the same value points at different
     * chapters in ascending and descending order.
     */
    private static int currentChapterIndex;
    /**
     * Mirrors the open Book's ascending flag; openBook reads it from Realm and toggleSortOrder
     * writes it back.
     */
    private static boolean ascending;
    /**
     * Null until openBook; each reader checks it and throws an uninitialized-property exception
     * named "chapters" instead of a plain NullPointerException.
     */
    private static RealmResults<BookChapter> chapters;

    // Each Realm block below closes the instance afterwards; on an Exception the close is
    // attempted quietly and the original exception is rethrown.
    private final io.reactivex.Maybe<BookContent> queryLocalContent(String id) throws Throwable {
        Closeable closeable = (Closeable) Realm.getDefaultInstance();

        io.reactivex.Maybe result;
        try {
            Realm it = (Realm) closeable;
            // Takes the first emission of the query results, keeps it only when non-empty and maps
            // it to the first row, so the Maybe completes empty when no content with this id is
            // stored.
            io.reactivex.Maybe content = RealmObservableKt.asObservable(it.where(BookContent.class).equalTo("id", id).findAll()).firstElement().filter((io.reactivex.functions.Predicate) HasContentFilter.INSTANCE).map((io.reactivex.functions.Function) FirstContentMapper.INSTANCE);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(content, "it.where(BookContent::cl… > 0 }.map { it.first() }");
            result = content;
        } catch (Exception e) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
            throw e;
        } catch (Throwable e) {
            if (closeable != null) {
                closeable.close();
            }
            throw e;
        }
        if (closeable != null) {
            closeable.close();
        }

        return result;
    }

    private final Observable<BookContent> fetchRemoteContent(String id) {
        // The book detail call takes this id and the fixed argument 4; the response goes through
        // unpackResponse and then saveSingle before it is emitted.
        return ObservableExtensionsKt.saveSingle(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getBookDetail(id, 4)));
    }

    /**
     * Highest "version" among stored chapters of the current book, or 0 when none are stored,
     * because Realm's max returns null for an empty match.
     */
    private final long getLatestVersion() {
        try {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();

            long version;
            try {
                Realm realm = (Realm) closeable;
                Number maxVersion = realm.where(BookChapter.class).equalTo("bookId", currentBookId).max("version");
                long value;
                if (maxVersion != null) {
                    Number it = maxVersion;
                    value = it.longValue();
                } else {
                    value = 0L;
                }

                version = value;
            } catch (Exception e) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (Exception ignored) {
                    }
                }
                throw e;
            } catch (Throwable e) {
                if (closeable != null) {
                    closeable.close();
                }
                throw e;
            }
            if (closeable != null) {
                closeable.close();
            }

            return version;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final Observable<List<BookChapter>> fetchChapterList() {
        // Sends the current book id, 0, the latest stored version and 30 to the chapter list call
        // and saves the returned collection. On each batch ChapterCountUpdater shifts
        // currentChapterIndex, keeping the shift in step with the saved chapters.
        Observable result = ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getBookChapters(currentBookId, 0, Long.valueOf(this.getLatestVersion()), 30))).doOnNext((io.reactivex.functions.Consumer) ChapterCountUpdater.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "api.bookChapterList(curr\u2026ChapterIndex += it.size }");
        return result;
    }

    /**
     * No bounds check here; callers must keep the index within chapters, or later get calls fail.
     */
    public final void setCurrentChapterIndex(int index) {
        currentChapterIndex = index;
    }

    /**
     * Loads the book's sort order and chapter list and resets the position; call it before any
     * navigation or content method.
     */
    public final void openBook(String value) {
        try {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "value");
            currentBookId = value;
            Closeable closeable = (Closeable) Realm.getDefaultInstance();

            try {
                Realm realm = (Realm) closeable;
                // Expects a Book row with this id to be stored, since isAscending is called on the
                // result.
                Book it = (Book) realm.where(Book.class).equalTo(Book.Companion.getID(), value).findFirst();
                boolean bookAscending = it.isAscending();
                ascending = bookAscending;
                // Sorted by "no" in the stored direction, so index 0 is the lowest-numbered
                // chapter when ascending and the highest when descending.
                RealmResults sorted = realm.where(BookChapter.class).equalTo("bookId", value).findAllSorted("no", ascending ? Sort.ASCENDING : Sort.DESCENDING);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sorted, "it.where(BookChapter::cl…ING else Sort.DESCENDING)");
                chapters = sorted;
                // Every newly opened book starts at the first chapter of the chosen order.
                currentChapterIndex = 0;
            } catch (Exception e) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (Exception ignored) {
                    }
                }
                throw e;
            } catch (Throwable e) {
                if (closeable != null) {
                    closeable.close();
                }
                throw e;
            }
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final io.reactivex.Maybe<BookContent> loadCurrentContent() {
        try {
            RealmResults<BookChapter> current = chapters;
            if (current == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chapters");
            }

            RealmResults<BookChapter> receiver = current;
            // currentChapterIndex must be in range here; openBook and the navigation methods keep
            // it there.
            BookChapter chapter = (BookChapter) receiver.get(currentChapterIndex);
            String id = chapter.getId();
            Closeable closeable = (Closeable) Realm.getDefaultInstance();

            try {
                Realm realm = (Realm) closeable;
                // MarkChapterRead reads the index on its own, so it marks the same chapter loaded
                // above as long as nothing moves the index in between.
                realm.executeTransaction((Realm.Transaction) MarkChapterRead.INSTANCE);
            } catch (Exception e) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (Exception ignored) {
                    }
                }
                throw e;
            } catch (Throwable e) {
                if (closeable != null) {
                    closeable.close();
                }
                throw e;
            }
            if (closeable != null) {
                closeable.close();
            }

            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(id, "id");
            // concat subscribes to the API call only after the local Maybe completes empty, and
            // firstElement stops after the first item. Stored content therefore wins and triggers
            // no network request.
            io.reactivex.Maybe content = Observable.concat((io.reactivex.ObservableSource) this.queryLocalContent(id).toObservable(), (io.reactivex.ObservableSource) this.fetchRemoteContent(id)).firstElement();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(content, "Observable.concat(getLoc…omAPI(id)).firstElement()");
            return content;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Requests the content range from the highest stored content number up to the highest known
     * chapter number, saves it and maps each saved batch to true.
     */
    public final Observable<Boolean> downloadChapters(String bookId) {
        try {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bookId, "bookId");
            Closeable closeable = (Closeable) Realm.getDefaultInstance();

            Observable result;
            try {
                Realm it = (Realm) closeable;
                RealmResults contents = it.where(BookContent.class).equalTo("bookId", bookId).findAll();
                RealmResults chapterList = it.where(BookChapter.class).equalTo("bookId", bookId).findAll();
                // Either bound falls back to 0 when nothing is stored: with contents up to 12 and
                // chapters up to 40, the call asks for 12 to 40, and with no contents it asks for
                // 0 to 40.
                int from = contents.size() > 0 ? contents.max("no").intValue() : 0;
                int to = chapterList.size() > 0 ? chapterList.max("no").intValue() : 0;
                result = ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.service.getBookContents(bookId, from, to, 4))).map((io.reactivex.functions.Function) AlwaysTrueFilter.INSTANCE);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "api.novels(bookId, from,…            .map { true }");
            } catch (Exception e) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (Exception ignored) {
                    }
                }
                throw e;
            } catch (Throwable e) {
                if (closeable != null) {
                    closeable.close();
                }
                throw e;
            }
            if (closeable != null) {
                closeable.close();
            }

            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final String getCurrentBookId() {
        return currentBookId;
    }

    public final int getCurrentChapterIndex() {
        return currentChapterIndex;
    }

    public final boolean isAscending() {
        return ascending;
    }

    public final RealmResults<BookChapter> getChapters() {
        RealmResults<BookChapter> current = chapters;
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chapters");
        }

        return current;
    }

    /**
     * The last valid index is size - 1, so with 10 chapters index 9 has no next one, and an empty
     * list gives size - 1 = -1, so the result is false.
     */
    public final boolean hasNext() {
        int index = currentChapterIndex;
        RealmResults<BookChapter> current = chapters;
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chapters");
        }

        return index < current.size() - 1;
    }

    /**
     * Only the index is checked, so this needs no loaded chapter list.
     */
    public final boolean hasPrevious() {
        return currentChapterIndex > 0;
    }

    /**
     * Moves one step forward in the current sort order and returns false, leaving the index
     * unchanged, at the last chapter; no content is loaded.
     */
    public final boolean nextChapter() {
        boolean moved;
        if (this.hasNext()) {
            ++currentChapterIndex;
            moved = true;
        } else {
            moved = false;
        }

        return moved;
    }

    /**
     * Moves one step back and returns false at index 0; the caller loads content separately.
     */
    public final boolean previousChapter() {
        boolean moved;
        if (this.hasPrevious()) {
            --currentChapterIndex;
            moved = true;
        } else {
            moved = false;
        }

        return moved;
    }

    /**
     * Highest "no" among chapters marked read, taken regardless of sort order, or null when none
     * is read.
     */
    public final Integer getReadChapterNo() {
        RealmResults<BookChapter> current = chapters;
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chapters");
        }

        Number maxNo = current.where().equalTo("read", Boolean.valueOf(true)).max("no");
        Integer readNo;
        if (maxNo != null) {
            Number it = maxNo;
            readNo = Integer.valueOf(it.intValue());
        } else {
            readNo = null;
        }

        return readNo;
    }

    /**
     * Looks up the Book of currentBookId and throws if no row matches, so openBook must have set a
     * stored id.
     */
    public final Book getBook() {
        try {
            Closeable closeable = (Closeable) Realm.getDefaultInstance();

            Book book;
            try {
                Realm realm = (Realm) closeable;
                RealmModel found = realm.where(Book.class).equalTo(Book.Companion.getID(), currentBookId).findFirst();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(found, "it.where(Book::class.jav…urrentBookId).findFirst()");
                book = (Book) found;
            } catch (Exception e) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (Exception ignored) {
                    }
                }
                throw e;
            } catch (Throwable e) {
                if (closeable != null) {
                    closeable.close();
                }
                throw e;
            }
            if (closeable != null) {
                closeable.close();
            }

            return book;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the chapter at the current index from the list sorted by openBook or
     * toggleSortOrder.
     */
    public final BookChapter getCurrentChapter() {
        RealmResults<BookChapter> current = chapters;
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chapters");
        }

        RealmModel chapter = current.get(currentChapterIndex);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(chapter, "chapters[currentChapterIndex]");
        return (BookChapter) chapter;
    }

    /**
     * Same as downloadChapters for the open book; before openBook the id is the empty string.
     */
    public final Observable<Boolean> downloadCurrentBook() {
        return this.downloadChapters(currentBookId);
    }

    /**
     * Flips the order, re-sorts the chapter list and mirrors the index so it still points at the
     * same chapter, then saves the new flag on the Book row.
     */
    public final void toggleSortOrder() {
        try {
            // The flag is flipped before sorting so both the sort and SaveSortOrder see the new
            // direction.
            ascending = !ascending;
            RealmResults<BookChapter> current = chapters;
            if (current == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chapters");
            }

            RealmResults<BookChapter> sorted = current.sort("no", ascending ? Sort.ASCENDING : Sort.DESCENDING);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sorted, "chapters.sort(BookChapte…ING else Sort.DESCENDING)");
            chapters = sorted;
            if (sorted.size() > 0) {
                // Mirrors the position across the list: with 10 chapters, index 2 becomes 10 - 1 -
                // 2 = 7, the same chapter seen from the other end; an empty list is left
                // unchanged.
                currentChapterIndex = sorted.size() - 1 - currentChapterIndex;
            }
            Closeable closeable = (Closeable) Realm.getDefaultInstance();

            try {
                Realm realm = (Realm) closeable;
                // Runs after the flag is flipped, so SaveSortOrder writes the new direction for
                // openBook to read next time.
                realm.executeTransaction((Realm.Transaction) SaveSortOrder.INSTANCE);
            } catch (Exception e) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (Exception ignored) {
                    }
                }
                throw e;
            } catch (Throwable e) {
                if (closeable != null) {
                    closeable.close();
                }
                throw e;
            }
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    static {
        // Creating the single instance here lets the constructor assign INSTANCE and the default
        // field values once, when the class loads.
        new ChapterManager();
    }

    /**
     * Private so the static initializer's instance is the only one; it sets the empty book id and
     * ascending order as defaults.
     */
    private ChapterManager() {
        INSTANCE = this;
        currentBookId = "";
        ascending = true;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.Book;
import cn.com.nd.mzorkbox.entity.BookChapter;
import cn.com.nd.mzorkbox.entity.BookContent;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.loader.RealmObservableKt;

import io.a.h_2;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.av;

import java.io.Closeable;
import java.util.List;

/**
 * Singleton that keeps the open book, its chapter list and the reading position in static fields.
 * Every method reads or writes this shared state.
 */
public final class ChapterManager {
    /**
     * The private constructor sets this when the class is initialized, so it is non-null once the
     * class is loaded.
     */
    public static ChapterManager INSTANCE = null;
    private static String currentBookId;
    /**
     * This is a position in chapters in its current sort order, not a chapter number. It has to be
     * adjusted whenever the list's order or length changes.
     */
    private static int currentChapterIndex;
    private static boolean ascending;
    private static RealmResults<BookChapter> chapters;

    // Each Realm block below closes the instance afterwards; on an Exception the close is
    // attempted quietly and the original exception is rethrown.
    private final io.a.e_2<BookContent> queryLocalContent(String id) throws Throwable {
        Closeable closeable = (Closeable) Realm.o();

        io.a.e_2 result;
        try {
            Realm it = (Realm) closeable;
            // Empty results are dropped and one row is taken from the rest, so nothing is emitted
            // when no content is stored under this id.
            io.a.e_2 content = RealmObservableKt.asObservable(it.b(BookContent.class).a("id", id).b()).c().a((io.a.d.h) HasContentFilter.INSTANCE).a((io.a.d.f_2) FirstContentMapper.INSTANCE);
            c.d.b.j.a(content, "it.where(BookContent::cl… > 0 }.map { it.first() }");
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

    private final h_2<BookContent> fetchRemoteContent(String id) {
        return ObservableExtensionsKt.saveSingle(ObservableExtensionsKt.unpackResponse(ApiHolder.INSTANCE.chapterContent(id, 4)));
    }

    private final long getLatestVersion() {
        try {
            Closeable closeable = (Closeable) Realm.o();

            long version;
            try {
                Realm realm = (Realm) closeable;
                // A book with no stored chapters gives no number here, and 0 is used instead.
                Number maxVersion = realm.b(BookChapter.class).a("bookId", currentBookId).c("version");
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

    /**
     * Fetches chapters past the latest stored version and saves them. ChapterCountUpdater then
     * shifts the index by the number received when the order is descending.
     */
    public final h_2<List<BookChapter>> fetchChapterList() {
        h_2 result = ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.INSTANCE.bookChapterList(currentBookId, 0, Long.valueOf(this.getLatestVersion()), 30))).b((io.a.d.e_2) ChapterCountUpdater.INSTANCE);
        c.d.b.j.a(result, "api.bookChapterList(curr\u2026ChapterIndex += it.size }");
        return result;
    }

    public final void setCurrentChapterIndex(int index) {
        currentChapterIndex = index;
    }

    /**
     * Must run before any method that reads chapters. The Book row for value must exist, because
     * its sort flag is read without a null check. The index resets to 0, the first chapter in the
     * book's saved order.
     */
    public final void openBook(String value) {
        try {
            c.d.b.j.b(value, "value");
            currentBookId = value;
            Closeable closeable = (Closeable) Realm.o();

            try {
                Realm realm = (Realm) closeable;
                Book it = (Book) realm.b(Book.class).a(Book.Companion.getID(), value).c();
                boolean bookAscending = it.isAscending();
                ascending = bookAscending;
                RealmResults sorted = realm.b(BookChapter.class).a("bookId", value).a("no", ascending ? Sort.ASCENDING : Sort.DESCENDING);
                c.d.b.j.a(sorted, "it.where(BookChapter::cl…ING else Sort.DESCENDING)");
                chapters = sorted;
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

    /**
     * Marks the current chapter read, then builds a content source that puts stored content for
     * its id ahead of the API request.
     */
    public final io.a.e_2<BookContent> loadCurrentContent() {
        try {
            RealmResults<BookChapter> current = chapters;
            if (current == null) {
                c.d.b.j.b("chapters");
            }

            RealmResults<BookChapter> receiver = current;
            // This is read before the transaction. An index outside the list's size fails here,
            // before anything is written.
            BookChapter chapter = (BookChapter) ((av) receiver).a(currentChapterIndex);
            String id = chapter.getId();
            Closeable closeable = (Closeable) Realm.o();

            try {
                Realm realm = (Realm) closeable;
                // MarkChapterRead finds the same chapter through INSTANCE, so the index must not
                // change between reading the id and this transaction.
                realm.a((Realm.Transaction) MarkChapterRead.INSTANCE);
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

            c.d.b.j.a(id, "id");
            io.a.e_2 content = h_2.a((io.a.k) this.queryLocalContent(id).n_(), (io.a.k) this.fetchRemoteContent(id)).c();
            c.d.b.j.a(content, "Observable.concat(getLoc…omAPI(id)).firstElement()");
            return content;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a request for a chapter range of bookId, saves what comes back and emits true for
     * each saved batch.
     */
    public final h_2<Boolean> downloadChapters(String bookId) {
        try {
            c.d.b.j.b(bookId, "bookId");
            Closeable closeable = (Closeable) Realm.o();

            h_2 result;
            try {
                Realm it = (Realm) closeable;
                RealmResults contents = it.b(BookContent.class).a("bookId", bookId).b();
                RealmResults chapterList = it.b(BookChapter.class).a("bookId", bookId).b();
                // With no content stored for the book, the range starts at 0.
                int from = contents.size() > 0 ? ((av) contents).a("no").intValue() : 0;
                int to = ((av) chapterList).a("no").intValue();
                result = ObservableExtensionsKt.saveCollection(ObservableExtensionsKt.unpackResponse(ApiHolder.INSTANCE.novels(bookId, from, to, 4))).b((io.a.d.f_2) AlwaysTrueFilter.INSTANCE);
                c.d.b.j.a(result, "api.novels(bookId, from,…            .map { true }");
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
            c.d.b.j.b("chapters");
        }

        return current;
    }

    /**
     * False for an empty list too, since size - 1 is then -1.
     */
    public final boolean hasNext() {
        int index = currentChapterIndex;
        RealmResults<BookChapter> current = chapters;
        if (current == null) {
            c.d.b.j.b("chapters");
        }

        return index < current.size() - 1;
    }

    public final boolean hasPrevious() {
        return currentChapterIndex > 0;
    }

    /**
     * The index never moves past the last chapter, so getCurrentChapter stays in range after a
     * call.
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
     * The index never drops below 0.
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
     * Null when the lookup over chapters flagged read yields no number.
     */
    public final Integer getReadChapterNo() {
        RealmResults<BookChapter> current = chapters;
        if (current == null) {
            c.d.b.j.b("chapters");
        }

        Number maxNo = current.f().a("read", Boolean.valueOf(true)).c("no");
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
     * The Book row for currentBookId must exist.
     */
    public final Book getBook() {
        try {
            Closeable closeable = (Closeable) Realm.o();

            Book book;
            try {
                Realm realm = (Realm) closeable;
                RealmModel found = realm.b(Book.class).a(Book.Companion.getID(), currentBookId).c();
                c.d.b.j.a(found, "it.where(Book::class.jav…urrentBookId).findFirst()");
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
     * The index is not range-checked here. It is kept in bounds only by nextChapter and
     * previousChapter.
     */
    public final BookChapter getCurrentChapter() {
        RealmResults<BookChapter> current = chapters;
        if (current == null) {
            c.d.b.j.b("chapters");
        }

        RealmModel chapter = ((av) current).a(currentChapterIndex);
        c.d.b.j.a(chapter, "chapters[currentChapterIndex]");
        return (BookChapter) chapter;
    }

    public final h_2<Boolean> downloadCurrentBook() {
        return this.downloadChapters(currentBookId);
    }

    /**
     * ascending is flipped before SaveSortOrder runs, because that transaction reads isAscending()
     * to decide what it saves.
     */
    public final void toggleSortOrder() {
        try {
            ascending = !ascending;
            RealmResults<BookChapter> current = chapters;
            if (current == null) {
                c.d.b.j.b("chapters");
            }

            RealmResults<BookChapter> sorted = ((av) current).a("no", ascending ? Sort.ASCENDING : Sort.DESCENDING);
            c.d.b.j.a(sorted, "chapters.sort(BookChapte…ING else Sort.DESCENDING)");
            chapters = sorted;
            Closeable closeable = (Closeable) Realm.o();

            try {
                Realm realm = (Realm) closeable;
                realm.a((Realm.Transaction) SaveSortOrder.INSTANCE);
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
        // Creating the instance in the static initializer sets INSTANCE before any caller can read
        // it.
        new ChapterManager();
    }

    private ChapterManager() {
        INSTANCE = this;
        // The book id stays empty until openBook, and the order starts ascending.
        currentBookId = "";
        ascending = true;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets checked exceptions, such as those from close(), leave
        // methods that declare no throws clause. The return type lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}

package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;
import io.realm.bm;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

public final class MultiRealmSaver<T>
        implements io.a.d.e_2<T> {

    public static final Companion Companion = new Companion();

    /**
     * Each extractor maps the item to a list. The extractors run in array order, and all their
     * lists are written between realm.b() and realm.c().
     */
    private final c.d.a.b_2<T, List<? extends bm>>[] extractors;

    public MultiRealmSaver(c.d.a.b_2<T, List<? extends bm>>[] aExtractors) {
        this.extractors = aExtractors;
    }

    @Override
    public void a(T t) throws IOException {
        // every extractor's objects are written in one transaction; the realm is closed either way
        try (Closeable closeable = (Closeable) Realm.o()) {
            Realm realm = (Realm) closeable;
            realm.b();
            for (c.d.a.b_2<T, List<? extends bm>> extractor : this.extractors) {
                // The raw Collection cast lets a list of any bm subtype be passed to realm.a.
                realm.a((Collection) extractor.a(t));
            }
            realm.c();
        }
    }

    public static final class Companion {

        private Companion() {
        }

    }
}

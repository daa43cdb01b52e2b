package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;
import io.realm.RealmModel;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

public final class MultiRealmSaver<T>
        implements io.reactivex.functions.Consumer<T> {

    public static final Companion Companion = new Companion();

    /**
     * Each extractor maps the item to a list. The extractors run in array order, and all their
     * lists are written between beginTransaction() and commitTransaction().
     */
    private final kotlin.jvm.functions.Function1<T, List<? extends RealmModel>>[] extractors;

    public MultiRealmSaver(kotlin.jvm.functions.Function1<T, List<? extends RealmModel>>[] aExtractors) {
        this.extractors = aExtractors;
    }

    @Override
    public void accept(T t) throws IOException {
        // every extractor's objects are written in one transaction; the realm is closed either way
        try (Closeable closeable = (Closeable) Realm.getDefaultInstance()) {
            Realm realm = (Realm) closeable;
            realm.beginTransaction();
            for (kotlin.jvm.functions.Function1<T, List<? extends RealmModel>> extractor : this.extractors) {
                // The raw Collection cast lets a list of any RealmModel subtype be passed to copyToRealmOrUpdate.
                realm.copyToRealmOrUpdate((Collection) extractor.invoke(t));
            }
            realm.commitTransaction();
        }
    }

    public static final class Companion {

        private Companion() {
        }

    }
}

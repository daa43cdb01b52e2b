package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;
import io.realm.bj;
import io.realm.bm;

import java.util.Collection;

public class RealmCollectionSaver<T extends Collection<? extends bm>>
        implements io.a.d.e_2<T> {

    private bj config;

    public static <T extends Collection<? extends bm>> RealmCollectionSaver<T> create() {
        return new RealmCollectionSaver<>();
    }

    /**
     * Opens a realm for each call and closes it after realm.a. An empty collection still opens and
     * closes one.
     */
    @Override
    public void a(T collection) {
        Realm realm = null;
        if (config == null) realm = Realm.o();
        else realm = Realm.b(config);

        realm.a(CollectionTransaction.of(collection));
        realm.close();
    }
}

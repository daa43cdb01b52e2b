package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;
import io.realm.bj;
import io.realm.bm;

import java.util.Collection;

public class RealmCollectionCopier<T extends Collection<? extends bm>>
        implements io.a.d.e_2<T> {

    private bj config;

    public static <T extends Collection<? extends bm>> RealmCollectionCopier<T> create(bj config) {
        final RealmCollectionCopier<T> saver = new RealmCollectionCopier<>();
        saver.config = config;
        return saver;
    }

    @Override
    public void a(T collection) {
        // An empty collection is skipped, because the first element supplies the class handed to
        // realm.c.
        if (collection.iterator().hasNext()) {
            final bm realmModel = collection.iterator().next();
            Realm realm = Realm.b(config);
            realm.b();
            // Runs before realm.a within the same b()/c() block, on the realm for the given
            // config.
            realm.c(realmModel.getClass());
            realm.a(collection);
            realm.c();
            realm.close();
        }
    }
}

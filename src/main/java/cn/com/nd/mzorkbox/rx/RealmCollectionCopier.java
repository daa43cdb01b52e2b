package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.util.Collection;

public class RealmCollectionCopier<T extends Collection<? extends RealmModel>>
        implements io.reactivex.functions.Consumer<T> {

    private RealmConfiguration config;

    public static <T extends Collection<? extends RealmModel>> RealmCollectionCopier<T> create(RealmConfiguration config) {
        final RealmCollectionCopier<T> saver = new RealmCollectionCopier<>();
        saver.config = config;
        return saver;
    }

    @Override
    public void accept(T collection) {
        // An empty collection is skipped, because the first element supplies the class handed to
        // realm.delete.
        if (collection.iterator().hasNext()) {
            final RealmModel realmModel = collection.iterator().next();
            Realm realm = Realm.getInstance(config);
            realm.beginTransaction();
            // Runs before copyToRealmOrUpdate within the same transaction, on the realm for the given
            // config.
            realm.delete(realmModel.getClass());
            realm.copyToRealmOrUpdate((Collection) collection);
            realm.commitTransaction();
            realm.close();
        }
    }
}

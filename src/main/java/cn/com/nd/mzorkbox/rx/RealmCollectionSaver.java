package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.util.Collection;

public class RealmCollectionSaver<T extends Collection<? extends RealmModel>>
        implements io.reactivex.functions.Consumer<T> {

    private RealmConfiguration config;

    public static <T extends Collection<? extends RealmModel>> RealmCollectionSaver<T> create() {
        return new RealmCollectionSaver<>();
    }

    /**
     * Opens a realm for each call and closes it after the transaction. An empty collection still opens and
     * closes one.
     */
    @Override
    public void accept(T collection) {
        Realm realm = null;
        if (config == null) realm = Realm.getDefaultInstance();
        else realm = Realm.getInstance(config);

        realm.executeTransaction(CollectionTransaction.of(collection));
        realm.close();
    }
}

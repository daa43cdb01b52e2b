package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;

import java.util.Collection;

/**
 * Uses a raw Collection so any element type reaches realm.copyToRealmOrUpdate. The collection is held by reference,
 * not copied.
 */
final class CollectionTransaction implements Realm.Transaction {

    private final Collection collection;

    private CollectionTransaction(Collection collection) {
        this.collection = collection;
    }

    public static Realm.Transaction of(Collection collection) {
        return new CollectionTransaction(collection);
    }

    @Override
    public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(collection);
    }
}

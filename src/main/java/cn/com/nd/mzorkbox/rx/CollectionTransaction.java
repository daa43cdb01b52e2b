package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;

import java.util.Collection;

/**
 * Uses a raw Collection so any element type reaches realm.a. The collection is held by reference,
 * not copied.
 */
final class CollectionTransaction implements Realm.a_2 {

    private final Collection collection;

    private CollectionTransaction(Collection collection) {
        this.collection = collection;
    }

    public static Realm.a_2 of(Collection collection) {
        return new CollectionTransaction(collection);
    }

    @Override
    public void a(Realm realm) {
        realm.a(collection);
    }
}

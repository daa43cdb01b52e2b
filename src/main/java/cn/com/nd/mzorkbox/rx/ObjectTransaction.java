package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;
import io.realm.bm;

/**
 * Passes the one held object to realm.c. RealmObjectSaver builds a new instance per object.
 */
final class ObjectTransaction implements Realm.a_2 {

    private final bm realmObject;

    private ObjectTransaction(bm realmObject) {
        this.realmObject = realmObject;
    }

    public static Realm.a_2 of(bm realmObject) {
        return new ObjectTransaction(realmObject);
    }

    @Override
    public void a(Realm realm) {
        realm.c(realmObject);
    }
}

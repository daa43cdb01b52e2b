package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Passes the one held object to realm.insertOrUpdate. RealmObjectSaver builds a new instance per object.
 */
final class ObjectTransaction implements Realm.Transaction {

    private final RealmModel realmObject;

    private ObjectTransaction(RealmModel realmObject) {
        this.realmObject = realmObject;
    }

    public static Realm.Transaction of(RealmModel realmObject) {
        return new ObjectTransaction(realmObject);
    }

    @Override
    public void execute(Realm realm) {
        realm.insertOrUpdate(realmObject);
    }
}

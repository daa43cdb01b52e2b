package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;
import io.realm.bm;

/**
 * Each call opens a realm, writes the single object through ObjectTransaction, then closes it.
 */
public class RealmObjectSaver<T extends bm>
        implements io.a.d.e_2<T> {

    public static <E extends bm> RealmObjectSaver<E> create() {
        return new RealmObjectSaver<>();
    }

    @Override
    public void a(T realmModel) {
        Realm realm = Realm.o();
        realm.a(ObjectTransaction.of(realmModel));
        realm.close();
    }
}

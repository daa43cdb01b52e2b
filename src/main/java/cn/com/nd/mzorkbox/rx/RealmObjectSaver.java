/*
 * Consumer that insert-or-updates each received object in the default Realm through
 * ObjectTransaction, opening a Realm, running its own transaction and closing the Realm on every
 * call.
 */
package cn.com.nd.mzorkbox.rx;

import io.realm.Realm;
import io.realm.RealmModel;

public class RealmObjectSaver<T extends RealmModel>
        implements io.reactivex.functions.Consumer<T> {

    public static <E extends RealmModel> RealmObjectSaver<E> create() {
        return new RealmObjectSaver<>();
    }

    @Override
    public void accept(T realmModel) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(ObjectTransaction.of(realmModel));
        realm.close();
    }
}

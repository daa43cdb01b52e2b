/*
 * Realm transaction that holds a list and, when Realm runs it, copies every element into that
 * Realm, inserting new objects or updating existing ones by primary key.
 */
package cn.com.nd.mzorkbox.activity;

import io.realm.Realm;

import java.util.List;

final class CopyListTransaction implements Realm.Transaction {

    private final List items;

    private CopyListTransaction(List items) {
        this.items = items;
    }

    public static Realm.Transaction create(List items) {
        return new CopyListTransaction(items);
    }

    @Override
    public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(items);

    }
}

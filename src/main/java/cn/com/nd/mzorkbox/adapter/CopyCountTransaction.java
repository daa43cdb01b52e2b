/*
 * Realm transaction that adds one to a CD key's copy count. CopyClickListener runs it through
 * executeTransaction, which calls execute inside a write transaction.
 */
package cn.com.nd.mzorkbox.adapter;

import cn.com.nd.mzorkbox.entity.CDKey;

import io.realm.Realm;

final class CopyCountTransaction implements Realm.Transaction {

    private final CDKey key;

    private CopyCountTransaction(CDKey key) {
        this.key = key;
    }

    public static Realm.Transaction create(CDKey key) {
        return new CopyCountTransaction(key);
    }

    @Override
    public void execute(Realm realm) {
        this.key.setCopyTimes(this.key.getCopyTimes() + 1);
    }
}

/*
 * Writes a response's items in one Realm transaction, inserting new items and overwriting stored
 * ones that share a primary key, so refetched items are not duplicated.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.MallResponse;

import io.realm.Realm;

import java.util.Collection;

final class UpSaveTransaction implements Realm.Transaction {
    final MallResponse response;

    UpSaveTransaction(MallResponse response) {
        this.response = response;
    }

    @Override
    public final void execute(Realm it) {
        it.copyToRealmOrUpdate((Collection)this.response.items);
    }
}

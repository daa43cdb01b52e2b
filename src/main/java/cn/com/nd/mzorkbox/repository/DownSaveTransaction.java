/*
 * Writes a response's items in one Realm transaction, inserting new ones and overwriting stored
 * ones with the same primary key, so refetched items are not duplicated.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.MallResponse;

import io.realm.Realm;

import java.util.Collection;

final class DownSaveTransaction implements Realm.Transaction {
    final MallResponse response;

    DownSaveTransaction(MallResponse response) {
        this.response = response;
    }

    @Override
    public final void execute(Realm it) {
        it.copyToRealmOrUpdate((Collection) this.response.items);
    }
}

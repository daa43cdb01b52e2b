/*
 * Saves each upward mall page to the default Realm as it passes through the stream. A Realm is
 * opened per response and closed even when the transaction throws; UpSaveTransaction does the
 * write itself.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.MallResponse;

import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.io.IOException;

final class UpResponseSaver<T> implements Consumer<MallResponse> {
    public static final UpResponseSaver INSTANCE = new UpResponseSaver();

    @Override
    public final void accept(MallResponse response) throws IOException {
        Realm rlm = Realm.getDefaultInstance();

        try {
            rlm.executeTransaction((Realm.Transaction) (new UpSaveTransaction(response)));
        } finally {
            if (rlm != null) {
                rlm.close();
            }

        }

    }
}

/*
 * Saves each downward mall page to the default Realm as it passes through the stream. A Realm is
 * opened per response and closed even when the transaction throws; DownSaveTransaction does the
 * write itself.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.MallResponse;

import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.io.IOException;

final class DownResponseSaver<T> implements Consumer<MallResponse> {
    static final DownResponseSaver INSTANCE = new DownResponseSaver();

    @Override
    public final void accept(MallResponse response) throws IOException {
        Realm rlm = Realm.getDefaultInstance();

        try {
            rlm.executeTransaction((Realm.Transaction) new DownSaveTransaction(response));
        } finally {
            if (rlm != null) {
                rlm.close();
            }

        }

    }
}

package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.MallResponse;

import io.a.d.e_2;
import io.realm.Realm;

import java.io.IOException;

/**
 * Runs for each fetchDownMall response. The Realm is closed in finally even if the transaction
 * throws.
 */
final class DownResponseSaver<T> implements e_2<MallResponse> {
    static final DownResponseSaver INSTANCE = new DownResponseSaver();

    @Override
    public final void a(MallResponse response) throws IOException {
        Realm rlm = Realm.o();

        try {
            rlm.a((Realm.Transaction) new DownSaveTransaction(response));
        } finally {
            if (rlm != null) {
                rlm.close();
            }

        }

    }
}

package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.entity.RankOption;
import io.realm.Realm;

final class RealmTransactionExecutor implements Realm.Transaction {
    /**
     * This class has no state, so one shared instance, created when the class loads, serves every
     * caller.
     */
    private static final RealmTransactionExecutor INSTANCE = new RealmTransactionExecutor();

    private RealmTransactionExecutor() {
    }

    public static Realm.Transaction getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Realm realm) {
        // Clears the saved rank options, as checkNetworkAndLoad does in the static Realm.
        realm.delete(RankOption.class);
    }
}

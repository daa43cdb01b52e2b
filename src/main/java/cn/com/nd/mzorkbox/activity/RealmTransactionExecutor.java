package cn.com.nd.mzorkbox.activity;

import io.realm.bf;

final class RealmTransactionExecutor implements bf.a_2 {
    /**
     * This class has no state, so one shared instance, created when the class loads, serves every
     * caller.
     */
    private static final RealmTransactionExecutor INSTANCE = new RealmTransactionExecutor();

    private RealmTransactionExecutor() {
    }

    public static bf.a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(bf realm) {
        // The argument is passed to MainActivity.refreshRealm unchanged.
        MainActivity.refreshRealm(realm);
    }
}

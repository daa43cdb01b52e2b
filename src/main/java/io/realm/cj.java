/*
 * Both static entry points ignore their arguments and throw UnsupportedOperationException. Any
 * copy-or-update or insert-or-update of a StrategySection through this class therefore fails on
 * its first call.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.StrategySection;

import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * Realm proxy of StrategySection, named by ch (the Strategy proxy) but absent from the sources.
 * Only the two entry points ch calls; like the other proxies it is never run, because the Realm
 * stand-in stores entity objects themselves (see stubs/realm), so they throw.
 */
public class cj {
    /**
     * Neither the update flag nor the proxy cache affects the outcome.
     */
    public static StrategySection copyOrUpdate(Realm realm, StrategySection object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insertOrUpdate(Realm realm, StrategySection object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }
}

// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void a();

    ProxyState d();

    /**
     * This method has a body here; in Realm it is abstract and the generated proxies implement it.
     */
    default void realm$injectObjectContext() { a(); }
}

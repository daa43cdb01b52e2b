// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm.internal;

import io.realm.RealmModel;
import io.realm.aw;

public interface m extends RealmModel {
    void a();

    aw d();
}

// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm;

import io.realm.internal.Table;

import java.util.List;

public abstract class bf extends a_2 {
    public Table d(Class<?> clazz) { throw new UnsupportedOperationException(); }
    public <E extends RealmModel> E a(Class<E> clazz, Object primaryKey, boolean acceptDefault, List<String> excluded) { throw new UnsupportedOperationException(); }
}

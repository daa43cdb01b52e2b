// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    public ProxyState(E model) { throw new UnsupportedOperationException(); }
    public BaseRealm a() { throw new UnsupportedOperationException(); }
    public Row b() { throw new UnsupportedOperationException(); }
    public boolean c() { throw new UnsupportedOperationException(); }
    public List<String> d() { throw new UnsupportedOperationException(); }
    public boolean f() { throw new UnsupportedOperationException(); }
    public void g() { throw new UnsupportedOperationException(); }
    public void a(BaseRealm realm) { throw new UnsupportedOperationException(); }
    public void a(Row row) { throw new UnsupportedOperationException(); }
    public void a(boolean acceptDefault) { throw new UnsupportedOperationException(); }
    public void a(List<String> excluded) { throw new UnsupportedOperationException(); }
}

// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm;

import io.realm.internal.SharedRealm;
import io.realm.internal.o;

import java.util.List;

public abstract class a_2 {
    public static final ThreadLocal<b_2> g = new ThreadLocal<>();
    public long c;
    public SharedRealm e;
    public BaseRealm.Schema f;

    public void e() { throw new UnsupportedOperationException(); }
    public String g() { throw new UnsupportedOperationException(); }

    public static class b_2 {
        public a_2 a() { throw new UnsupportedOperationException(); }
        public o b() { throw new UnsupportedOperationException(); }
        public <T> T c() { throw new UnsupportedOperationException(); }
        public List<String> d() { throw new UnsupportedOperationException(); }
        public boolean e() { throw new UnsupportedOperationException(); }
        public void f() { throw new UnsupportedOperationException(); }
        public void a(a_2 realm, o row, Object columnInfo, boolean acceptDefault, List<String> excluded) { throw new UnsupportedOperationException(); }
    }
}

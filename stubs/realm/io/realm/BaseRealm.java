// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm;

import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    public static final ThreadLocal<RealmObjectContext> g = new ThreadLocal<>();
    public long c;
    public Schema f;

    /**
     * Each member of this stub only throws UnsupportedOperationException, where Realm's own class
     * works on its native store.
     */
    public void e() { throw new UnsupportedOperationException(); }
    public String g() { throw new UnsupportedOperationException(); }

    public static final class Schema {
        public <T> T c(Class<?> clazz) { throw new UnsupportedOperationException(); }
    }

    public static class b_2 {
        public BaseRealm a() { throw new UnsupportedOperationException(); }
        public Row b() { throw new UnsupportedOperationException(); }
        public <T> T c() { throw new UnsupportedOperationException(); }
        public boolean d() { throw new UnsupportedOperationException(); }
        public List<String> e() { throw new UnsupportedOperationException(); }
        public void f() { throw new UnsupportedOperationException(); }
        public void a(BaseRealm realm, Row row, Object columnInfo, boolean acceptDefault, List<String> excluded) { throw new UnsupportedOperationException(); }
    }

    public static class ObjectContext extends b_2 {
    }

    public static final class RealmObjectContext extends ObjectContext {
    }
}

// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm.internal;

import io.realm.RealmModel;
import io.realm.as;
import io.realm.bo;

/**
 * Construction and every method throw here, whereas Realm's OsObject wraps a native object to
 * deliver object change listeners.
 */
public class OsObject {
    public OsObject(SharedRealm realm, UncheckedRow row) { throw new UnsupportedOperationException(); }
    public void a(j<b_2> observers) { throw new UnsupportedOperationException(); }
    public <T extends RealmModel> void a(T model, bo<T> listener) { throw new UnsupportedOperationException(); }
    public <T extends RealmModel> void b(T model, bo<T> listener) { throw new UnsupportedOperationException(); }
    public <T extends RealmModel> void a(T model) { throw new UnsupportedOperationException(); }
    public static long b(Table table) { throw new UnsupportedOperationException(); }
    public static long b(Table table, Object primaryKey) { throw new UnsupportedOperationException(); }

    public static class b_2<T extends RealmModel> {
        public b_2(T model, bo<T> listener) { throw new UnsupportedOperationException(); }
        public void a(T model, as changes) { throw new UnsupportedOperationException(); }
    }
}

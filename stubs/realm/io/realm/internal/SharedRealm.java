// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm.internal;

/**
 * Every method throws here; Realm's SharedRealm calls into the native shared Realm.
 */
public class SharedRealm {
    public boolean a(String table) { throw new UnsupportedOperationException(); }
    public Table b(String table) { throw new UnsupportedOperationException(); }
    public String h() { throw new UnsupportedOperationException(); }
    public boolean j() { throw new UnsupportedOperationException(); }
}

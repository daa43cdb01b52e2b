// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm.log;

public final class RealmLog {
    /**
     * Throws here, whereas Realm's RealmLog methods write to the log.
     */
    public static void a(String message, Object... args) { throw new UnsupportedOperationException(); }
}

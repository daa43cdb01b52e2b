// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm.internal;

/**
 * Every method throws here; in Realm, nativeClear and nativeAdd are native calls.
 */
public class LinkView {
    public void a() { throw new UnsupportedOperationException(); }
    public void b(long row) { throw new UnsupportedOperationException(); }
    public static void nativeClear(long ptr) { throw new UnsupportedOperationException(); }
    public static void nativeAdd(long ptr, long row) { throw new UnsupportedOperationException(); }
}

// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm.internal;

public abstract class k implements o {
    public void e() { throw new UnsupportedOperationException(); }

    public interface a_2 {
        void b(o row);
    }
}

// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm.internal;

import io.realm.RealmFieldType;

public abstract class c_2 {
    protected c_2(int columns) { throw new UnsupportedOperationException(); }
    protected c_2(c_2 src, boolean mutable) { throw new UnsupportedOperationException(); }
    protected final long a(Table table, String name, RealmFieldType type) { throw new UnsupportedOperationException(); }
    protected c_2 a(boolean mutable) { throw new UnsupportedOperationException(); }
    protected void a(c_2 src, c_2 dst) { throw new UnsupportedOperationException(); }
}

// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm;

import io.realm.internal.Table;

public abstract class ColumnInfo {
    protected ColumnInfo(int columns) { throw new UnsupportedOperationException(); }
    protected ColumnInfo(ColumnInfo src, boolean mutable) { throw new UnsupportedOperationException(); }
    protected final long a(Table table, String name, RealmFieldType type) { throw new UnsupportedOperationException(); }
    protected ColumnInfo a(boolean mutable) { throw new UnsupportedOperationException(); }
    protected void a(ColumnInfo src, ColumnInfo dst) { throw new UnsupportedOperationException(); }
}

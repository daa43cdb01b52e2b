// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Every method throws here; in Realm this class works on native tables, and its native-prefixed
 * statics are native methods.
 */
public class Table {
    public static final long NO_MATCH = -1;
    public long getNativePtr() { throw new UnsupportedOperationException(); }
    public long c() { throw new UnsupportedOperationException(); }
    public String b(long col) { throw new UnsupportedOperationException(); }
    public RealmFieldType c(long col) { throw new UnsupportedOperationException(); }
    public boolean e() { throw new UnsupportedOperationException(); }
    public long d() { throw new UnsupportedOperationException(); }
    public boolean a(long col) { throw new UnsupportedOperationException(); }
    public long a(String name) { throw new UnsupportedOperationException(); }
    public boolean j(long col) { throw new UnsupportedOperationException(); }
    public Table e(long col) { throw new UnsupportedOperationException(); }
    public boolean a(Table other) { throw new UnsupportedOperationException(); }
    public String j() { throw new UnsupportedOperationException(); }
    public long k(long col) { throw new UnsupportedOperationException(); }
    public long b(long col, long value) { throw new UnsupportedOperationException(); }
    public long a(long col, String value) { throw new UnsupportedOperationException(); }
    public UncheckedRow f(long row) { throw new UnsupportedOperationException(); }
    public void a(long col, long row, boolean isDefault) { throw new UnsupportedOperationException(); }
    public void a(long col, long row, long value, boolean isDefault) { throw new UnsupportedOperationException(); }
    public void a(long col, long row, String value, boolean isDefault) { throw new UnsupportedOperationException(); }
    public void a(long col, long row, boolean value, boolean isDefault) { throw new UnsupportedOperationException(); }
    public static void nativeSetString(long t, long col, long row, String v, boolean d) { throw new UnsupportedOperationException(); }
    public static void nativeSetNull(long t, long col, long row, boolean d) { throw new UnsupportedOperationException(); }
    public static void nativeSetLong(long t, long col, long row, long v, boolean d) { throw new UnsupportedOperationException(); }
    public static void nativeSetBoolean(long t, long col, long row, boolean v, boolean d) { throw new UnsupportedOperationException(); }
    /**
     * Realm's native finds return NO_MATCH when nothing matches; this one throws instead.
     */
    public static long nativeFindFirstNull(long t, long col) { throw new UnsupportedOperationException(); }
    public static long nativeFindFirstInt(long t, long col, long v) { throw new UnsupportedOperationException(); }
    public static long nativeFindFirstString(long t, long col, String v) { throw new UnsupportedOperationException(); }
    public static long nativeGetLinkView(long t, long col, long row) { throw new UnsupportedOperationException(); }
}

// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm.internal;

public interface o {
    Table b();
    long c();
    boolean d();
    long f(long col);
    boolean g(long col);
    String k(long col);
    boolean b(long col);
    void c(long col);
    void a(long col, long value);
    void a(long col, String value);
    void a(long col, boolean value);
}

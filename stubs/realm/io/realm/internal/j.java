// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm.internal;

public class j<T> {
    public void a(T observer) { throw new UnsupportedOperationException(); }
    public void a(Object model, Object listener) { throw new UnsupportedOperationException(); }
    public void a(a_2<T> callback) { throw new UnsupportedOperationException(); }
    public void b() { throw new UnsupportedOperationException(); }

    public interface a_2<T> {
        void a(T observer, Object model);
    }
}

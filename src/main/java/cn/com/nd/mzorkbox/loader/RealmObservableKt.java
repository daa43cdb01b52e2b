package cn.com.nd.mzorkbox.loader;

import c.d.b.j;

import io.a.h_2;
import io.a.i_2;
import io.a.j_2;
import io.realm.bi;
import io.realm.bm;
import io.realm.br;

public final class RealmObservableKt {

    /**
     * Each subscription first emits results itself, then whatever the wrapped listener forwards,
     * all to the same emitter.
     */
    public static final <E extends bm> h_2<br<E>> asObservable(
            final br<E> results) {
        j.b(results, "$receiver");

        h_2 localObservable = h_2.a((j_2) new j_2() {
            public final void a(final i_2 emitter) {
                j.b(emitter, "it");

                // Sent before the listener is created, so a subscriber gets a value without
                // waiting for a change.
                emitter.a(results);
                final c.d.a.b_2 onNext = (c.d.a.b_2) new c.d.a.b_2() {
                    public Object a(Object obj) {
                        emitter.a((br) obj);
                        return c.f_2.a;
                    }
                };

                // the same wrapper instance is removed on dispose
                final bi listener = (bi) new RealmListenerWrapper
                        ((c.d.a.b_2) onNext);
                results.a(listener);
                // Disposal calls results.b with the same object passed to results.a. Swapping in a
                // new wrapper here would leave the first one attached.
                emitter.a((io.a.d.d_2) new io.a.d.d_2() {
                    public final void a() {
                        results.b(listener);
                    }
                });
            }
        });

        j.a(localObservable, "Observable.create {\n    \u2026er(listener) })\n        }");
        return localObservable;
    }
}

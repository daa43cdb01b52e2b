package cn.com.nd.mzorkbox.loader;

import c.d.b.j;

import io.realm.bi;

final class RealmListenerWrapper implements bi {
    private final c.d.a.b_2 callback;

    /**
     * Passes each value to the callback. The callback's result goes only to j.a with a label.
     */
    public final void a(Object obj) {
        j.a(callback.a(obj), "invoke(...)");
    }

    RealmListenerWrapper(c.d.a.b_2 callback) {
        this.callback = callback;
    }
}

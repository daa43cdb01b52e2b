package cn.com.nd.mzorkbox.loader;

import c.d.b.j;

final class ConsumerWrapper implements io.a.d.e_2 {
    private final c.d.a.b_2 callback;

    /**
     * Passes each value to the callback. The callback's result goes only to j.a with a label.
     */
    public final void a(Object obj) {
        j.a(callback.a(obj), "invoke(...)");
    }

    ConsumerWrapper(c.d.a.b_2 callback) {
        this.callback = callback;
    }
}

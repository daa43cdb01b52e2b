package cn.com.nd.mzorkbox.loader;

import c.d.b.j;

final class ActionWrapper implements io.a.d.a_2 {
    private final c.d.a.a_2 action;

    /**
     * Runs the action. Its result goes only to j.a with a label.
     */
    public final void a() {
        j.a(action.d_(), "invoke(...)");
    }

    ActionWrapper(c.d.a.a_2 action) {
        this.action = action;
    }
}

package cn.com.nd.mzorkbox.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Adapts a no-argument function to SwipeRefreshLayout's refresh callback.
 */
final class SwipeRefreshCallback2 implements SwipeRefreshLayout.b_2 {
    private final c.d.a.a_2 callback;

    SwipeRefreshCallback2(c.d.a.a_2 function0) {
        this.callback = function0;
    }

    @Override
    public final void a() {
        this.callback.d_();
    }
}

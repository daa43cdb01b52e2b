/*
 * Adapts a no-argument function into a SwipeRefreshLayout refresh listener, running it on every
 * pull-to-refresh.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class SwipeRefreshCallback2 implements SwipeRefreshLayout.OnRefreshListener {
    private final kotlin.jvm.functions.Function0 callback;

    SwipeRefreshCallback2(kotlin.jvm.functions.Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onRefresh() {
        this.callback.invoke();
    }
}

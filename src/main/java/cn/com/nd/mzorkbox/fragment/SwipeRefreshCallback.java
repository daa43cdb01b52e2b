/*
 * Adapts a Kotlin Function0 to SwipeRefreshLayout's refresh listener. Each pull invokes the
 * function and ignores what it returns.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

final class SwipeRefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    private final Function0<?> callback;

    SwipeRefreshCallback(Function0<?> callback) {
        this.callback = callback;
    }

    @Override
    public final void onRefresh() {
        this.callback.invoke();
    }
}

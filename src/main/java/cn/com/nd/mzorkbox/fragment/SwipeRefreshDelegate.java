/*
 * Refresh listener that wraps a Kotlin Function0. MallFragment passes its refresh function
 * reference, so each pull calls refreshMallData.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

final class SwipeRefreshDelegate implements SwipeRefreshLayout.OnRefreshListener {
    private final Function0<?> callback;

    SwipeRefreshDelegate(Function0<?> callback) {
        this.callback = callback;
    }

    @Override
    public final void onRefresh() {
        this.callback.invoke();
    }
}

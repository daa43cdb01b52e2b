/*
 * Lets a no-argument function serve as a SwipeRefreshLayout listener by invoking it once for each
 * refresh gesture.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public final void onRefresh() {
        callback.invoke();
    }

    RefreshCallback(Function0 callback) {
        this.callback = callback;
    }

    private final Function0 callback;

}

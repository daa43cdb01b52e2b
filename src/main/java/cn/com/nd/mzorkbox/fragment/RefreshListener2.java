/*
 * Adapts a no-argument function to a swipe-to-refresh listener, calling it on every pull and
 * dropping whatever it returns.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

final  class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
        private final Function0 callback;

        RefreshListener2 (Function0 callback) {
            this.callback = callback;
        }

        @Override
        public final void onRefresh() {
            callback.invoke();
        }
    }

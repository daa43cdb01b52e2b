/*
 * Forwards every RecyclerView onScrolled callback, whatever its dx and dy, to the wrapped
 * LoadMoreScrollListener's scrollAction. Exceptions from that action, such as an IOException from
 * loading, are printed and not rethrown.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.v7.widget.RecyclerView;

import cn.com.nd.mzorkbox.repository2.LoadMoreScrollListener;

public final class MallScrollListener extends RecyclerView.OnScrollListener {
    final LoadMoreScrollListener listener;

    MallScrollListener(LoadMoreScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
        try {
            this.listener.scrollAction.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

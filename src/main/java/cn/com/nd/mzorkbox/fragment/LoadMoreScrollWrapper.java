/*
 * Adapts LoadMoreScrollListener to RecyclerView scrolling by running its scrollAction on every
 * onScrolled call, whatever dx and dy are.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.v7.widget.RecyclerView;

import cn.com.nd.mzorkbox.repository2.LoadMoreScrollListener;

// wrapper
public final class LoadMoreScrollWrapper extends RecyclerView.OnScrollListener {

    LoadMoreScrollWrapper(LoadMoreScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Exceptions from the action, such as an IOException from onLoadMore, are printed and
        // swallowed so scrolling continues.
        try {
            this.listener.scrollAction.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final LoadMoreScrollListener listener;
}

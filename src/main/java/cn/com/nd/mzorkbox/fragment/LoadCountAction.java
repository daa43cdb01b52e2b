/*
 * Passed to LoadMoreScrollListener as its action; running it starts MyCDKeyFragment.loadCount, the
 * older-key fetch.
 */
package cn.com.nd.mzorkbox.fragment;

import io.reactivex.functions.Action;

final class LoadCountAction implements Action {

    private final MyCDKeyFragment fragment;

    private LoadCountAction(final MyCDKeyFragment fragment) {
        this.fragment = fragment;
    }

    public static Action of(final MyCDKeyFragment fragment) {
        return new LoadCountAction(fragment);
    }

    @Override
    public void run() {
        this.fragment.loadCount();
    }
}

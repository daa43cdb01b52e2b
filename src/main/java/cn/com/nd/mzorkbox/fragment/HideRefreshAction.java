/*
 * An RxJava Action that turns off the medal screen's pull-to-refresh spinner. MedalFragment
 * attaches it with doOnTerminate, so it runs when the request either completes or fails.
 */
package cn.com.nd.mzorkbox.fragment;

import io.reactivex.functions.Action;

final class HideRefreshAction implements Action {
    private final MedalFragment fragment;

    private HideRefreshAction(MedalFragment fragment) {
        this.fragment = fragment;
    }

    public static Action create(MedalFragment fragment) {
        return new HideRefreshAction(fragment);
    }

    @Override
    public void run() throws Exception {
        fragment.refreshLayout.setRefreshing(false);
    }
}

package cn.com.nd.mzorkbox.fragment;

import io.reactivex.functions.Action;

/**
 * Passed to doOnTerminate in MyCDKeyFragment.loadCdKeys, so it hides the refresh spinner after the
 * new-key fetch either completes or fails.
 */
final class StopRefreshAction implements Action {

    private final MyCDKeyFragment fragment;

    private StopRefreshAction(final MyCDKeyFragment fragment) {
        this.fragment = fragment;
    }

    public static Action of(final MyCDKeyFragment fragment) {
        return new StopRefreshAction(fragment);
    }

    @Override
    public void run() throws Exception {
        this.fragment.refreshLayout.setRefreshing(false);
    }
}

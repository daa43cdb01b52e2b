/*
 * Pull-to-refresh listener for the medal screen. Each swipe calls MedalFragment.loadMedals, which
 * shows the spinner again and reloads the medal list.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshTrigger implements SwipeRefreshLayout.OnRefreshListener {
    private final MedalFragment fragment;

    private RefreshTrigger(MedalFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(MedalFragment fragment) {
        return new RefreshTrigger(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.loadMedals();
    }
}

/*
 * Pull-to-refresh hook for MyCDKeyFragment. Each pull calls loadCdKeys, which keeps the spinner on
 * until the new-key fetch terminates.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final MyCDKeyFragment fragment;

    private RefreshListener(final MyCDKeyFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener of(final MyCDKeyFragment fragment) {
        return new RefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        this.fragment.loadCdKeys();
    }
}

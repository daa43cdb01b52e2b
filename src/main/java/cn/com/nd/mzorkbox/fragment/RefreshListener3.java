package cn.com.nd.mzorkbox.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener. Each swipe reruns refreshVideos, which shows the spinner again.
 */
final class RefreshListener3 implements SwipeRefreshLayout.OnRefreshListener {
  private final VideoListFragment fragment;

  private RefreshListener3(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(VideoListFragment fragment) {
    return new RefreshListener3(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refreshVideos();
  }
}

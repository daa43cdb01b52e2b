package cn.com.nd.mzorkbox.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener. Each swipe reruns refreshVideos, which shows the spinner again.
 */
final class RefreshListener3 implements SwipeRefreshLayout.b_2 {
  private final VideoListFragment fragment;

  private RefreshListener3(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.b_2 create(VideoListFragment fragment) {
    return new RefreshListener3(fragment);
  }

  @Override
  public void a() {
    fragment.refreshVideos();
  }
}

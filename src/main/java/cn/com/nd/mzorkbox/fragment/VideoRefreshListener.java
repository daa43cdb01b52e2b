/*
 * Swipe listener built only through create; each pull calls refreshVideos on the fragment it holds
 * and does nothing else.
 */
package cn.com.nd.mzorkbox.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener. Each swipe reruns refreshVideos, which shows the spinner again.
 */
final class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final VideoListFragment fragment;

  private VideoRefreshListener(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(VideoListFragment fragment) {
    return new VideoRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    // Called as an instance method on the fragment, so refreshVideos must be visible from this
    // package.
    fragment.refreshVideos();
  }
}

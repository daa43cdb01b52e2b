/*
 * RxJava Action that, when run, calls VideoListFragment.stopRefreshing on the fragment it was
 * created with; create is the only way to get one.
 */
package cn.com.nd.mzorkbox.fragment;

/**
 * Clears the spinner that refreshVideos turned on. refreshLayout must still be set when this runs.
 */
final class HideVideoRefreshAction implements io.reactivex.functions.Action {
  private final VideoListFragment fragment;

  private HideVideoRefreshAction(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  public static io.reactivex.functions.Action create(VideoListFragment fragment) {
    return new HideVideoRefreshAction(fragment);
  }

  @Override
  public void run() throws Exception {
    // A static call, so the fragment is passed in rather than used as the receiver.
    VideoListFragment.stopRefreshing(fragment);
  }
}

package cn.com.nd.mzorkbox.fragment;

/**
 * Clears the spinner that refreshVideos turned on. refreshLayout must still be set when this runs.
 */
final class HideRefreshAction2 implements io.a.d.a_2 {
  private final VideoListFragment fragment;

  private HideRefreshAction2(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  public static io.a.d.a_2 create(VideoListFragment fragment) {
    return new HideRefreshAction2(fragment);
  }

  @Override
  public void a() throws Exception {
    VideoListFragment.stopRefreshing(fragment);
  }
}

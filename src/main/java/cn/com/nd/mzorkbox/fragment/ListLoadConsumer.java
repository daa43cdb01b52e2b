package cn.com.nd.mzorkbox.fragment;

import java.util.List;

/**
 * Receives the result of fetchUpdatedVideos, which scrolling triggers. It uses the same List cast,
 * and the list itself is unused.
 */
final class ListLoadConsumer implements io.a.d.e_2 {
  private final VideoListFragment fragment;

  private ListLoadConsumer(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  public static io.a.d.e_2 create(VideoListFragment fragment) {
    return new ListLoadConsumer(fragment);
  }

  @Override
  public void a(Object object) throws Exception {
    VideoListFragment.onVideosUpdated(fragment, (List) object);
  }
}

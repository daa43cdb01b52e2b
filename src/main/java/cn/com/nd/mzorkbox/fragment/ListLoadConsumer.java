/*
 * Success consumer for loadVideoList. It hands each emitted list to
 * VideoListFragment.onVideosUpdated, which refreshes the adapter.
 */
package cn.com.nd.mzorkbox.fragment;

import java.util.List;

final class ListLoadConsumer implements io.reactivex.functions.Consumer {
  private final VideoListFragment fragment;

  private ListLoadConsumer(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  public static io.reactivex.functions.Consumer create(VideoListFragment fragment) {
    return new ListLoadConsumer(fragment);
  }

  @Override
  public void accept(Object object) throws Exception {
    // The raw cast assumes the stream emits a List.
    VideoListFragment.onVideosUpdated(fragment, (List) object);
  }
}

/*
 * Success consumer for refreshVideos. It forwards each emitted list to
 * VideoListFragment.onVideosRefreshed, which tells the adapter its data changed.
 */
package cn.com.nd.mzorkbox.fragment;

import java.util.List;

final class UpdateListConsumer implements io.reactivex.functions.Consumer {
  private final VideoListFragment fragment;

  private UpdateListConsumer(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  public static io.reactivex.functions.Consumer create(VideoListFragment fragment) {
    return new UpdateListConsumer(fragment);
  }

  @Override
  public void accept(Object object) throws Exception {
    // The raw cast assumes the stream emits a List.
    VideoListFragment.onVideosRefreshed(fragment, (List) object);
  }
}

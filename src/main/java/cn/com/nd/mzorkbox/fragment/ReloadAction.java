/*
 * Action given to LoadMoreScrollListener in onViewCreated; running it calls the fragment's
 * loadVideoList and starts another fetch.
 */
package cn.com.nd.mzorkbox.fragment;

final class ReloadAction implements io.reactivex.functions.Action {
  private final VideoListFragment fragment;

  private ReloadAction(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  public static io.reactivex.functions.Action create(VideoListFragment fragment) {
    return new ReloadAction(fragment);
  }

  @Override
  public void run() {
    fragment.loadVideoList();
  }
}

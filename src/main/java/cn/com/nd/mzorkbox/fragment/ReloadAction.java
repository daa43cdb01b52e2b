package cn.com.nd.mzorkbox.fragment;

/**
 * Action handed to LoadMoreScrollListener. It runs loadVideoList on the fragment it holds.
 */
final class ReloadAction implements io.a.d.a_2 {
  private final VideoListFragment fragment;

  private ReloadAction(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  public static io.a.d.a_2 create(VideoListFragment fragment) {
    return new ReloadAction(fragment);
  }

  @Override
  public void a() {
    fragment.loadVideoList();
  }
}

package cn.com.nd.mzorkbox.repository2;

/**
 * Forwards each call to checkScroll on the bound listener, as LinearScrollAction does.
 */
final class GridScrollAction implements io.a.d.a_2 {
  private final LoadMoreScrollListener listener;

  private GridScrollAction(LoadMoreScrollListener listener) {
    this.listener = listener;
  }

  public static io.a.d.a_2 create(LoadMoreScrollListener listener) {
    return new GridScrollAction(listener);
  }

  @Override
  public void a() {
    listener.checkScroll();
  }
}

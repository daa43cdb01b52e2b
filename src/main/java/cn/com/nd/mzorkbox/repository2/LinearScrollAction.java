package cn.com.nd.mzorkbox.repository2;

/**
 * Forwards each call to checkScroll on the bound listener, exactly as GridScrollAction does.
 */
final class LinearScrollAction implements io.a.d.a_2 {
  private final LoadMoreScrollListener listener;

  private LinearScrollAction(LoadMoreScrollListener listener) {
    this.listener = listener;
  }

  public static io.a.d.a_2 create(LoadMoreScrollListener listener) {
    return new LinearScrollAction(listener);
  }

  @Override
  public void a() {
    listener.checkScroll();
  }
}

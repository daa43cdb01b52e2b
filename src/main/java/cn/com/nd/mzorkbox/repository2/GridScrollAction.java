/*
 * Wraps a LoadMoreScrollListener as an RxJava Action whose run calls checkScroll; the listener's
 * grid constructor stores one as its scrollAction.
 */
package cn.com.nd.mzorkbox.repository2;

final class GridScrollAction implements io.reactivex.functions.Action {
  private final LoadMoreScrollListener listener;

  private GridScrollAction(LoadMoreScrollListener listener) {
    this.listener = listener;
  }

  public static io.reactivex.functions.Action create(LoadMoreScrollListener listener) {
    return new GridScrollAction(listener);
  }

  @Override
  public void run() {
    listener.checkScroll();
  }
}

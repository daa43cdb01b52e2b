/*
 * Wraps a LoadMoreScrollListener as an RxJava Action whose run calls checkScroll; the listener's
 * linear constructor stores one as its scrollAction.
 */
package cn.com.nd.mzorkbox.repository2;

final class LinearScrollAction implements io.reactivex.functions.Action {
  private final LoadMoreScrollListener listener;

  private LinearScrollAction(LoadMoreScrollListener listener) {
    this.listener = listener;
  }

  public static io.reactivex.functions.Action create(LoadMoreScrollListener listener) {
    return new LinearScrollAction(listener);
  }

  @Override
  public void run() {
    listener.checkScroll();
  }
}

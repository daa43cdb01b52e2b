/*
 * Shared RxJava consumer that drops every value it is given; onBadgeClick uses it as the success
 * handler of its server request, whose result is not used.
 */
package cn.com.nd.mzorkbox.repository2;

final class IgnoreResultConsumer
implements io.reactivex.functions.Consumer<Object> {
  private static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

  private IgnoreResultConsumer() {
  }

  public static io.reactivex.functions.Consumer<Object> getInstance() {
    return (io.reactivex.functions.Consumer)INSTANCE;
  }

  // The result is ignored.
  @Override
  public void accept(Object it) throws Exception {
  }
}

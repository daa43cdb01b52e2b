package cn.com.nd.mzorkbox.repository2;

/**
 * One shared stateless instance; each value passed in is discarded.
 */
final class IgnoreResultConsumer
implements io.a.d.e_2<Object> {
  private static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

  private IgnoreResultConsumer() {
  }

  public static io.a.d.e_2<Object> getInstance() {
    return (io.a.d.e_2)INSTANCE;
  }

  // The result is ignored.
  @Override
  public void a(Object it) throws Exception {
  }
}

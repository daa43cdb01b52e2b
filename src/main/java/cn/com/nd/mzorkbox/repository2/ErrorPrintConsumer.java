package cn.com.nd.mzorkbox.repository2;

/**
 * One shared instance; prints the stack trace and does not rethrow.
 */
final class ErrorPrintConsumer
implements io.a.d.e_2<Throwable> {
  private static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

  private ErrorPrintConsumer() {
  }

  public static io.a.d.e_2<Throwable> getInstance() {
    return (io.a.d.e_2)INSTANCE;
  }

  @Override
  public void a(Throwable it) {
    it.printStackTrace();
  }
}

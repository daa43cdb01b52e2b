/*
 * Shared RxJava error consumer that prints each throwable's stack trace and nothing more;
 * onBadgeClick passes it as the error handler of its server request.
 */
package cn.com.nd.mzorkbox.repository2;

final class ErrorPrintConsumer
implements io.reactivex.functions.Consumer<Throwable> {
  private static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

  private ErrorPrintConsumer() {
  }

  public static io.reactivex.functions.Consumer<Throwable> getInstance() {
    return (io.reactivex.functions.Consumer)INSTANCE;
  }

  @Override
  public void accept(Throwable it) {
    it.printStackTrace();
  }
}

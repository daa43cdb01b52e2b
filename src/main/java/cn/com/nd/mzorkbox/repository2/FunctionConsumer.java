package cn.com.nd.mzorkbox.repository2;

// Adapts a function to a consumer; the function's result is ignored.
final class FunctionConsumer implements io.reactivex.functions.Consumer {
  private final kotlin.jvm.functions.Function1 function;

  /**
   * The function's return value is dropped; its exceptions propagate to the caller.
   */
  FunctionConsumer(kotlin.jvm.functions.Function1 function) {this.function = function;}
  @Override
  public final void accept(Object o) {
    function.invoke(o);
  }
}

package cn.com.nd.mzorkbox.repository2;

// Adapts a function to a consumer; the function's result is ignored.
final class FunctionConsumer implements io.a.d.e_2 {
  private final c.d.a.b_2 function;

  /**
   * The function's return value is dropped; its exceptions propagate to the caller.
   */
  FunctionConsumer(c.d.a.b_2 function) {this.function = function;}
  @Override
  public final void a(Object o) {
    function.a(o);
  }
}

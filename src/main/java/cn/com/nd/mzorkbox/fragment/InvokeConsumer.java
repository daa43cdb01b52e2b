/*
 * Holds one Function1 and calls it once for each emitted item, dropping its return value. It keeps
 * no other state.
 */
package cn.com.nd.mzorkbox.fragment;

// Adapts a Kotlin function to an Rx consumer.
final class InvokeConsumer implements io.reactivex.functions.Consumer {

    private final kotlin.jvm.functions.Function1 callback;

    InvokeConsumer(kotlin.jvm.functions.Function1 callback){
        this.callback = callback;
    }

    @Override
    public final void accept(Object it) {
        this.callback.invoke(it);
    }
}

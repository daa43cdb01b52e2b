package cn.com.nd.mzorkbox.loader;

import kotlin.jvm.internal.Intrinsics;

final class ConsumerWrapper implements io.reactivex.functions.Consumer {
    private final kotlin.jvm.functions.Function1 callback;

    /**
     * Passes each value to the callback. The callback's result goes only to Intrinsics.checkExpressionValueIsNotNull with a label.
     */
    public final void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(callback.invoke(obj), "invoke(...)");
    }

    ConsumerWrapper(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}

package cn.com.nd.mzorkbox.loader;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmChangeListener;

final class RealmListenerWrapper implements RealmChangeListener {
    private final kotlin.jvm.functions.Function1 callback;

    /**
     * Passes each value to the callback. The callback's result goes only to Intrinsics.checkExpressionValueIsNotNull with a label.
     */
    public final void onChange(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(callback.invoke(obj), "invoke(...)");
    }

    RealmListenerWrapper(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}

package cn.com.nd.mzorkbox.loader;

import kotlin.jvm.internal.Intrinsics;

final class ActionWrapper implements io.reactivex.functions.Action {
    private final kotlin.jvm.functions.Function0 action;

    /**
     * Runs the action. Its result goes only to Intrinsics.checkExpressionValueIsNotNull with a label.
     */
    public final void run() {
        Intrinsics.checkExpressionValueIsNotNull(action.invoke(), "invoke(...)");
    }

    ActionWrapper(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
}

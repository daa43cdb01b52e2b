package cn.com.nd.mzorkbox.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for subscribeResult in reportPush that ignores the reply. Arity 1 matches Function1.
 */
final class IgnoredBlock extends Lambda<Unit> implements Function1<Object, Unit> {

    static final IgnoredBlock INSTANCE = new IgnoredBlock();

    IgnoredBlock() {
        super(1);
    }

    public final void consume(Object it) {
        // the server's reply is not used
    }

    @Override
    public Unit invoke(Object o) {
        consume(o);
        return Unit.INSTANCE;
    }
}

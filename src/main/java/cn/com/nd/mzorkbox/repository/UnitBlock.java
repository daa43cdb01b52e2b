package cn.com.nd.mzorkbox.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for subscribeResult that discards the server reply. Arity 1 matches Function1.
 */
final class UnitBlock extends Lambda<Unit> implements Function1<Object, Unit> {

    static final UnitBlock INSTANCE = new UnitBlock();

    UnitBlock() {
        super(1);
    }

    public final void consume(Object it) {
        // the server's reply is not used
    }

    @Override
    public Unit invoke(Object it) {
        consume(it);
        return Unit.INSTANCE;
    }
}

/*
 * A shared error consumer that prints a Throwable's stack trace. VoteClickListener passes INSTANCE
 * as the error handler of its like request.
 */
package cn.com.nd.mzorkbox.adapter;

import io.reactivex.functions.Consumer;

final class StackTracePrinter<T> implements Consumer<Throwable> {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter();

    public final void accept(Throwable t) {
        t.printStackTrace();
    }
}

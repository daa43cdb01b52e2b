/*
 * Shared, stateless consumer that ignores every value. CopyClickListener uses it as the success
 * handler to drop the server's reply.
 */
package cn.com.nd.mzorkbox.adapter;

import io.reactivex.functions.Consumer;

final class NoOpConsumer implements Consumer {
    private static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
    }
}

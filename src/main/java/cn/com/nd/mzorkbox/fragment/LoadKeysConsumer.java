/*
 * Subscribed to MallExchangedEvent events. It ignores the event itself and reloads the fragment's
 * keys through loadCdKeys, which also shows the refresh spinner.
 */
package cn.com.nd.mzorkbox.fragment;

import io.reactivex.functions.Consumer;

final class LoadKeysConsumer implements Consumer {

    private final MyCDKeyFragment fragment;

    private LoadKeysConsumer(final MyCDKeyFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer of(final MyCDKeyFragment fragment) {
        return new LoadKeysConsumer(fragment);
    }

    @Override
    public void accept(final Object event) throws Exception {
        this.fragment.loadCdKeys();
    }
}

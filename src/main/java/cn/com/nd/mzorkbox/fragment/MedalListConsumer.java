/*
 * Rx consumer for the medal request. It casts each emitted value to List and passes it to the
 * adapter's setMedals2. A value that is not a List fails with ClassCastException.
 */
package cn.com.nd.mzorkbox.fragment;

import io.reactivex.functions.Consumer;

import java.util.List;

final class MedalListConsumer implements Consumer {
    private final MedalFragment fragment;

    private MedalListConsumer(MedalFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer create(MedalFragment fragment) {
        return new MedalListConsumer(fragment);
    }

    @Override
    public void accept(Object o) throws Exception {
        fragment.adapter.setMedals2((List) o);
    }
}

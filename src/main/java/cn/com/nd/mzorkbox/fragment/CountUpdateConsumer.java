/*
 * Handles the result of the new-key fetch that MyCDKeyFragment.loadCdKeys starts. It writes the
 * response count into the adapter and then redraws the list.
 */
package cn.com.nd.mzorkbox.fragment;

import cn.com.nd.mzorkbox.pojo.CDKeyResponse;

import io.reactivex.functions.Consumer;

final class CountUpdateConsumer implements Consumer {

    private final MyCDKeyFragment fragment;

    private CountUpdateConsumer(final MyCDKeyFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer of(final MyCDKeyFragment fragment) {
        return new CountUpdateConsumer(fragment);
    }

    @Override
    public void accept(final Object response) throws Exception {
        CDKeyResponse cdKeyResponse = (CDKeyResponse) response;
        this.fragment.adapter.setOwnedCount(cdKeyResponse.getCount());
        // The notify follows the count update so that the rebind shows the new value.
        this.fragment.adapter.notifyDataSetChanged();
    }
}

/*
 * Handles the result of the older-key fetch that MyCDKeyFragment.loadCount starts. It copies the
 * response count into the fragment's adapter and redraws the list.
 */
package cn.com.nd.mzorkbox.fragment;

import cn.com.nd.mzorkbox.pojo.CDKeyResponse;

import io.reactivex.functions.Consumer;

final class CountSyncConsumer implements Consumer {

    private final MyCDKeyFragment fragment;

    private CountSyncConsumer(final MyCDKeyFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer of(final MyCDKeyFragment fragment) {
        return new CountSyncConsumer(fragment);
    }

    @Override
    public void accept(final Object response) throws Exception {
        // If the stream emits anything other than a CDKeyResponse, this cast throws, and RxJava
        // passes the exception to the subscriber's ErrorHandler.
        CDKeyResponse cdKeyResponse = (CDKeyResponse) response;
        this.fragment.adapter.setOwnedCount(cdKeyResponse.getCount());
        this.fragment.adapter.notifyDataSetChanged();
    }
}

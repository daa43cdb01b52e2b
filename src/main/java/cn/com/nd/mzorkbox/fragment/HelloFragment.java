/*
 * Screen for sending a friend request with an optional greeting. onViewCreated wires the back and
 * send buttons and fetches the greeting list, building and attaching HelloAdapter only when that
 * fetch succeeds. send reads the selected greeting from that adapter, picks one of two
 * ApiHolder.service calls, and on success shows a toast and leaves the screen. The adapter field
 * is the only state shared between the load and the send, and it stays null until the list
 * arrives.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.adapter.HelloAdapter;
import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.entity.Hello;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.rx.ErrorHandler;

import java.util.ArrayList;

/**
 * Friend request to the player of argument "id": lists the greetings from the server, and send
 * applies with the chosen greeting (or none when nothing is chosen), then goes back.
 */
public class HelloFragment extends BaseFragment {
    /**
     * Static factory holder; callers write HelloFragment.FACTORY.newInstance(playerId).
     */
    public static final Factory FACTORY = new Factory();
    private HelloAdapter adapter;

    public HelloFragment() {
        setPageName("HelloFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_hello, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatTextView) findCachedView(R.id.tv_title)).setText("打招呼");
        findCachedView(R.id.tv_back).setOnClickListener(v -> getActivity().onBackPressed());
        final RecyclerView list = (RecyclerView) findCachedView(R.id.rv_hello);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        findCachedView(R.id.btn_send).setOnClickListener(v -> send());
        // The send button already works before this request finishes; a failed load leaves adapter
        // null and the list empty.
        ObservableExtensionsKt.unpackResponse(ApiHolder.service.getHelloList())
                .compose(bindToLifecycle())
                .subscribe(hellos -> {
                    // The greetings are copied into a new ArrayList before the adapter receives
                    // them.
                    adapter = new HelloAdapter(new ArrayList<>(hellos));
                    list.setAdapter(adapter);
                }, ErrorHandler.create());
    }

    private void send() {
        String playerId = getArguments().getString("id");
        // A list not yet loaded and a list with nothing selected both give null here.
        Hello hello = adapter == null ? null : adapter.getSelectedHello();
        // null sends a plain addFriend; otherwise sendHelloToAddFriend is called with the
        // greeting's id.
        ObservableExtensionsKt.unpackResponse(hello == null ? ApiHolder.service.addFriend(playerId)
                : ApiHolder.service.sendHelloToAddFriend(playerId, hello.getId()))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Runs only on success; after an error the screen stays open so the user can
                    // try again.
                    Toast.makeText(getContext(), "好友申请已发送", Toast.LENGTH_SHORT).show();
                    getActivity().onBackPressed();
                }, ErrorHandler.create());
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * playerId is stored under "id", the key that send reads.
         */
        public final HelloFragment newInstance(String playerId) {
            HelloFragment fragment = new HelloFragment();
            Bundle args = new Bundle();
            args.putString("id", playerId);
            fragment.setArguments(args);
            return fragment;
        }
    }
}

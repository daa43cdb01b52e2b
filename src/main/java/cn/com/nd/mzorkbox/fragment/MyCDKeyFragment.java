/*
 * Lists stored CD keys that are not marked removed, newest first by time, through a CdKeyAdapter
 * bound to a live Realm query. loadCdKeys shows the refresh spinner, fetches new keys and updates
 * the adapter's owned count. loadCount fetches older keys without the spinner and also sets the
 * count. onCreateView must run first, because it creates the views, adapter and layout manager
 * that onViewCreated wires to the scroll, pull-to-refresh and MallExchangedEvent triggers before
 * starting the first load.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.adapter.CdKeyAdapter;
import cn.com.nd.mzorkbox.base.RealmFragment;
import cn.com.nd.mzorkbox.entity.CDKey;
import cn.com.nd.mzorkbox.event.MallExchangedEvent;
import cn.com.nd.mzorkbox.repository.CDKeyRepository;
import cn.com.nd.mzorkbox.repository2.LoadMoreScrollListener;
import cn.com.nd.mzorkbox.rx.ErrorHandler;
import cn.com.nd.mzorkbox.rx.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Shows the user's stored CD keys, newest first, and reloads on pull-down, on scroll and on
 * MallExchangedEvent events.
 */
public class MyCDKeyFragment extends RealmFragment {

    /**
     * Package-private so that StopRefreshAction and the count consumers in this package can reach
     * it.
     */
    SwipeRefreshLayout refreshLayout;
    CdKeyAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    public MyCDKeyFragment() {
        setPageName("MyCDKeyFragment");
    }

    public static MyCDKeyFragment newInstance() {
        Bundle args = new Bundle();
        MyCDKeyFragment fragment = new MyCDKeyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The spinner is turned on here, and doOnTerminate turns it off after either completion or
     * error, so a failed fetch does not leave it spinning.
     */
    final void loadCdKeys() {
        refreshLayout.setRefreshing(true);
        CDKeyRepository
                .INSTANCE
                .fetchNewCDKeys()
                .doOnTerminate(StopRefreshAction.of(this))
                .subscribe(CountUpdateConsumer.of(this), ErrorHandler.create());
    }

    /**
     * Called through LoadCountAction from the scroll listener. No spinner is shown for this fetch.
     */
    final void loadCount() {
        CDKeyRepository
                .INSTANCE
                .fetchOldCDKeys()
                .subscribe(CountSyncConsumer.of(this), ErrorHandler.create());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cdkey, container, false);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_repo);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_repo);

        // A live query: Realm updates it in place, so the adapter built on it follows later writes
        // to CDKey rows.
        RealmResults<CDKey> cdKeys = getRealm()
                .where(CDKey.class)
                .notEqualTo(CDKey.REMOVED, true)
                .findAllSorted(CDKey.TIME, Sort.DESCENDING);
        adapter = new CdKeyAdapter(cdKeys);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This needs the layout manager created in onCreateView, which is why it is built here
        // rather than earlier.
        final LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(layoutManager, LoadCountAction.of(this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // Runs the listener's scrollAction on every scroll callback. Action.run
                    // declares a checked Exception, so it is caught and printed here.
                    scrollListener.scrollAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        refreshLayout.setOnRefreshListener(RefreshListener.of(this));

        // Any MallExchangedEvent reloads the keys. The subscription is tied to the lifecycle and
        // delivered through the main-thread scheduler because loadCdKeys touches the refresh view.
        EventBus.INSTANCE
                .ofType(MallExchangedEvent.class)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadKeysConsumer.of(this));

        // The first load starts as soon as the view is wired, with the spinner showing.
        loadCdKeys();
    }

}

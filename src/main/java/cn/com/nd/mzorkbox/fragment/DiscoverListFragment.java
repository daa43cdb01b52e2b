/*
 * Shows a two-column grid of Discovery records of one type, read from Realm and refreshed through
 * DiscoveryRepository. onCreate reads the type from the arguments that Companion.newInstance sets
 * and builds the query and adapter. onViewCreated wires the grid, scroll-triggered loading of
 * older items, pull-to-refresh and MarkerEvent refreshes, and starts a fetch if nothing is stored
 * yet. Fetched lists are only used to decide whether to tell the adapter to redraw, since the
 * adapter is given the Realm query results; views are looked up through a cache that onDestroyView
 * empties.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.adapter.DiscoveryAdapter;
import cn.com.nd.mzorkbox.base.RealmFragment;
import cn.com.nd.mzorkbox.entity.Discovery;
import cn.com.nd.mzorkbox.event.MarkerEvent;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.repository.DiscoveryRepository;
import cn.com.nd.mzorkbox.repository2.LoadMoreScrollListener;
import cn.com.nd.mzorkbox.rx.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.realm.RealmResults;
import io.realm.Sort;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public final class DiscoverListFragment extends RealmFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Query results kept for the fragment's life; the adapter is built on this same collection in
     * onCreate.
     */
    private RealmResults<Discovery> content;

    private DiscoveryAdapter adapter;

    private GridLayoutManager layoutManager;

    /**
     * Type filter taken from the "type" argument; Bundle.getLong gives 0 if the key is absent.
     */
    private long typeId;

    // region observables
    private void onRefresh() {
        ((SwipeRefreshLayout) findCachedView(R.id.srl_discover)).setRefreshing(true);
        // The spinner is shown before the fetch; doOnTerminate hides it on both completion and
        // error, and bindToLifecycle ties the subscription to the fragment's lifecycle. Only the
        // success handler is supplied here.
        ObservableExtensionsKt.subscribeAll(DiscoveryRepository.INSTANCE.fetchNewDiscoveries(typeId).compose((io.reactivex.ObservableTransformer) bindToLifecycle()).doOnTerminate(new Action() {
            @Override
            public final void run() {
                ((SwipeRefreshLayout) findCachedView(R.id.srl_discover)).setRefreshing(false);
            }
        }), new Function1<List<? extends Discovery>, Unit>() {
            @Override
            public Unit invoke(List<? extends Discovery> it) {
                DiscoverListFragment.this.onDataLoaded(it);
                return Unit.INSTANCE;
            }
        }, null, null, 6, null);
    }

    /**
     * Fetches older items for the same type. It never turns the spinner on, but it still turns it
     * off when the fetch ends, which also stops any pull-to-refresh still showing.
     */
    private void onLoadMore() throws IOException {

        ObservableExtensionsKt.subscribeAll(DiscoveryRepository.INSTANCE.fetchOldDiscoveries(typeId).compose((io.reactivex.ObservableTransformer) bindToLifecycle()).doOnTerminate(new Action() {
            @Override
            public final void run() {
                ((SwipeRefreshLayout) findCachedView(R.id.srl_discover)).setRefreshing(false);
            }
        }), new Function1<List<? extends Discovery>, Unit>() {
            @Override
            public Unit invoke(List<? extends Discovery> it) {
                DiscoverListFragment.this.onDataLoaded(it);
                return Unit.INSTANCE;
            }
        }, null, null, 6, null);
    }

    /**
     * Only the batch's size matters: an empty list changes nothing, and a non-empty one, say 20
     * older items, triggers a single notifyDataSetChanged so the grid redraws from the Realm
     * results.
     */
    private void onDataLoaded(List<? extends Discovery> discoveries) {
        if (!discoveries.isEmpty()) {
            ((RecyclerView) findCachedView(R.id.rv_discover)).getAdapter().notifyDataSetChanged();
        }
    }
    // endregion observables

    // region entry
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments; Companion.newInstance sets them.
        typeId = getArguments().getLong("type");
        // Keeps records of this type whose removed flag is not true, sorted with the latest time
        // first.
        content = getRealm().where(Discovery.class).equalTo(Discovery.Companion.getTYPE(), typeId).notEqualTo(
                Discovery.Companion.getREMOVED(), true).findAllSorted(Discovery.Companion.getTIME(), Sort.DESCENDING);
        adapter = new DiscoveryAdapter(content);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_discover_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops findCachedView from returning views of the
        // old hierarchy once the view is recreated.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((SwipeRefreshLayout) findCachedView(R.id.srl_discover)).setColorSchemeResources(R.color.refresh_layout);
        Context context = getContext();
        // Two columns; the same manager is handed to LoadMoreScrollListener.
        layoutManager = new GridLayoutManager(context, 2);
        ((RecyclerView) findCachedView(R.id.rv_discover)).setLayoutManager(layoutManager);
        // The load-more action calls onLoadMore. Existing scroll listeners are cleared first so a
        // recreated view does not collect a second one, and then the listener is attached through
        // LoadMoreScrollWrapper.
        final LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener(layoutManager, new Action() {
            @Override
            public final void run() throws IOException {
                DiscoverListFragment.this.onLoadMore();
            }
        });

        ((RecyclerView) findCachedView(R.id.rv_discover)).clearOnScrollListeners();
        ((RecyclerView) findCachedView(R.id.rv_discover)).addOnScrollListener((RecyclerView.OnScrollListener) new LoadMoreScrollWrapper(loadMoreListener));
        // Any MarkerEvent, whatever its content, causes a full refresh on the main thread for as
        // long as the lifecycle binding allows.
        EventBus.INSTANCE.ofType(MarkerEvent.class).compose((io.reactivex.ObservableTransformer) bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MarkerEvent>() {
            @Override
            public void accept(MarkerEvent event) {
                DiscoverListFragment.this.onRefresh();
            }
        });
        ((RecyclerView) findCachedView(R.id.rv_discover)).setAdapter(adapter);
        ((SwipeRefreshLayout) findCachedView(R.id.srl_discover)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                DiscoverListFragment.this.onRefresh();
            }
        });
        // A first display with nothing stored for this type starts a fetch; otherwise the stored
        // rows show until the user pulls to refresh.
        if (content.size() <= 0) {
            onRefresh();
        }
    }
    // endregion entry

    public DiscoverListFragment() {
        super.setPageName("DiscoverListFragment");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the type under "type", the key onCreate reads, so fragments made any other way
         * have no arguments.
         */
        public final DiscoverListFragment newInstance(long type) {
            DiscoverListFragment fragment = new DiscoverListFragment();

            fragment.setArguments(new Bundle());
            fragment.getArguments().putLong("type", type);
            return fragment;
        }
    }

    @Override
    public View findCachedView(int i) {
        // The map is created on first lookup and then reused; clearViewCache empties it rather
        // than discarding it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            // Before onCreateView or after the view is gone there is nothing to search, so null is
            // returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // An id that is not found caches null, so later lookups search the view again.
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    private HashMap viewCache;

}

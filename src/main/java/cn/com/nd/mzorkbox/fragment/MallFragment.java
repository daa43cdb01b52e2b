/*
 * Item mall screen. A RecyclerView shows MallItem rows from Realm that are not marked removed,
 * newest first. The network responses only pass their score to the adapter as points and redraw.
 * refreshMallData shows the spinner, calls fetchDownMall and hides the spinner when the call
 * terminates. loadMallData calls fetchUpMall from the scroll listener. A refresh runs when the
 * view is created, on each pull-to-refresh and on each MallExchangedEvent. The adapter and layout
 * manager are built in onCreateView and wired in onViewCreated, and the adapter is disposed when
 * the view is destroyed.
 */
package cn.com.nd.mzorkbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.adapter.MallAdapter;
import cn.com.nd.mzorkbox.base.RealmFragment;
import cn.com.nd.mzorkbox.entity.MallItem;
import cn.com.nd.mzorkbox.event.MallExchangedEvent;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.MallResponse;
import cn.com.nd.mzorkbox.repository.MallService;
import cn.com.nd.mzorkbox.repository2.LoadMoreScrollListener;
import cn.com.nd.mzorkbox.rx.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.realm.RealmResults;
import io.realm.Sort;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.io.IOException;
import java.util.HashMap;

/**
 * 道具商城
 */
public final class MallFragment extends RealmFragment {

    /**
     * Created in onCreateView and shared by the RecyclerView and the LoadMoreScrollListener, so
     * both see the same scroll position.
     */
    private LinearLayoutManager layoutManager;

    public MallFragment() {
        setPageName("MallFragment");
    }

    public static final Companion factory = new Companion();

    public static final class Companion {
        public final MallFragment newInstance() {
            MallFragment $receiver = new MallFragment();
            $receiver.setArguments(new Bundle());
            return $receiver;
        }

        private Companion() {
        }
    }

    /**
     * Turns the spinner on before the request starts. The doOnTerminate action below turns it off
     * after either success or error.
     */
    private void refreshMallData() {
        ((SwipeRefreshLayout) findCachedView(R.id.srl_mall)).setRefreshing(true);
        // A local Kotlin function object for the success case. handle returns early when getView()
        // is null, so a response that arrives after the view is destroyed leaves the adapter
        // alone.
        final class RefreshHandler extends Lambda<Unit> implements Function1<MallResponse, Unit> {
            RefreshHandler() {
                super(1);
            }

            @Override
            public Unit invoke(MallResponse result) {
                handle(result);
                return Unit.INSTANCE;
            }

            public final void handle(MallResponse result) {
                if (getView() == null) return;
                adapter.setPoints(result.score);
                adapter.notifyDataSetChanged();
            }
        }

        // 6 leaves the two trailing handlers at their defaults
        ObservableExtensionsKt.subscribeAll(MallService.instance.fetchDownMall()
                .doOnTerminate(new Action() {
                    @Override
                    public final void run() {
                        // The layout is looked up again and null-checked here, because termination
                        // can happen after onDestroyView, when getView() is null.
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findCachedView(R.id.srl_mall);
                        if (refreshLayout != null) refreshLayout.setRefreshing(false);
                    }
                }), new RefreshHandler(), null, null, 6, null);
    }

    /**
     * Requests fetchUpMall without touching the spinner. Its response is handled like a refresh:
     * only the points are updated and the list redrawn.
     */
    private void loadMallData() throws IOException {
        final class LoadHandler extends Lambda<Unit> implements Function1<MallResponse, Unit> {
            LoadHandler() {
                super(1);
            }

            @Override
            public Unit invoke(MallResponse input) {
                handle(input);
                return Unit.INSTANCE;
            }

            public final void handle(MallResponse input) {
                if (getView() == null) return;
                adapter.setPoints(input.score);
                adapter.notifyDataSetChanged();
            }
        }

        ObservableExtensionsKt.subscribeAll(MallService.instance.fetchUpMall(), new LoadHandler(), null, null, 6, null);
    }

    /**
     * Map from view id to View, filled by findCachedView and emptied in onDestroyView.
     */
    private HashMap viewCache11;

    /**
     * Returns the cached View or finds it on the current root view. It returns null without
     * caching while getView() is null.
     */
    @Override
    public View findCachedView(int i) {
        if (viewCache11 == null)
            viewCache11 = new HashMap();
        View view = (View) viewCache11.get(Integer.valueOf(i));
        if (view == null) {
            View $receiver = getView();
            if ($receiver == null)
                view = null;
            else {
                view = $receiver.findViewById(i);
                viewCache11.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache11 != null) viewCache11.clear();
    }

    /**
     * Adapter over the Realm query results. A new one is created in each onCreateView and disposed
     * in onDestroyView.
     */
    private MallAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall, container, false);
        // The query keeps items whose REMOVED field is not true and sorts them by TIME, newest
        // first. The results go to the adapter unchanged.
        RealmResults<MallItem> mallItems = getRealm().where(MallItem.class)
                .notEqualTo(MallItem.Companion.getREMOVED(), Boolean.valueOf(true))
                .findAllSorted(MallItem.Companion.getTIME(), Sort.DESCENDING);
        adapter = new MallAdapter(mallItems);
        Context context = getContext();
        layoutManager = new LinearLayoutManager(context);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The adapter is disposed before the base teardown and before the cache is cleared. The
        // next onCreateView builds a fresh adapter.
        adapter.dispose();
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerView) findCachedView(R.id.rv_mall)).setAdapter(adapter);
        ((RecyclerView) findCachedView(R.id.rv_mall))
                .setLayoutManager(layoutManager);
        // The load-more action is loadMallData. MallScrollListener runs this listener's
        // scrollAction on every onScrolled callback.
        LoadMoreScrollListener listener = new LoadMoreScrollListener(layoutManager,
                new Action() {
                    @Override
                    public void run() throws IOException {
                        loadMallData();
                    }
                });
        ((RecyclerView) findCachedView(R.id.rv_mall)).addOnScrollListener(new MallScrollListener(listener));
        // A Function0 wrapper around refreshMallData, carrying Kotlin reflection metadata (owner,
        // the name "refresh" and a signature) for the function reference. SwipeRefreshDelegate
        // invokes it on each pull.
        final class RefreshFunction extends FunctionReference implements Function0 {
            RefreshFunction(MallFragment receiver) {
                super(0, receiver);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(MallFragment.class);
            }

            @Override
            public final String getName() {
                return "refresh";
            }

            @Override
            public final String getSignature() {
                return "refresh()V";
            }

            public final void refresh() {
                ((MallFragment) receiver).refreshMallData();
            }

            @Override
            public Unit invoke() {
                refresh();
                return Unit.INSTANCE;
            }
        }
        Function0<Unit> refreshAction = new RefreshFunction(this);
        ((SwipeRefreshLayout) findCachedView(R.id.srl_mall)).setOnRefreshListener(new SwipeRefreshDelegate(refreshAction));
        // Any MallExchangedEvent reloads the mall while the fragment's lifecycle binding is active.
        EventBus.INSTANCE.ofType(MallExchangedEvent.class)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MallExchangedEvent>() {
                    @Override
                    public final void accept(MallExchangedEvent behavior) {
                        refreshMallData();
                    }
                });
        // The first load runs once all views are wired, with the spinner shown.
        refreshMallData();
    }




}
